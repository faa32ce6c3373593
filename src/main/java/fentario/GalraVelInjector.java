package fentario;

import com.welrozo.melbenex.ui.activity.protect_file.protect_box.FentaRioTypeFragment;

/**
 * Implemented by the fragment component (injection.FragmentComponent).
 */
public interface GalraVelInjector {
    void injectFentaRioTypeFragment(FentaRioTypeFragment fragment);
}
