/*
 * Carries one result category parsed from JSON and writes it into an Android Parcel in a fixed
 * field order that its Creator reads back in the same order. The product list is written as a
 * count followed by each product's own parcel form, so reading calls the product creator exactly
 * that many times.
 */
package com.lannotix.universalsearch

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class Category(
  val categoryName: String,
  val categoryTitle: String,
  val count: Int,
  val data: List<Product>,
  val imageUrl: String,
  val lobSpecificKey: String,
  val uuid: String?
) : Parcelable {

  override fun describeContents() = 0

  override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
    writeString(categoryName)
    writeString(categoryTitle)
    writeInt(count)
    // Size first, then each product without a null marker
    writeInt(data.size)
    for (product in data) {
      product.writeToParcel(this, flags)
    }
    writeString(imageUrl)
    writeString(lobSpecificKey)
    writeString(uuid)
  }

  class Creator : Parcelable.Creator<Category> {
    /**
     * Reads fields in exactly the order writeToParcel wrote them; the !! asserts the six required
     * strings are present, while uuid may come back null.
     */
    override fun createFromParcel(source: Parcel): Category = Category(
      source.readString()!!,
      source.readString()!!,
      source.readInt(),
      List(source.readInt()) { parcelableCreator<Product>().createFromParcel(source) },
      source.readString()!!,
      source.readString()!!,
      source.readString()
    )

    override fun newArray(size: Int): Array<Category?> = arrayOfNulls(size)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<Category> = Creator()
  }
}
