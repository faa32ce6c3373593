// Stand-in for AppLovin MAX (applovin-sdk, not served here): a banner view; every load answers "no fill".
package com.applovin.mediation.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;

public class MaxAdView extends FrameLayout {
    /** What every load in these stand-ins answers: no ad to serve. */
    static final MaxError NO_FILL = new MaxError() {
        @Override
        public int getCode() {
            return 204;
        }

        @Override
        public String getMessage() {
            return "No Fill";
        }
    };

    private final String adUnitId;
    private MaxAdViewAdListener listener;
    private MaxAdRevenueListener revenueListener;

    public MaxAdView(String adUnitId, Context context) {
        super(context);
        this.adUnitId = adUnitId;
    }

    public MaxAdView(Context context) {
        this(null, context);
    }

    public MaxAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.adUnitId = null;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener listener) {
        this.revenueListener = listener;
    }

    /**
     * Unlike AppLovin, never requests an ad: it posts onAdLoadFailed with code 204 to the main
     * thread, and only to a listener set by then.
     */
    public void loadAd() {
        Log.d("MaxAdView", "loadAd " + adUnitId + ": no fill");
        new Handler(Looper.getMainLooper()).post(() -> {
            MaxAdViewAdListener l = listener;
            if (l != null) l.onAdLoadFailed(adUnitId, NO_FILL);
        });
    }
}
