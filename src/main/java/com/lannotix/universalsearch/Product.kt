/*
 * Holds one search result as a parcelable, Moshi-serializable record and builds one from an Item,
 * replacing absent Item fields with empty strings.
 */
package com.lannotix.universalsearch

import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Keep
@JsonClass(generateAdapter = true)
@Parcelize
data class Product(
    val description: String?,
    val imageUrl: String?,
    val lobSpecific: LobSpecific?,
    val name: String,
    val redirectionUrl: String,
    val uuid: String?
): Parcelable{
    companion object {
        fun getProduct(item: Item): Product {
            val itemName = item.name ?: ""
            // For example, currency code INR and minSubPrice 12.5 give "INR 12.50"; a null
            // currency code yields a leading "null", and the decimal separator follows the default
            // locale.
            val itemPrice = "${item.currencyCode} ${String.format("%.2f",item.minSubPrice)}"
            val itemUuid = item.uuid ?: ""
            val itemImg = item.image ?: ""
            val itemUrl = item.url ?: ""
            val ecommerce = Ecommerce(item.currencyCode, item.minSubPrice, null, null)
            // The formatted price goes into the description slot, and the remaining LobSpecific
            // values are null.
            return Product(itemPrice, itemImg, LobSpecific(ecommerce, null, null), itemName, itemUrl, itemUuid)
        }
    }
}
