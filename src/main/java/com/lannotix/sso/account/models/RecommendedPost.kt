/*
 * Holds one page of recommended posts with paging and ordering fields, and can be written to and
 * read from an Android Parcel. writeToParcel puts a 1/0 presence flag before each nullable list or
 * Int. The nested Creator reads the fields back in exactly that order, so any field change must be
 * made in both places. Strings go through writeString/readString, which carry null themselves.
 */
package com.lannotix.sso.account.models

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class RecommendedPost(
    var `data`: List<RecommendedPostItem>? = null,
    var message: String? = null,
    var total: Int? = null,
    var pageNum: Int? = null,
    var pageSize: Int? = null,
    var order: String? = null,
    var orderBy: String? = null
): Parcelable {
    // Nullable values are written with a leading 1 (present) or 0 (null)
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The list is written as flag 1, then its size, then each item. For example, two items
        // give 1, 2, item, item; a null list gives just 0.
        data?.let {
            dest.writeInt(1)
            dest.writeInt(it.size)
            for (item in it) {
                item.writeToParcel(dest, flags)
            }
        } ?: kotlin.run { dest.writeInt(0) }
        // No presence flag is written here, because writeString records null itself.
        dest.writeString(message)
        total?.let {
            dest.writeInt(1)
            dest.writeInt(it)
        } ?: kotlin.run { dest.writeInt(0) }
        pageNum?.let {
            dest.writeInt(1)
            dest.writeInt(it)
        } ?: kotlin.run { dest.writeInt(0) }
        pageSize?.let {
            dest.writeInt(1)
            dest.writeInt(it)
        } ?: kotlin.run { dest.writeInt(0) }
        dest.writeString(order)
        dest.writeString(orderBy)
    }

    override fun describeContents(): Int {
        return  0
    }

    class Creator : Parcelable.Creator<RecommendedPost> {
        override fun createFromParcel(parcel: Parcel): RecommendedPost {
            // Kotlin evaluates arguments left to right, so these reads run in the same order as
            // writeToParcel's writes.
            return RecommendedPost(
                if (parcel.readInt() == 0) null
                else {
                    val size = parcel.readInt()
                    val list = ArrayList<RecommendedPostItem>(size)
                    for (i in 0 until size) {
                        // This relies on RecommendedPostItem's own creator reading exactly what
                        // its writeToParcel wrote; otherwise every later field is misread.
                        list.add(parcelableCreator<RecommendedPostItem>().createFromParcel(parcel))
                    }
                    list
                },
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<RecommendedPost?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android looks for the creator
         * of a Parcelable.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<RecommendedPost> = Creator()
    }

}
