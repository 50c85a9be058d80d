/*
 * Carries one person's contact, birthday and selection data and moves it between Android
 * components as a Parcelable. writeToParcel and CREATOR handle the thirteen fields as a fixed
 * sequence of strings and ints. Adding, removing or reordering a field needs the same change on
 * both sides, or every later field is read from the wrong position.
 */
package com.lannotix.chat.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * Keep stops code shrinking from removing or renaming the class, whose CREATOR field is found by
 * name when unparcelling.
 */
@Keep
 data class AddGroupMemberData(
    var ssoUserId: String? = null,
    val phone: String? = null,
    val id: String? = null,
    var isSelected: Boolean? = false,
    val nickname: String? = null,
    val name: String? = null,
    var type: Int = 0,
    var dateOfBirth: String? = null,
    var showBirthDate: Boolean? = null,
    var isBirthdayToday: Boolean? = null,
    var avatar: String? = null,
    val contactSource: String? = null,
    val viewType: Int = 0,
):Parcelable{
    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(ssoUserId)
        dest.writeString(phone)
        dest.writeString(id)
        // nullable booleans are written as a presence flag followed by the value
        val isSelected = this.isSelected
        // For example, null writes a single 0, true writes 1 then 1, and false writes 1 then 0.
        if(isSelected == null ){
            dest.writeInt(0)
        }
        else{
            dest.writeInt(1)
            dest.writeInt(if (isSelected) 1 else 0)
        }
        dest.writeString(nickname)
        dest.writeString(name)
        dest.writeInt(type)
        dest.writeString(dateOfBirth)

        // Uses the same flag-then-value layout as isSelected with the branches swapped, so the
        // written ints are identical.
        val showBirthDate = this.showBirthDate
        if(showBirthDate != null){
            dest.writeInt(1)
            dest.writeInt(if (showBirthDate) 1 else 0)
        }
        else{
            dest.writeInt(0)
        }

        val isBirthdayToday = this.isBirthdayToday
        if(isBirthdayToday != null){
            dest.writeInt(1)
            dest.writeInt(if (isBirthdayToday) 1 else 0)
        }
        else{
            dest.writeInt(0)
        }
        dest.writeString(avatar)
        dest.writeString(contactSource)
        dest.writeInt(viewType)

    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AddGroupMemberData> {
            override fun createFromParcel(parcel: Parcel): AddGroupMemberData {
                // Named arguments are evaluated in the order written, which matches the write
                // order. For each nullable Boolean the flag is read first, and the value int is
                // read only when the flag is non-zero, so exactly what writeToParcel wrote is
                // consumed.
                return AddGroupMemberData(
                    ssoUserId = parcel.readString(),
                    phone = parcel.readString(),
                    id = parcel.readString(),
                    isSelected = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    nickname = parcel.readString(),
                    name = parcel.readString(),
                    type = parcel.readInt(),
                    dateOfBirth = parcel.readString(),
                    showBirthDate = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    isBirthdayToday = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    avatar = parcel.readString(),
                    contactSource = parcel.readString(),
                    viewType = parcel.readInt()
                )
            }

            // Parcelable.Creator requires this for arrays, and the entries stay null until they
            // are filled.
            override fun newArray(size: Int): Array<AddGroupMemberData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
