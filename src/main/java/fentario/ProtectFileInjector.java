/*
 * Declares the member-injection method that fills a ProtectBoxTypeFragment's fields through the
 * fragment component.
 */
package fentario;

import com.welrozo.melbenex.ui.activity.protect_file.protect_box.ProtectBoxTypeFragment;

/**
 * Implemented by the fragment component (injection.FragmentComponent).
 */
public interface ProtectFileInjector {
    void injectProtectBoxTypeFragment(ProtectBoxTypeFragment fragment);
}
