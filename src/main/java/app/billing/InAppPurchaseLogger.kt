package app.billing

import android.content.Context
import app.ads.AdLoadResult
import app.belvera.BelveRa
import com.facebook.internal.n_2
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Every entry point returns early when BelveRa tracks this logger, and hands any Throwable to
 * BelveRa instead of rethrowing.
 */
object InAppPurchaseLogger {
    private val isInitialized = AtomicBoolean(false)

    /**
     * V2_V4 reads and clears OnboardingConfig's event lists; every other version uses V5Config.
     */
    private fun sendEvents(
        billingClientVersion: LanguageActivityInjector.BillingClientVersion,
        packageName: String
    ) {
        if (BelveRa.isTracked(this@InAppPurchaseLogger)) {
            return
        }

        try {
            // When batching, both sends below go into one batch that is flushed only after both
            // complete.
            val isBatchingOnClient = EventSender.shouldBatch()
            if (isBatchingOnClient) {
                EventSender.startBatch()
            }

            if (billingClientVersion == LanguageActivityInjector.BillingClientVersion.V2_V4) {
                val store = OnboardingConfig
                EventSender.send(
                    store.inAppEvents(),
                    store.appId(),
                    false, // isSubscription - false for in-app purchases
                    packageName,
                    billingClientVersion,
                    isBatchingOnClient
                )
                EventSender.send(
                    store.subscriptionEvents(),
                    store.appId(),
                    true, // isSubscription - true for subscriptions
                    packageName,
                    billingClientVersion,
                    isBatchingOnClient
                )
                // Cleared only after both sends succeed. If either send throws, control jumps to
                // the catch and the events stay queued.
                store.inAppEvents().clear()
                store.subscriptionEvents().clear()
            } else {
                val store = V5Config
                EventSender.send(
                    store.inAppEvents(),
                    store.appId(),
                    false, // isSubscription - false for in-app purchases
                    packageName,
                    billingClientVersion,
                    isBatchingOnClient
                )
                EventSender.send(
                    store.subscriptionEvents(),
                    store.appId(),
                    true, // isSubscription - true for subscriptions
                    packageName,
                    billingClientVersion,
                    isBatchingOnClient
                )
                store.inAppEvents().clear()
                store.subscriptionEvents().clear()
            }

            if (isBatchingOnClient) {
                EventSender.flushBatch()
            }
        } catch (e: Throwable) {
            BelveRa.report(e, this@InAppPurchaseLogger)
        }
    }

    @JvmStatic
    @Synchronized
    fun initialize(context: Context, billingClientVersion: LanguageActivityInjector.BillingClientVersion) {
        if (BelveRa.isTracked(InAppPurchaseLogger::class.java)) {
            return
        }

        /**
         * Sets up the billing client for the given billing client version, queries
         * purchases and then sends the collected purchase events.
         *
         * @param context The context used to create the billing client and read the package name.
         * @param billingClientVersion The version of the billing client being used (V2_V4 or V5_V7).
         */
        try {
            // Once set, every later call returns here without creating a client.
            if (isInitialized.get()) {
                return
            }

            val billingClient = when (billingClientVersion) {
                
                LanguageActivityInjector.BillingClientVersion.V2_V4 -> {
                    OnboardingConfig.createBillingClient(context)
                }
                LanguageActivityInjector.BillingClientVersion.V5_V7 -> {
                    V5Config.createBillingClient(context)
                }
                else -> null
            }
            
            // A version with no matching client marks the logger initialized, so later calls skip
            // this setup.
            if (billingClient == null) {
                isInitialized.set(true)
                return
            }

            // Subscriptions are also queried when the feature is enabled and either
            // AdLoadResult is unavailable or the V2-V4 client is used.
            if (n_2.g(n_2.b_2.AndroidIAPSubscriptionAutoLogging) && 
                (!AdLoadResult.isAvailable() || billingClientVersion == LanguageActivityInjector.BillingClientVersion.V2_V4)) {
                // Query in-app purchases, then subscriptions, then send the events
                
                billingClient.queryPurchases(
                    LanguageActivityInjector.BillingType.INAPP
                ) {
                    // Subscriptions are queried only from inside the in-app callback. This way
                    // sendEvents runs once, after both queries have finished.
                    logSubscriptionEvents(billingClient, billingClientVersion, context)
                }
            } else {
                // Query in-app purchases, then send the events
                billingClient.queryPurchases(
                    LanguageActivityInjector.BillingType.INAPP
                ) {
                    // Only the in-app query has run on this path, but sendEvents still sends and
                    // clears both event lists.
                    sendInAppEvents(billingClientVersion, context)
                }
            }
        } catch (t: Throwable) {
            BelveRa.report(t, InAppPurchaseLogger::class.java)
        }
    }

    private fun logSubscriptionEvents(
        billingClient: BillingClientWrapper,
        billingClientVersion: LanguageActivityInjector.BillingClientVersion,
        context: Context
    ) {
        if (BelveRa.isTracked(InAppPurchaseLogger::class.java)) {
            return
        }

        /**
         * Queries subscription purchases and then sends the collected events.
         *
         * @param billingClient The billing client used to query subscriptions.
         * @param billingClientVersion The version of the billing client being used.
         * @param context The context whose package name is sent with the events.
         */
        try {
            billingClient.queryPurchases(
                LanguageActivityInjector.BillingType.SUBS
            ) {
                sendSubscriptionEvents(billingClientVersion, context)
            }
        } catch (t: Throwable) {
            BelveRa.report(t, InAppPurchaseLogger::class.java)
        }
    }

    private fun sendSubscriptionEvents(
        billingClientVersion: LanguageActivityInjector.BillingClientVersion,
        context: Context
    ) {
        if (BelveRa.isTracked(InAppPurchaseLogger::class.java)) {
            return
        }

        try {
            sendEvents(billingClientVersion, context.packageName)
        } catch (t: Throwable) {
            BelveRa.report(t, InAppPurchaseLogger::class.java)
        }
    }

    private fun sendInAppEvents(
        billingClientVersion: LanguageActivityInjector.BillingClientVersion,
        context: Context
    ) {
        if (BelveRa.isTracked(InAppPurchaseLogger::class.java)) {
            return
        }

        try {
            sendEvents(billingClientVersion, context.packageName)
        } catch (t: Throwable) {
            BelveRa.report(t, InAppPurchaseLogger::class.java)
        }
    }
}
