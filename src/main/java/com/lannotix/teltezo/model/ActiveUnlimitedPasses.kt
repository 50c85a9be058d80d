/*
 * Holds one pass as Moshi reads it from JSON, and makes it Parcelable so Android can carry it in a
 * Parcel. The Parcel layout is fixed: each nullable number, Boolean or nested object is written as
 * a presence flag (0 for null, 1 for present), followed by the value if present. Strings are
 * written directly, and the offer list is written as a flag, a size and then each element.
 * writeToParcel and the Parcel constructor must keep exactly the same field order.
 */
package com.lannotix.teltezo.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class ActiveUnlimitedPasses(
    @Json(name = "id")
    val id: Int? = null,
    @Json(name = "name")
    val name: String? = null,
    @Json(name = "title")
    val title: String? = null,
    @Json(name = "subtitle")
    val subtitle: String? = null,
    @Json(name = "slug")
    val slug: String? = null,
    @Json(name = "status")
    val status: String? = null,
    @Json(name = "priceCents")
    val priceCents: Int? = null,
    @Json(name = "showPreTaxPrice")
    val showPreTaxPrice: Boolean? = null,
    @Json(name = "preTaxPriceCents")
    val preTaxPriceCents: Int? = null,
    @Json(name = "priceCurrency")
    val priceCurrency: String? = null,
    @Json(name = "validity")
    val validity: Int? = null,
    @Json(name = "purchasable_from")
    val purchasableFrom: String? = null,
    @Json(name = "purchasable_until")
    val purchasableUntil: String? = null,
    @Json(name = "pass_type")
    val passType: PassType? = null,
    @Json(name = "city")
    val city: City? = null,
    @Json(name = "pass_offers")
    val passOffers: List<PassOffers>? = null,
    var selected: Boolean = false
) : Parcelable {
    /**
     * Every leading readInt is the presence flag; when it is 0, nothing more is read for that
     * field. Reading even one field out of order shifts all later reads.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else PassType.CREATOR.createFromParcel(parcel) },
        parcel.readInt().let { if (it == 0) null else City.CREATOR.createFromParcel(parcel) },
        parcel.readInt().let {
            // For example, two offers arrive as 1, 2, offer, offer. An empty list arrives as 1, 0
            // and comes back as an empty list, not null.
            if (it == 0) null else {
                val size = parcel.readInt()
                ArrayList<PassOffers>(size).apply {
                    repeat(size) {
                        add(PassOffers.CREATOR.createFromParcel(parcel))
                    }
                }
            }
        },
        parcel.readInt() != 0
    )

    /**
     * Returns 0 because the object holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            // For example, id 42 is written as 1 then 42, while a null id is written as a single
            // 0.
            id.let { if (it == null) writeInt(0) else {writeInt(1);writeInt(it!!)} }
            writeString(name)
            writeString(title)
            writeString(subtitle)
            writeString(slug)
            writeString(status)
            priceCents.let { if (it == null) writeInt(0) else {writeInt(1);writeInt(it!!)} }
            // The Boolean goes through an Int, so true becomes 1 then 1, and false becomes 1 then
            // 0.
            showPreTaxPrice.let { if (it == null) writeInt(0) else {writeInt(1);writeInt(if (it!!) 1 else 0)} }
            preTaxPriceCents.let { if (it == null) writeInt(0) else {writeInt(1);writeInt(it!!)} }
            writeString(priceCurrency)
            validity.let { if (it == null) writeInt(0) else {writeInt(1);writeInt(it!!)} }
            writeString(purchasableFrom)
            writeString(purchasableUntil)
            // PassType and City write their own fields after the flag, and their CREATORs must
            // read back that same layout.
            passType.let { if (it == null) writeInt(0) else { writeInt(1);it.writeToParcel(this,flags)} }
            city.let { if (it == null) writeInt(0) else { writeInt(1);it.writeToParcel(this,flags)} }
            // The size is written before the elements so the constructor knows how many offers to
            // read.
            passOffers.let { if (it == null) writeInt(0) else {writeInt(1);writeInt(it!!.size);it.forEach {
                it.writeToParcel(this,flags)
            }} }
            // selected is never null, so it has no flag and is written last as 1 or 0.
            writeInt(if (selected) 1 else 0)
        }
    }

    /**
     * Android finds the Parcelable factory through a static member named CREATOR, so the companion
     * keeps that name.
     */
    companion object CREATOR : Parcelable.Creator<ActiveUnlimitedPasses> {
        override fun createFromParcel(parcel: Parcel): ActiveUnlimitedPasses {
            return ActiveUnlimitedPasses(parcel)
        }

        override fun newArray(size: Int): Array<ActiveUnlimitedPasses?> {
            return arrayOfNulls(size)
        }
    }
}
