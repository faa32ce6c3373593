/*
 * Declares the one member-injection method that fills the fields of a DeleteFragment.
 */
package deleteui;

import com.welrozo.melbenex.ui.activity.cleaner.screen.delete.DeleteFragment;

/**
 * Implemented by the fragment component (injection.FragmentComponent).
 */
public interface DeleteFragmentInjector {
    void injectDeleteFragment(DeleteFragment fragment);
}
