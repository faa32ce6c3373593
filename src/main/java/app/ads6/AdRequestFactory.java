/*
 * Builds AdMob ad requests that all carry the request agent and the AdMobAdapter extras bundle
 * from AdRequestConfig. Callers can take a finished request or the builder to add more.
 */
package app.ads6;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;

import app.adconfig.AdRequestConfig;

public class AdRequestFactory {

    private AdRequestConfig settings;

    public AdRequestFactory(AdRequestConfig settings) {
        this.settings = settings;
    }

    public AdRequest newRequest() {
        return newRequestBuilder().build();
    }

    public AdRequest newRequestWithAdString(String adString) {
        // An empty ad string yields a plain request rather than setting an empty one; a null
        // string throws on isEmpty.
        return adString.isEmpty() ? newRequest() : newRequestBuilder().setAdString(adString).build();
    }

    public AdRequest.Builder newRequestBuilder() {
        return new AdRequest.Builder()
                .setRequestAgent(settings.getRequestAgent())
                .addNetworkExtrasBundle(AdMobAdapter.class, settings.getExtras());
    }
}
