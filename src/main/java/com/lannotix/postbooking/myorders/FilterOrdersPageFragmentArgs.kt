/*
 * Rebuilds the order filter page's navigation arguments from a Bundle into a typed holder with one
 * optional order type. The static fromBundle reads the orderType key only when it is present, and
 * only after confirming that the type can be stored in a Bundle.
 */
package com.lannotix.postbooking.myorders

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import app.util.compose.ComposeBundleHelpers
import com.lannotix.postbooking.myorders.model.OrderType
import java.io.Serializable

data class FilterOrdersPageFragmentArgs(
    val orderType: OrderType?
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FilterOrdersPageFragmentArgs {
            var __orderType: OrderType? = null
            // A missing key leaves orderType null instead of failing.
            if (ComposeBundleHelpers.hasBundleKey(
                    bundle, "bundle",
                    FilterOrdersPageFragmentArgs::class.java,
                    "orderType"
                )
            ) {
                if (Parcelable::class.java
                        .isAssignableFrom(OrderType::class.java) || Serializable::class.java
                        .isAssignableFrom(OrderType::class.java)
                ) {
                    // The nullable cast lets a stored null through, while a value of another type
                    // would throw ClassCastException.
                    __orderType = bundle.get("orderType") as OrderType?
                } else {
                    throw UnsupportedOperationException(OrderType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            }
            return FilterOrdersPageFragmentArgs(orderType = __orderType)
        }
    }
}
