/*
 * Holds one dynamic menu entry (key, headline, icon, an optional sub-menu list and an optional
 * bottom section) and parcels it by hand, with JSON handled by a separate Moshi adapter. The
 * parcel carries three strings, then a presence int, a size and the items for subItems. After that
 * comes a presence int followed by the nested BottomSectionModel written inline.
 */
package com.lannotix.sso.menu.dao.model.menu

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

import java.util.ArrayList

@Keep
@JsonClass(generateAdapter = true)
data class DynamicMenuData(
    var key: String? = null,
    var headline: String? = null,
    var mobileIcon: String? = null,
    var subItems: List<SubMenu>? = null,
    var bottomSection: BottomSectionModel? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DynamicMenuData> = object : Parcelable.Creator<DynamicMenuData> {
            override fun createFromParcel(source: Parcel): DynamicMenuData {
                // Arguments are evaluated left to right, which keeps the reads in the same order
                // as writeToParcel's writes; any mismatch would misread every later field.
                return DynamicMenuData(source.readString(), source.readString(), source.readString(),
                    if (source.readInt() == 0) null else {
                        val itemsSize = source.readInt()
                        ArrayList<SubMenu>(itemsSize).apply {
                            for (i in 0 until itemsSize) add(SubMenu.CREATOR.createFromParcel(source))
                        }
                    },
                    if (source.readInt() == 0) null else {
                        BottomSectionModel.CREATOR.createFromParcel(source)
                    }
                )
            }

            override fun newArray(size: Int): Array<DynamicMenuData?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(key)
        dest.writeString(headline)
        dest.writeString(mobileIcon)
        // The !! below is needed because var properties are not smart-cast after a null check.
        if (subItems == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(subItems!!.size)
            subItems!!.forEach { it.writeToParcel(dest, flags) }
        }
        if (bottomSection == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The nested model writes its own fields directly into this parcel, so its CREATOR
            // reads them back from the same position.
            bottomSection!!.writeToParcel(dest, flags)
        }
    }
}
