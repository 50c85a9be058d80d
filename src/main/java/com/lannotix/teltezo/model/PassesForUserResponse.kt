/*
 * Holds one pass owned by the user as read from JSON, plus a local selected flag, and carries it
 * between Android components as a Parcelable. writeToParcel writes every field in declaration
 * order and CREATOR reads them back in that same order, so adding, removing or reordering a field
 * means changing both. Nullable numbers, booleans, the image and the lists each get a 0 or 1
 * presence flag in front, while strings go through writeString, which keeps null itself.
 */
package com.lannotix.teltezo.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(
    generateAdapter = true
)
@Keep
data class PassesForUserResponse(
    @Json(name = "id")
    val id: Int? = null,
    @Json(name = "pass_id")
    val passId: Int? = null,
    @Json(name = "pass_title")
    val passTitle: String? = null,
    @Json(name = "pass_slug")
    val slug: String? = null,
    @Json(name = "has_name_changed")
    val hasNameChanged: Boolean? = null,
    @Json(name = "pass_subtitle")
    val passSubtitle: String? = null,
    @Json(name = "pass_valid_until")
    val passValidUntil: String? = null,
    @Json(name = "expiry_date")
    val expiryDate: String? = null,
    @Json(name = "has_flight_redemption")
    val hasFlightRedemption: Boolean? = null,
    @Json(name = "status")
    val status: String? = null,
    @Json(name = "pass_image")
    val passImage: PassImage? = null,
    @Json(name = "pass_offers")
    val passOffers: List<PassOffer>? = null,
    @Json(name = "referral_coupons")
    val referralCoupons: List<ReferralCoupons>? = null,
    var selected: Boolean = false
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        val nonNullInt = this.id
        // For id null and passId 7, these two blocks write 0, then 1 and 7. Reading back, the
        // first readInt gives 0 so id is null, and the next 1 leads to reading 7.
        if (nonNullInt == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(nonNullInt)
        }

        val nonNullInt_ = this.passId
        if (nonNullInt_ == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(nonNullInt_)
        }
        dest.writeString(this.passTitle)
        dest.writeString(this.slug)

        val nonNullBoolean = this.hasNameChanged
        if (nonNullBoolean == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // A present boolean takes two ints, the flag 1 and then 1 for true or 0 for false, so
            // false is written as 1, 0.
            dest.writeInt(if (nonNullBoolean) 1 else 0)
        }
        dest.writeString(this.passSubtitle)
        dest.writeString(this.passValidUntil)
        dest.writeString(this.expiryDate)

        val nonNullBoolean_ = this.hasFlightRedemption
        if (nonNullBoolean_ == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (nonNullBoolean_) 1 else 0)
        }
        dest.writeString(this.status)

        val nonNullImage = this.passImage
        if (nonNullImage == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The image writes its own fields right after the flag, and PassImage.CREATOR must
            // consume exactly those fields for the later reads to line up.
            nonNullImage.writeToParcel(dest, flags)
        }

        val nonNullList = this.passOffers
        if (nonNullList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The count goes before the items so that CREATOR can size its list and knows how many
            // items to read.
            dest.writeInt(nonNullList.size)
            for (each in nonNullList) {
                each.writeToParcel(dest, flags)
            }
        }

        val nonNullList_ = this.referralCoupons
        if (nonNullList_ == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(nonNullList_.size)
            for (each in nonNullList_) {
                each.writeToParcel(dest, flags)
            }
        }
        // selected is non-null, so it is written as a single 1 or 0 with no flag. It is a var that
        // equals and hashCode use, so an instance held as a hash key must not have it changed.
        dest.writeInt(if (this.selected) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PassesForUserResponse> = object : Parcelable.Creator<PassesForUserResponse> {
            override fun createFromParcel(parcel: Parcel): PassesForUserResponse {
                return with(parcel) {
                    // Each argument reads from the parcel in turn. Kotlin evaluates named
                    // arguments in the order they are written, and that order here matches
                    // writeToParcel.
                    PassesForUserResponse(
                        id = if (readInt() == 0) null else readInt(),
                        passId = if (readInt() == 0) null else readInt(),
                        passTitle = readString(),
                        slug = readString(),
                        hasNameChanged = if (readInt() == 0) null else readInt() != 0,
                        passSubtitle = readString(),
                        passValidUntil = readString(),
                        expiryDate = readString(),
                        hasFlightRedemption = if (readInt() == 0) null else readInt() != 0,
                        status = readString(),
                        passImage = if (readInt() == 0) null else PassImage.CREATOR.createFromParcel(this),
                        passOffers = if (readInt() == 0) null else {
                            // A list written as 1, 0 comes back as an empty list, not as null.
                            val size = readInt()
                            val list = ArrayList<PassOffer>(size)
                            for (i in 0 until size) {
                                list.add(PassOffer.CREATOR.createFromParcel(this))
                            }
                            list
                        },
                        referralCoupons = if (readInt() == 0) null else {
                            val size = readInt()
                            val list = ArrayList<ReferralCoupons>(size)
                            for (i in 0 until size) {
                                list.add(ReferralCoupons.CREATOR.createFromParcel(this))
                            }
                            list
                        },
                        selected = readInt() != 0
                    )
                }
            }

            override fun newArray(size: Int): Array<PassesForUserResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
