/*
 * Declares the single entry point a component uses to inject a CleanFileTypeFragment; it has no
 * other members.
 */
package cleanfiletype;

import com.welrozo.melbenex.ui.activity.cleaner.screen.clean_file_type.CleanFileTypeFragment;

/**
 * Implemented by the fragment component (injection.FragmentComponent).
 */
public interface CleanFileTypeInjector {
    void injectCleanFileTypeFragment(CleanFileTypeFragment fragment);
}
