/*
 * Holds the data shown on one product card: display text, prices, ratings, travel and booking
 * details, labels, image styling and animation state. Nearly every property is nullable and
 * defaults to null, so callers name only the fields they have. Ratings, prices, distances and
 * counts are kept as strings, so any formatting or parsing happens outside this class. The
 * exceptions are overlayResId and likeImageResId, which are non-null Ints defaulting to -1.
 */
package com.lannotix.phoenix.widgets

import android.graphics.drawable.Drawable
import com.lannotix.phoenix.components.AvatarView
import com.lannotix.phoenix.models.ChipData
import com.lannotix.phoenix.models.LabelModel

/**
 * As a data class, equals, hashCode, toString and copy cover every constructor property, including
 * the four vars (isFavourite, productImageDrawable, isAnimationAlreadyPlayed,
 * shouldPlayAnimation). Changing one of these in place therefore changes the item's equality and
 * hash, so an instance used as a map key or in a set can no longer be found after, say,
 * isFavourite flips from false to true. The copy made by copy shares the same Drawable and list
 * references.
 */
data class ProductCardItem(
    val index: Int? = null,
    val id: String? = null,
    val lob: ProductCardView.ProductCardType? = null,
    val lobItemId: String? = null,
    val userId: String? = null,
    var isFavourite: Boolean? = null,
    val productImage: String? = null,
    val productTitle: String? = null,
    val productSubTitle: String? = null,
    val productLocation: String? = null,
    val productMaxRating: String? = null,
    val productRating: String? = null,
    val productDistance: String? = null,
    val productEstimatedTime: String? = null,
    val productDiscount: String? = null,
    val productReviewCount: String? = null,
    val productReviewText: String? = null,
    val productPrice: String? = null,
    val productPriceText: String? = null,
    val productOriginalPrice: String? = null,
    val productPriceTextDetail: String? = null,
    val deepLink: String? = null,
    val recommendationType: String? = null,
    var productImageDrawable: Drawable? = null,
    val widgetName: String? = null,
    val tags: String? = null,
    val category: String? = null,
    val label: String? = null,
    val favoriteid: String? = null,
    val productid: String? = null,
    val merchantcategory: String? = null,
    val ordertype: String? = null,
    val originairport: String? = null,
    val destinationairport: String? = null,
    val origincountry: String? = null,
    val destinationcountry: String? = null,
    val departdate: String? = null,
    val returndate: String? = null,
    val checkindate: String? = null,
    val checkoutdate: String? = null,
    val location: String? = null,
    val flighttype: String? = null,
    val totalpax: String? = null,
    val strikethroughprice: String? = null,
    val currency: String? = null,
    val brandname: String? = null,
    val sellername: String? = null,
    val strikeLineTime: Int? = null,
    val strikeLineColor: Int? = null,
    var isAnimationAlreadyPlayed: Boolean? = null,
    var shouldPlayAnimation: Boolean? = null,
    val recommendationDetails: String? = null,
    val labels: List<LabelModel>? = null,
    val imageTitle: String? = null,
    val imageDescription: String? = null,
    val moreInfoData: ChipData? = null,
    val likeCount: String? = null,
    val viewsCount: String? = null,
    val imageLabels: List<LabelModel>? = null,
    val overlayResId: Int = -1,
    val imageCornerRadius : Float? = null,
    val imageShape  : AvatarView.ImageShape ? = null,
    val likeImageResId: Int = -1,

    val productTitleTopMargin : Float? = null,
    // Product title text size and typeface
    val productTitleTextSize : Float? = null,
    val productTitleTypeFace : Int ? = null,
    val alertMessage :String ?= null
)
