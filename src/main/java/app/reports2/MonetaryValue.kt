/*
 * Holds an amount, symbol and display text, plus a lazy handle to a core Monetary. When built from
 * a core object that object is reused; otherwise one is made from the three fields on first use.
 * Only the three fields are serialized and compared.
 */
package app.reports2

import com.obleza.norsarix.core.Monetary
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Holder of monetary attributes backed by a lazily created JNI Monetary.
 */
@Serializable
class MonetaryValue(
    val amount: Float,
    val symbol: String,
    val formatted: String)
{
    /**
     * Transient, so a deserialized value gets this default and builds its core object on first
     * access.
     */
    @Transient
    var monetaryHolder: Any = lazy { Monetary(amount, symbol, formatted) }

    constructor(monetary: Monetary) : this(
        monetary.amount,
        monetary.symbol,
        monetary.formatted
    ) {
        // Replaces the default lazy with the given object, so no second Monetary is created.
        monetaryHolder = lazyOf(monetary)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MonetaryValue) return false

        // compareTo treats NaN as equal to NaN and 0.0 as different from -0.0, which stays
        // consistent with Float.hashCode below.
        if (amount.compareTo(other.amount) != 0) return false
        if (symbol != other.symbol) return false
        if (formatted != other.formatted) return false

        return true
    }

    override fun hashCode(): Int {
        var result = amount.hashCode()
        result = 31 * result + symbol.hashCode()
        result = 31 * result + formatted.hashCode()
        return result
    }

    override fun toString(): String {
        return "Monetary(amount=$amount, symbol=$symbol, formatted=$formatted)"
    }
}
