/*
 * Converts an e-commerce search response into a SearchResponse, keeping one Category for each
 * client whose filtered item list is non-empty. A Support client contributes every option item
 * with a set url. The listed shop clients contribute only PRODUCT-type items that have a currency
 * code, a nonzero minSubPrice and a url. Which beauty client is accepted depends on
 * CoreManager.SERVER_TYPE. The code is copied as is, and a null message becomes an empty string.
 */
package com.lannotix.universalsearch

import android.os.Parcelable
import androidx.annotation.Keep
import com.lannotix.core.CoreManager
import com.lannotix.core.utils.isSet
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Keep
@Parcelize
data class SearchResponse(
  val code: Int,
  val `data`: List<Category>,
  val message: String
) : Parcelable {
  companion object {

    fun getSearchResponse(ecommerceSearchResponse: EcommerceSearchResponse): SearchResponse {
      val data = mutableListOf<Category>()

      // Null data leaves the category list empty.
      ecommerceSearchResponse.data?.forEach {
        val listOfProduct = mutableListOf<Product>()
        if(it.clientName.equals("Support", true)){
          // Category is for Support. Adding help records
          it.options?.forEach {
            it.data?.forEach {
              if (it.url.isSet()){
                listOfProduct.add(
                  Product.getProduct(item = it)
                )
              }
            }
          }
        }else {
          // Names are compared ignoring case. With SERVER_TYPE 2 only "Beauty MY" matches, and
          // otherwise only "Our Beauty" does.
          if (it.clientName.equals("Our Fresh", true) ||
            it.clientName.equals("Our Shop", true) ||
            ((CoreManager.SERVER_TYPE != 2 && it.clientName.equals(
              "Our Beauty",
              true
            )) ||
                    (CoreManager.SERVER_TYPE == 2 && it.clientName.equals(
                      "Beauty MY",
                      true
                    )))
          ) {
            it.options?.forEach {
              if (it.type.equals("PRODUCT", true)) {
                it.data?.forEach {
                  if (it.currencyCode.isSet() && it.minSubPrice != 0.0 &&  it.url.isSet() ) {
                    listOfProduct.add(
                      Product.getProduct(item = it)
                    )

                  }
                }
              }
            }
          }
        }
        // Clients with no qualifying items are dropped, so a response with nothing usable yields
        // an empty data list.
        if (listOfProduct.isNotEmpty()) {
          val clientType = if (it.clientName.equals("Support", true)){
            "support"
          } else{
            "ecommerce"
          }
          // Both categoryName and categoryTitle take clientName, with null becoming an empty
          // string. The count equals the number of kept items.
          data.add(
            Category(
              categoryName = it.clientName ?: "",
              categoryTitle = it.clientName ?: "",
              uuid = it.clientUuid,
              count = listOfProduct.size,
              data = listOfProduct,
              imageUrl = "",
              lobSpecificKey = clientType
            )
          )
        }
      }

      return SearchResponse(
        code = ecommerceSearchResponse.code,
        data = data,
        message = ecommerceSearchResponse.message ?: "",
      )
    }
  }
}
