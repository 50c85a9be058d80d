/*
 * Holds a menu entry with five optional strings, read from JSON and passed between Android
 * components as a Parcelable. It is written and read field by field in one fixed order.
 */
package com.lannotix.sso.menu.dao.model.menu

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class SubMenu(
        val id: String?,
        val title: String?,
        val url: String?,
        val icon: String?,
        val text: String?
        ): Parcelable {

    override fun describeContents(): Int  = 0

    /**
     * The order id, title, url, icon, text must match createFromParcel, because parcel values are
     * read back by position; null strings are kept.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(title)
        dest.writeString(url)
        dest.writeString(icon)
        dest.writeString(text)
    }

    class Creator: Parcelable.Creator<SubMenu> {
        override fun createFromParcel(parcel: Parcel) = SubMenu(
                id = parcel.readString(),
                title = parcel.readString(),
                url = parcel.readString(),
                icon = parcel.readString(),
                text = parcel.readString()
        )

        override fun newArray(size: Int): Array<SubMenu?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android looks for it when
         * unparcelling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<SubMenu> = Creator()
    }
}
