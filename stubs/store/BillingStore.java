// Stand-in for the app store's billing service (Google Play Billing is not served here): it sells nothing and answers unpaid; only a test's own call may record a purchase.
package store;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class BillingStore {
    private static final String TAG = "BillingStore";
    private static final BillingStore INSTANCE = new BillingStore();

    public interface PurchasesCallback {
        void onPurchases(List<String> ownedProductIds);
    }

    public interface PurchaseCallback {
        void onPurchased(String productId, String purchaseToken);

        void onError(String productId, String reason);

        void onCancelled();
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Set<String> owned = new LinkedHashSet<>();

    private BillingStore() {}

    public static BillingStore getInstance() {
        return INSTANCE;
    }

    /** Answers with the products the user owns: none, unless a test recorded one. */
    public void queryPurchases(PurchasesCallback callback) {
        final List<String> result;
        synchronized (owned) {
            result = new ArrayList<>(owned);
        }
        main.post(() -> callback.onPurchases(result));
    }

    /** The store has no product details: no price is known. */
    public String getFormattedPrice(String productId) {
        return null;
    }

    public long getPriceMicros(String productId) {
        return 0L;
    }

    public String getCurrencyCode(String productId) {
        return null;
    }

    /** No purchase can be made here: the store answers that the product is unavailable. */
    public void launchPurchase(Activity activity, String productId, PurchaseCallback callback) {
        Log.d(TAG, "launchPurchase: " + productId + " unavailable");
        main.post(() -> callback.onError(productId, "ITEM_UNAVAILABLE"));
    }

    /** For tests only: records that the user owns productId. */
    public void setPurchasedForTest(String productId) {
        synchronized (owned) {
            owned.add(productId);
        }
    }

    /** For tests only: forgets every recorded purchase. */
    public void clearForTest() {
        synchronized (owned) {
            owned.clear();
        }
    }
}
