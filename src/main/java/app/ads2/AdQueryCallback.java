/*
 * Passes the outcome of a Google Mobile Ads QueryInfo request on to a QueryInfoListener. A failure
 * sends only the error message; a success sends the ad unit id given at construction, the query
 * string and the QueryInfo itself.
 */
package app.ads2;

import com.google.android.gms.ads.query.QueryInfo;
import com.google.android.gms.ads.query.QueryInfoGenerationCallback;

import app.signals.QueryInfoListener;

public class AdQueryCallback extends QueryInfoGenerationCallback {
    private String adUnitId;
    private QueryInfoListener listener;

    public AdQueryCallback(String adUnitId, QueryInfoListener listener) {
        this.adUnitId = adUnitId;
        this.listener = listener;
    }
    @Override
    public void onFailure(String error) {
        listener.onFailure(error);
    }

    @Override
    public void onSuccess(QueryInfo queryInfo) {
        listener.onSuccess(adUnitId, queryInfo.getQuery(), queryInfo);
    }
}
