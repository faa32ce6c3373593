package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.trustedapp.photo.video.recovery.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for the activity_splash.xml layout.
 */
public final class SplashBinding implements ViewBinding {
    /**
     * This is the root ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout root;

    /**
     * This is a View with the id divideBannerAds
     */
    @NonNull
    public final View divider;

    /**
     * From R.id.frAds.
     */
    @NonNull
    public final FrameLayout adsFrame;

    @NonNull
    public final ImageView appIcon;

    /**
     * From R.id.includeShimmer. It is typed as a plain View, so it is not cast to the included
     * layout's root class.
     */
    @NonNull
    public final View shimmer;

    @NonNull
    public final LinearLayout adsLayout;

    @NonNull
    public final TextView splashText;

    private SplashBinding(@NonNull ConstraintLayout root, @NonNull View divider,
        @NonNull FrameLayout adsFrame, @NonNull ImageView appIcon, @NonNull View shimmer,
        @NonNull LinearLayout adsLayout, @NonNull TextView splashText) {
        this.root = root;
        this.divider = divider;
        this.adsFrame = adsFrame;
        this.appIcon = appIcon;
        this.shimmer = shimmer;
        this.adsLayout = adsLayout;
        this.splashText = splashText;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * This Bind Function will take the root view (its parameter `view`) as parameter and bind it
     * to the corresponding views contained in it.
     *
     * @param view The root view
     * @return A bound instance of SplashBinding
     */
    @NonNull
    public static SplashBinding bind(@NonNull View view) {
        // id records the lookup in progress, so after a break it names the first view that was not
        // found.
        int id;
        missingId: {
            id = R.id.divideBannerAds;
            // The divider and shimmer are kept as plain Views, so no cast can fail for them.
            View divider = ViewBindings.findChildViewById(view, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.frAds;
            // Throws ClassCastException instead of the missing-view error if the view with this id
            // has another class.
            FrameLayout adsFrame = (FrameLayout) ViewBindings.findChildViewById(view, id);
            if (adsFrame == null) {
                break missingId;
            }

            id = R.id.imgAppIcon;
            ImageView appIcon = (ImageView) ViewBindings.findChildViewById(view, id);
            if (appIcon == null) {
                break missingId;
            }

            id = R.id.includeShimmer;
            View shimmer = ViewBindings.findChildViewById(view, id);
            if (shimmer == null) {
                break missingId;
            }

            id = R.id.llAds;
            LinearLayout adsLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (adsLayout == null) {
                break missingId;
            }

            id = R.id.txtSplash;
            TextView splashText = (TextView) ViewBindings.findChildViewById(view, id);
            if (splashText == null) {
                break missingId;
            }

            // The cast throws if the root of activity_splash is not a ConstraintLayout.
            return new SplashBinding((ConstraintLayout) view, divider, adsFrame, appIcon, shimmer,
                adsLayout, splashText);
        }
        // Resolves the numeric id to its resource name so the message names the missing view.
        String missingId = view.getResources().getResourceName(id);
        // Only the first missing view is reported, because the lookups stop at it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * This method returns a bound instance of SplashBinding by inflating the layout `layout/activity_splash.xml`
     * without a parent.
     *
     * @param inflater The inflater used to inflate the root view.
     *
     * @return A bound instance of SplashBinding.
     */
    @NonNull
    public static SplashBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so layout params on the root are not resolved against any
        // container.
        return inflateAttach(inflater, null, false);
    }

    /**
     * This method returns a bound instance of SplashBinding by inflating the layout `layout/activity_splash.xml`
     * into the parent view given.
     *
     * @param inflater The inflater used to inflate the root view.
     * @param parent   The parent parameter to instantiate the root view of the class.
     *
     * @param attachToParent Whether the inflated hierarchy should be attached to
     *                       {@code parent}.
     * @return A bound instance of SplashBinding.
     */
    @NonNull
    public static SplashBinding inflateAttach(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false so that parent's layout params apply to the root. The
        // view is added by hand below, which makes the returned view always the inflated root and
        // not the parent.
        View view = inflater.inflate(R.layout.activity_splash, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, and it needs a non-null parent.
            parent.addView(view);
        }
        // bind() throws if any required child id is absent from the inflated layout.
        return bind(view);
    }
}
