/*
 * Declares the one method through which the component injects a SelectFileFragment.
 */
package selectfile;

import com.welrozo.melbenex.ui.activity.cleaner.screen.select_file.SelectFileFragment;

/**
 * Implemented by the fragment component (injection.FragmentComponent).
 */
public interface SelectFileInjector {
    void injectSelectFileFragment(SelectFileFragment fragment);
}
