/*
 * Carries two lists of ProductTileDetail, an optional ShowAll and a list of Verticals, and moves
 * them through an Android Parcel. writeToParcel and createFromParcel must handle the four fields
 * in the same order and with the same layout: an int 0 for null, otherwise a non-zero marker
 * followed by the content. Each list is written element by element through the element's own
 * writeToParcel and rebuilt with the matching CREATOR.
 */
package com.lannotix.homepage.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import app.util.CommonHelpers

@Keep
@JsonClass(generateAdapter = true)
data class ProductTiles(
    val productTileDetails: List<ProductTileDetail>?,
    val productTileDetailsSorted: List<ProductTileDetail>?,
    val showAll: ShowAll? = null,
    val verticals: List<Verticals>?
) : Parcelable {

    /**
     * Returns 0, so the parcel reports no special contents such as file descriptors.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (productTileDetails == null) {
            dest.writeInt(0)
        } else {
            // For a present list, the read side expects the marker and then the element count
            // before the elements, so this header has to match that layout.
            val iterator = CommonHelpers.writeHeaderAndIterate(dest, 1, productTileDetails)
            while (iterator.hasNext()) {
                iterator.next().writeToParcel(dest, flags)
            }
        }
        if (productTileDetailsSorted == null) {
            dest.writeInt(0)
        } else {
            val iterator = CommonHelpers.writeHeaderAndIterate(dest, 1, productTileDetailsSorted)
            while (iterator.hasNext()) {
                iterator.next().writeToParcel(dest, flags)
            }
        }
        if (showAll == null) {
            dest.writeInt(0)
        } else {
            // ShowAll is a single object, so only the presence flag comes before its own parcel
            // data.
            dest.writeInt(1)
            showAll.writeToParcel(dest, flags)
        }
        if (verticals == null) {
            dest.writeInt(0)
        } else {
            val iterator = CommonHelpers.writeHeaderAndIterate(dest, 1, verticals)
            while (iterator.hasNext()) {
                iterator.next().writeToParcel(dest, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<ProductTiles> {

        override fun createFromParcel(parcel: Parcel): ProductTiles {
            // Lists are read in write order: a 0 flag yields null; otherwise the count sizes the
            // ArrayList, and readParcelIntoList is called until the index it returns reaches that
            // count.
            val productTileDetails =
                if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    val result = ArrayList<ProductTileDetail>(size)
                    var i = 0
                    while (i != size) {
                        i = CommonHelpers.readParcelIntoList(ProductTileDetail.CREATOR, parcel, result, i, 1)
                    }
                    result
                }
            val productTileDetailsSorted =
                if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    val result = ArrayList<ProductTileDetail>(size)
                    var i = 0
                    while (i != size) {
                        i = CommonHelpers.readParcelIntoList(ProductTileDetail.CREATOR, parcel, result, i, 1)
                    }
                    result
                }
            val showAll = if (parcel.readInt() == 0) null else ShowAll.CREATOR.createFromParcel(parcel)
            val verticals =
                if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    val result = ArrayList<Verticals>(size)
                    var i = 0
                    while (i != size) {
                        i = CommonHelpers.readParcelIntoList(Verticals.CREATOR, parcel, result, i, 1)
                    }
                    result
                }
            return ProductTiles(productTileDetails, productTileDetailsSorted, showAll, verticals)
        }

        override fun newArray(size: Int): Array<ProductTiles?> = arrayOfNulls(size)
    }
}
