package app.norsania;

import com.welrozo.melbenex.ui.activity.cleaner.screen.consume_file.NorsaNiaFragment;

/**
 * Implemented by the generated component; inject fills the fragment's injected fields.
 */
public interface NorsaNiaInjector {
   void inject(NorsaNiaFragment fragment);
}
