/*
 * Members injection point that the generated fragment component must implement, since
 * HiltFragmentBase casts the component to this type to inject LoadingFileFragment.
 */
package app.injection;

import com.welrozo.melbenex.ui.activity.cleaner.screen.loading_file.LoadingFileFragment;

public interface LoadingFileFragmentInjector {

    void injectLoadingFileFragment(LoadingFileFragment loadingFileFragment);
}
