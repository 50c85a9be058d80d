/*
 * Holds a generic dialog's title, description, close-button flag, image URL, up to two optional
 * buttons and a countdown value, and turns them into a Parcel by hand. writeToParcel writes the
 * fields in a fixed order, with a 0 or 1 int before each optional button. Creator.createFromParcel
 * reads them back in the same order, so the two methods must always be changed together.
 */
package com.lannotix.core.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep
import kotlinx.parcelize.parcelableCreator

@Keep
data class GenericDialogModel (
        var title: String = "",
        var description: String = "",
        var isShowCloseButton: Boolean = true,
        var imageURL: String = "",
        var genericDialogButton: GenericDialogButton? = null,
        var genericDialogButtonTwo: GenericDialogButtonTwo? = null,
        var countDownTimer: Int = 0
): Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeInt(if (isShowCloseButton) 1 else 0)
        parcel.writeString(imageURL)
        // A 0 flag means no button data follows. A 1 flag means the button's own parcel data
        // follows, which createFromParcel reads with the parcelize creator.
        if(genericDialogButton==null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            genericDialogButton?.writeToParcel(parcel, flags)
        }

        if(genericDialogButtonTwo==null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            genericDialogButtonTwo?.writeToParcel(parcel, flags)
        }
        parcel.writeInt(countDownTimer)

    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<GenericDialogModel> {
        override fun createFromParcel(parcel: Parcel): GenericDialogModel {
            // Kotlin evaluates arguments left to right, so the reads match the write order
            // exactly. The !! on each readString relies on writeToParcel only ever writing the
            // non-null String fields.
            return GenericDialogModel(parcel.readString()!!, parcel.readString()!!,
                    parcel.readInt()!=0, parcel.readString()!!,  if(parcel.readInt()==0)
                null else parcelableCreator<GenericDialogButton>().createFromParcel(parcel), if(parcel.readInt()==0)
                null else parcelableCreator<GenericDialogButtonTwo>().createFromParcel(parcel), parcel.readInt())
        }

        override fun newArray(size: Int): Array<GenericDialogModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GenericDialogModel> = Creator()
    }

}
