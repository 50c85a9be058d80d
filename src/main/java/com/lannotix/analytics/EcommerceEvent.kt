/*
 * Holds one ecommerce item and converts it into an analytics map that contains only the fields
 * that are set.
 */
package com.lannotix.analytics

data class EcommerceEvent(
    val item_id: String? = null,
    val item_name: String? = null,
    val item_brand: String? = null,
    val item_variant: String? = null,
    val quantity: Long? = null,
    val price: Double? = null,
    val item_list_name: String? = null,
    val item_category: String? = null,
    val item_category2: String? = null,
    val item_category3: String? = null,
    val item_category4: String? = null,
    val item_category5: String? = null,
    val index: Int? = null
) {

    @Suppress("RemoveExplicitTypeArguments")
    fun toMap(): Map<String, Any> {
        // listOfNotNull drops each null field, so setting only item_id "A1" and price 9.5 gives
        // {item_id=A1, price=9.5}; keys match the property names, and an all-null item gives an
        // empty map.
        return listOfNotNull<Pair<String, Any>>(
            item_id?.let { "item_id" to it },
            item_name?.let { "item_name" to it },
            item_category?.let { "item_category" to it },
            item_brand?.let { "item_brand" to it },
            item_variant?.let { "item_variant" to it },
            quantity?.let { "quantity" to it },
            price?.let { "price" to it },
            item_list_name?.let { "item_list_name" to it },
            item_category2?.let { "item_category2" to it },
            item_category3?.let { "item_category3" to it },
            item_category4?.let { "item_category4" to it },
            item_category5?.let { "item_category5" to it },
            index?.let { "index" to it }
        ).toMap()
    }
}
