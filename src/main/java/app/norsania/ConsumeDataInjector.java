/*
 * Lets a fragment ask for injection without knowing which component implements it.
 */
package app.norsania;

import com.welrozo.melbenex.ui.activity.cleaner.screen.consume_file.ConsumeDataFragment;

/**
 * Implemented by the generated component; inject fills the fragment's injected fields.
 */
public interface ConsumeDataInjector {
   void inject(ConsumeDataFragment fragment);
}
