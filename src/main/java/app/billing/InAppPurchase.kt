/*
 * Holds one purchase event's name, amount and currency as a value whose equality, hash and text
 * form are all built from those three fields.
 */
package app.billing

import java.util.Currency

class InAppPurchase(
    val eventName: String,
    val amount: Double,
    val currency: Currency
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InAppPurchase) return false
        if (eventName != other.eventName) return false
        // compareTo counts NaN as equal to NaN and 0.0 as different from -0.0, which agrees with
        // Double.hashCode, so equal purchases hash alike.
        if (amount.compareTo(other.amount) != 0) return false
        if (currency != other.currency) return false
        return true
    }

    override fun hashCode(): Int {
        var result = eventName.hashCode()
        result = 31 * result + amount.hashCode()
        result = 31 * result + currency.hashCode()
        return result
    }

    override fun toString(): String =
        "InAppPurchase(eventName=$eventName, amount=$amount, currency=$currency)"
}
