/*
 * Abstract data-binding base holding final references to a screen's views: a root
 * ConstraintLayout, an ads FrameLayout, two ImageViews, a list, a header LinearLayout and two
 * TextViews. It also holds the binding of an included layout in shimmerLanguage. The protected
 * constructor, called by LanguageScreenBinding with mapped views, assigns each argument exactly
 * once.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.elrino.firstopen.view.FOLanguageRecyclerView;

public abstract class LanguageScreenBindingBase extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final FrameLayout adsContainer;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final ImageView doneButton;

    /**
     * A nested binding object rather than a view; LanguageScreenBinding registers it as contained
     * and passes invalidation, execution and the lifecycle owner on to it.
     */
    @NonNull
    public final NativeAdSmallBaseBinding shimmerLanguage;

    @NonNull
    public final FOLanguageRecyclerView recyclerView;

    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView doneText;

    /**
     * The subclass casts mapped slots in this exact order. backButton and doneButton are both
     * ImageView, as are titleText and doneText both TextView, so swapping either pair compiles yet
     * binds the wrong views.
     */
    protected LanguageScreenBindingBase(Object _bindingComponent, View _root,
                                        int _localFieldCount,
                                        ConstraintLayout rootLayout,
                                        FrameLayout adsContainer,
                                        ImageView backButton,
                                        ImageView doneButton,
                                        NativeAdSmallBaseBinding shimmerLanguage,
                                        FOLanguageRecyclerView recyclerView,
                                        LinearLayout headerLayout,
                                        TextView titleText,
                                        TextView doneText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.adsContainer = adsContainer;
        this.backButton = backButton;
        this.doneButton = doneButton;
        this.shimmerLanguage = shimmerLanguage;
        this.recyclerView = recyclerView;
        this.headerLayout = headerLayout;
        this.titleText = titleText;
        this.doneText = doneText;
    }
}
