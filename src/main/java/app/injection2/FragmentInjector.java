/*
 * Declares the Hilt injection entry point that receives a protected-file list fragment.
 */
package app.injection2;

import com.welrozo.melbenex.ui.activity.protect_file.protect_files.ProtectFileListFragment;

/**
 * fragments injection interface
 */
public interface FragmentInjector {
    void inject(ProtectFileListFragment fragment);
}
