/*
 * Parcelable search widget state, carried as an intent extra; RootReactActivity reads it as
 * "preFill" and serializes it to JSON. writeToParcel and CREATOR.createFromParcel must handle
 * fields in the same order, with a 1 or 0 flag written before the optional Passengers.
 */
package com.lannotix.react

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class SearchWidgetModel(var tripType: String? = null,
                             var passengers: Passengers? = null,
                             var promoCode: String? = null,
                             var from: String? = null,
                             var to: String? = null,
                             var depart: String? = null,
                             var returnDate: String? = null
                             ) : Parcelable{
    companion object {
         @JvmField
         val CREATOR:Parcelable.Creator<SearchWidgetModel> = object : Parcelable.Creator<SearchWidgetModel>{
             override fun createFromParcel(parcel: Parcel): SearchWidgetModel {
                 return SearchWidgetModel(parcel.readString(),
                     if(parcel.readInt() != 0) parcelableCreator<Passengers>().createFromParcel(parcel) else null,
                     parcel.readString(),
                     parcel.readString(),
                     parcel.readString(),
                     parcel.readString(),
                     parcel.readString()
                 )
             }

             override fun newArray(parcelsize: Int): Array<SearchWidgetModel?> {
                 return arrayOfNulls(parcelsize)
             }

         }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(tripType)
        // Writing 0 for null lets createFromParcel skip the Passengers read; dropping the flag
        // would shift every later string.
        if(passengers != null){
            parcel.writeInt(1)
            passengers!!.writeToParcel(parcel, 0)
        }else{
            parcel.writeInt(0)
        }
        parcel.writeString(promoCode)
        parcel.writeString(from)
        parcel.writeString(to)
        parcel.writeString(depart)
        parcel.writeString(returnDate)
    }

}
