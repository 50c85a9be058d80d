/*
 * Parcelable, JSON-mapped pair of link text and URL; both fields are nullable and default to null.
 */
package com.lannotix.sso.menu.dao.model.menu

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

/**
 * org link model for an SSO Menu
 */
@JsonClass(generateAdapter = true)
@Keep
data class OrgLinkModel(
    var text: String? = null,
    var url: String? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes text then url, and createFromParcel reads them in the same order, so reordering
     * either side swaps the two values.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(text)
        dest.writeString(url)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android looks up to rebuild parceled
         * instances.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<OrgLinkModel> = object : Parcelable.Creator<OrgLinkModel> {
            override fun createFromParcel(parcel: Parcel): OrgLinkModel {
                return OrgLinkModel(parcel.readString(), parcel.readString())
            }

            override fun newArray(size: Int): Array<OrgLinkModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
