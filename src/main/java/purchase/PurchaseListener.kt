package purchase

/** Result of a subscription started through the purchase gate. */
interface PurchaseListener {
    fun onPurchaseSuccess(productIdSubscription: String, purchaseToken: String)
    fun onPurchaseError(productIdSubscription: String)
    fun onUserCancel()
}
