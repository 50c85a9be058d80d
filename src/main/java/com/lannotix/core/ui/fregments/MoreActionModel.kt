/*
 * Holds a titled list of actions for a bottom sheet and serializes it by hand through Parcel.
 * writeToParcel and createFromParcel must keep the same order: title, action count, each
 * ActionModel, then the show-title flag as an int.
 */
package com.lannotix.core.ui.fregments

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import java.util.ArrayList

@Keep
data class MoreActionModel(
    val title: String = "",
    val actions: List<ActionModel>,
    val isShowTitle: Boolean = true
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        // Actions are written as a count followed by each item, without null markers
        parcel.writeInt(actions.size)
        for (action in actions) {
            action.writeToParcel(parcel, flags)
        }
        parcel.writeInt(if (isShowTitle) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MoreActionModel> {
        override fun createFromParcel(parcel: Parcel): MoreActionModel {
            // The title is written from a non-null String, so a null read means the parcel is out
            // of step and the !! throws.
            val title = parcel.readString()!!
            val size = parcel.readInt()
            val actions = ArrayList<ActionModel>(size)
            var index = 0
            // Reads exactly the count written earlier, and each ActionModel consumes its own
            // fields, so any change in that format shifts every value read after it.
            while (index != size) {
                actions.add(ActionModel.CREATOR.createFromParcel(parcel))
                index++
            }
            // Any nonzero int reads as true, matching the 1 or 0 that was written.
            return MoreActionModel(title, actions, parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<MoreActionModel?> {
            return arrayOfNulls(size)
        }
    }
}
