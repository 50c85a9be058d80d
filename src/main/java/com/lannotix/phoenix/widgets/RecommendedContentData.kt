/*
 * Holds a titled group of products and derives a string key from its labels.
 */
package com.lannotix.phoenix.widgets

data class RecommendedContentData(
    val title: String? = null,
    val subTitle: String? = null,
    val lob: String? = null,
    val productData: List<ProductsData>? = null,
) {
    /**
     * Null labels print as "null", e.g. "A_null_x".
     */
    fun getUniqueID(): String = "${title}_${subTitle}_$lob"
}
