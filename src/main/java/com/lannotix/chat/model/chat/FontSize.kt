/*
 * Holds a font size entry with an id, a name, a value and an avatar size, readable by a generated
 * Moshi adapter and packed into a Parcel by hand-written code. writeToParcel and
 * Creator.createFromParcel must agree on field order and on the 0/1 presence flag written before
 * each nullable number or boolean.
 */
package com.lannotix.chat.model.chat

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class FontSize(
    val id: String,
    val name: String?,
    val value: Int?,
    var avatarSize: Int?,
    var isSelected: Boolean? = null,
) : Parcelable {
    /**
     * Returns 0 because no special objects such as file descriptors are written.
     */
    override fun describeContents() = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FontSize) return false
        if (id != other.id) return false
        if (name != other.name) return false
        if (value != other.value) return false
        if (avatarSize != other.avatarSize) return false
        if (isSelected != other.isSelected) return false
        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (value?.hashCode() ?: 0)
        result = 31 * result + (avatarSize?.hashCode() ?: 0)
        result = 31 * result + (isSelected?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "FontSize(id=$id, name=$name, value=$value, avatarSize=$avatarSize, isSelected=$isSelected)"
    }

    /**
     * Example: id "a", name null, value 14, avatarSize null and isSelected true write "a", null,
     * 1, 14, 0, 1, 1.
     */
    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        dest.writeString(id)
        dest.writeString(name)
        if (value == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(value)
        }
        if (avatarSize == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // avatarSize is a var, so Kotlin cannot smart-cast it after the null check; the 0
            // fallback applies only if the property changes between the check and this read.
            dest.writeInt(avatarSize ?: 0)
        }
        if (isSelected == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // A Boolean goes out as int 1 or 0 after its presence flag; the == true comparison
            // also avoids a smart cast on the var.
            dest.writeInt(if (isSelected == true) 1 else 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FontSize> = Creator()
    }

    class Creator : Parcelable.Creator<FontSize> {
        override fun createFromParcel(parcel: Parcel): FontSize {
            // Reads the fields back in the order they were written; the !! throws on a null id
            // string, which writeToParcel never writes because id is non-null.
            return FontSize(
                    id = parcel.readString()!!,
                    name = parcel.readString(),
                    value = if (parcel.readInt() == 0) {
                        null
                    } else {
                        parcel.readInt()
                    },
                    avatarSize = if (parcel.readInt() == 0) {
                        null
                    } else {
                        parcel.readInt()
                    },
                    isSelected = if (parcel.readInt() == 0) {
                        null
                    } else {
                        parcel.readInt() != 0
                    }
            )
        }

        /**
         * Returns an array of nulls with the requested size for the Parcel machinery to fill.
         */
        override fun newArray(size: Int): Array<FontSize?> {
            return arrayOfNulls(size)
        }
    }
}
