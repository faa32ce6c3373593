/*
 * Binds a native ad layout whose root is a NativeAdView and which has no layout variables. The
 * constructor maps the root and seven child views into an 8-slot array, passes the children to
 * NativeAdBindingBase and keeps the root privately as adView. The binding cycle afterwards only
 * sets and clears a dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.trustedapp.photo.video.recovery.R;

public class NativeAdBinding extends NativeAdBindingBase {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // The ids take slots 1 to 7 in this order, which differs from the argument order passed to the
    // superclass below.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.top_layout, 1);
    sViewsWithIds.put(R.id.ad_app_icon, 2);
    sViewsWithIds.put(R.id.ad_headline, 3);
    sViewsWithIds.put(R.id.ad_advertiser, 4);
    sViewsWithIds.put(R.id.ad_media, 5);
    sViewsWithIds.put(R.id.ad_call_to_action, 6);
    sViewsWithIds.put(R.id.ad_body, 7);
  }

  @NonNull
  private final com.google.android.gms.ads.nativead.NativeAdView adView;
  private long mDirtyFlags = -1L;

  public NativeAdBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private NativeAdBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The slot-7 body is passed as a plain View and the slot-6 call-to-action as an
    // AppCompatTextView, so code reading those fields gets those types.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[4]
        , (android.widget.ImageView) bindings[2]
        , (android.view.View) bindings[7]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        , (android.widget.TextView) bindings[3]
        , (com.google.android.gms.ads.nativead.MediaView) bindings[5]
        , (android.widget.LinearLayout) bindings[1]
        );
    this.adView = (com.google.android.gms.ads.nativead.NativeAdView) bindings[0];
    // Clears the root's mapping tag before setRootTag attaches this binding to it.
    this.adView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  @Override
  public boolean setVariable(int variableId, Object variable) {
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0L;
    }
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0L) {
            return true;
        }
    }
    return false;
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1L;
    }
    requestRebind();
  }

}
