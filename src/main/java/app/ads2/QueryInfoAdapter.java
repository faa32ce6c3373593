/*
 * Generates ad signal queries through the Google Mobile Ads QueryInfo API. requestQueryInfo
 * resolves the ad unit id for the format, then generateQueryInfo builds an AdRequest from the
 * provider and starts QueryInfo.generate. The Unity wrapper and signal listener are wrapped in
 * ScarAdapterWrapper inside AdQueryCallback, and the result arrives later through that callback.
 */
package app.ads2;

import android.content.Context;

import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.query.QueryInfo;

import app.request.AdRequestProvider;

import app.adformat.AdFormatType;

import app.signals.BaseQueryInfoAdapter;
import app.signals.ScarAdapterWrapper;
import app.signals.ScarSignalListener;

public class QueryInfoAdapter extends BaseQueryInfoAdapter {
    private AdRequestProvider adRequestProvider;
    public QueryInfoAdapter(AdRequestProvider adRequestProvider) {
        this.adRequestProvider = adRequestProvider;
    }

    @Override
    public void requestQueryInfo(Context context, AdFormatType adFormat, com.unity3d.scar.adapter.common.a_2 unityAdWrapper, ScarSignalListener listener) {
            // getAdUnitId comes from BaseQueryInfoAdapter and decides which unit id is used for
            // the format.
            String adUnitId = getAdUnitId(adFormat);
            generateQueryInfo(context, adUnitId, adFormat, unityAdWrapper, listener);
    }

    @Override
    public void generateQueryInfo(Context context, String adUnitId, AdFormatType adFormatType, com.unity3d.scar.adapter.common.a_2 unityAdWrapper, ScarSignalListener listener) {
        AdRequest adRequest = adRequestProvider.buildAdRequest();
        // Each request gets its own callback carrying its ad unit id, so concurrent requests
        // report the right id.
        AdQueryCallback queryCallback = new AdQueryCallback(adUnitId, new ScarAdapterWrapper(unityAdWrapper, listener));
        QueryInfo.generate(context, toAdFormat(adFormatType), adRequest, queryCallback);
    }

    /**
     * Only BANNER and REWARDED have explicit cases. Every other AdFormatType maps to INTERSTITIAL.
     */
    public AdFormat toAdFormat(AdFormatType adFormatType) {
        switch (adFormatType) {
            case BANNER: return AdFormat.BANNER;
            case REWARDED: return AdFormat.REWARDED;
            default: return AdFormat.INTERSTITIAL;
        }
    }


}
