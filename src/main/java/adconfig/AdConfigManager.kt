/*
 * Holds, as a StateFlow, whether the user owns the ad-free subscription. It is fed by a store
 * query on creation and by purchases made through subscribe. Callers that must wait for the first
 * answer use setTimeout. Their callbacks wait until refreshPurchases hears back and then get
 * RESULT_READY, or a main-thread timer fires them with RESULT_TIMEOUT. Purchase outcomes go to one
 * optional PurchaseListener, and the single instance is created lazily around the shared
 * BillingStore.
 */
package adconfig

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import purchase.PurchaseListener
import store.BillingStore

/**
 * The purchase gate: whether the user bought the ad-free subscription. It starts unpaid and turns
 * paid only when the store reports an owned product or a completed purchase. Every ad-free question
 * of the app (premium, ads removed, skip ads ...) is answered from this one state.
 */
class AdConfigManager internal constructor(private val store: BillingStore) {

    private val _purchased = MutableStateFlow(false)
    val purchased: StateFlow<Boolean> = _purchased.asStateFlow()

    /**
     * Main-looper handler, so the callbacks this class posts run on the main thread.
     */
    private val main = Handler(Looper.getMainLooper())
    private var purchaseListener: PurchaseListener? = null
    /**
     * Set after the first store answer. From then on, setTimeout answers READY without waiting.
     */
    private var queried = false
    /**
     * Wrapped callbacks waiting for the first store answer. Each one also has a timeout scheduled.
     */
    private val pendingTimeouts = mutableListOf<(Int) -> Unit>()
    private var testDeviceEnabled = false

    init {
        // Querying here starts loading the purchase state as soon as the instance exists.
        refreshPurchases()
    }

    /** Asks the store which products the user owns; any owned product makes the user premium. */
    fun refreshPurchases() {
        store.queryPurchases { owned ->
            _purchased.value = owned.isNotEmpty()
            queried = true
            // Iterates over a copy, so a callback may add or remove entries without breaking the
            // loop. Clearing afterwards keeps each entry from firing twice from here.
            pendingTimeouts.toList().forEach { it(RESULT_READY) }
            pendingTimeouts.clear()
        }
    }

    /**
     * Every ad-free question below returns this same flag, and their Context arguments are
     * ignored.
     */
    fun isPurchased(): Boolean = _purchased.value
    fun isPremium(context: Context? = null): Boolean = isPurchased()
    fun isPremiumUser(context: Context?): Boolean = isPurchased()
    val isPremiumActive: Boolean get() = isPurchased()
    fun isAdsRemoved(): Boolean = isPurchased()
    fun isAdFree(): Boolean = isPurchased()
    fun isAdsDisabled(): Boolean = isPurchased()
    fun shouldSkipAds(context: Context? = null): Boolean = isPurchased()
    fun shouldBlock(context: Context?): Boolean = isPurchased()

    /** True when the paid ("pro") state means ad slots load nothing. */
    fun getLoadAdPro(): Boolean = isPurchased()

    fun isTestDeviceEnabled(): Boolean = testDeviceEnabled
    fun setTestDeviceEnabled(enabled: Boolean) {
        testDeviceEnabled = enabled
    }

    /**
     * Calls [callback] once the purchase state is known ([RESULT_READY]) or, at the latest, after
     * [timeoutMillis] ([RESULT_TIMEOUT]), whichever comes first.
     */
    fun setTimeout(callback: (Int) -> Unit, timeoutMillis: Long) {
        var done = false
        // The done flag lets only the first of READY and TIMEOUT through. With timeoutMillis 3000
        // and a store answer after 1000 ms, the callback gets READY at 1000 ms and the timer at
        // 3000 ms does nothing.
        val once: (Int) -> Unit = { if (!done) { done = true; callback(it) } }
        if (queried) {
            // Even when the answer is already known, the callback is posted rather than called
            // inline, so it never runs inside the caller's own stack.
            main.post { once(RESULT_READY) }
            return
        }
        pendingTimeouts += once
        // The entry is removed before firing, so a later store answer cannot call it again.
        main.postDelayed({ pendingTimeouts.remove(once); once(RESULT_TIMEOUT) }, timeoutMillis)
    }

    fun setPurchaseListener(listener: PurchaseListener?) {
        purchaseListener = listener
    }

    /** The store's price text for [productId], or "" when the store has none. */
    fun getPrice(productId: String): String = store.getFormattedPrice(productId) ?: ""

    fun getPriceMicros(productId: String, type: Int): Long = store.getPriceMicros(productId)

    fun getCurrencyCode(productId: String, type: Int): String = store.getCurrencyCode(productId) ?: ""

    fun subscribe(activity: Activity, productId: String) {
        store.launchPurchase(activity, productId, object : BillingStore.PurchaseCallback {
            override fun onPurchased(productId: String, purchaseToken: String) {
                // The flag turns true before the listener hears of the purchase, so the listener
                // already sees isPurchased as true.
                _purchased.value = true
                purchaseListener?.onPurchaseSuccess(productId, purchaseToken)
            }

            override fun onError(productId: String, reason: String) {
                Log.w(TAG, "subscribe $productId failed: $reason")
                purchaseListener?.onPurchaseError(productId)
            }

            override fun onCancelled() {
                purchaseListener?.onUserCancel()
            }
        })
    }

    companion object {
        private const val TAG = "AdConfigManager"
        const val RESULT_READY = 0
        const val RESULT_TIMEOUT = 1

        /**
         * Double-checked locking. The volatile read skips the lock once the instance exists, and
         * the second check inside the lock stops two threads from each creating one.
         */
        @Volatile
        private var INSTANCE: AdConfigManager? = null

        @JvmStatic
        fun getInstance(): AdConfigManager =
            INSTANCE ?: synchronized(this) { INSTANCE ?: AdConfigManager(BillingStore.getInstance()).also { INSTANCE = it } }

        @JvmStatic
        fun get(): AdConfigManager = getInstance()

        /**
         * A property named instance would compile to a getInstance getter that clashes with the
         * function above, so its JVM name is changed.
         */
        @get:JvmName("instanceProperty")
        val instance: AdConfigManager get() = getInstance()
    }
}
