/*
 * Room and Parcelable model of a passenger with nullable fields, plus two derived values that Room
 * leaves out of the table.
 */
package com.lannotix.postbooking.boardingPass.db

import android.os.Parcelable
import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.Ignore
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
@Entity(tableName = "Passenger")
data class Passenger(
        var id: String? = null,
        var type: String? = null,
        var fullName: String? = null,
        var firstName: String? = null,
        var lastName: String? = null
) : Parcelable {
    @Ignore
    val isInfant = type.equals("INFT", true)

    /**
     * A null part shows up as the text "null", for example "null_ADT".
     */
    @Ignore
    val unique: String = "${id}_$type"
}
