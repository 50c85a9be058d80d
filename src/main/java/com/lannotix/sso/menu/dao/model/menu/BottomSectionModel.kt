/*
 * Holds one menu bottom section (an optional list of links plus three optional strings) and copies
 * it into and out of an Android Parcel by hand. JSON is handled by a separate Moshi adapter.
 * writeToParcel and the CREATOR must agree field by field: a presence int for the list, then its
 * size and items, then content, url and imageURL as strings.
 */
package com.lannotix.sso.menu.dao.model.menu

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

import java.util.ArrayList

@Keep
@JsonClass(generateAdapter = true)
data class BottomSectionModel(
    var orgLink: List<OrgLinkModel>? = null,
    var content: String? = null,
    var url: String? = null,
    var imageURL: String? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BottomSectionModel> = object : Parcelable.Creator<BottomSectionModel> {
            override fun createFromParcel(source: Parcel): BottomSectionModel {
                // A leading 0 marks a null list; any other value means a size and that many items
                // follow.
                val orgLink = if (source.readInt() == 0) {
                    null
                } else {
                    val itemsSize = source.readInt()
                    ArrayList<OrgLinkModel>(itemsSize).apply {
                        for (i in 0 until itemsSize) add(
                            OrgLinkModel.CREATOR.createFromParcel(
                                source
                            )
                        )
                    }
                }
                // Kotlin evaluates arguments left to right, so the three strings are read in the
                // same order writeToParcel wrote them.
                return BottomSectionModel(orgLink, source.readString(), source.readString(), source.readString())
            }

            override fun newArray(size: Int): Array<BottomSectionModel?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (orgLink == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The !! is needed because a var property is not smart-cast after the null check.
            dest.writeInt(orgLink!!.size)
            orgLink!!.forEach { it.writeToParcel(dest, flags) }
        }
        dest.writeString(content)
        dest.writeString(url)
        dest.writeString(imageURL)
    }
}
