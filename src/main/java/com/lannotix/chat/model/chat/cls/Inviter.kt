package com.lannotix.chat.model.chat.cls

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import kotlin.jvm.JvmField

/**
 * Data class holding the user information of a group channel inviter.
 */
@JsonClass(generateAdapter = true)
@Keep
data class Inviter(
    val userId: String,
    val nickname: String,
    val profileUrl: String,
    val metadata: Map<String, String>
) : Parcelable {
    /**
     * Returns descriptive information about the contents of this parcelable instance.
     */
    override fun describeContents(): Int {
        // Zero means the parcel carries no file descriptors.
        return 0
    }

    /**
     * Flattens this object in to a parcel.
     * @param dest The destination parcel.
     * @param flags The additional flags.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The write order is the parcel format. createFromParcel reads the fields in exactly this
        // sequence.
        dest.run {
            writeString(userId)
            writeString(nickname)
            writeString(profileUrl)
            // Metadata is flattened as a count followed by alternating key and value strings. An
            // empty map writes just 0.
            writeInt(metadata.size)
            for ((key, value) in metadata) {
                writeString(key)
                writeString(value)
            }
        }
    }

    class Creator : Parcelable.Creator<Inviter> {
        /**
         * Simply constructs an Inviter object from a parcel.
         * @param source The source parcel.
         * @return A Inviter object.
         */
        override fun createFromParcel(source: Parcel): Inviter {
            // The three strings were written from non-null properties, so null here means the
            // parcel was not written by writeToParcel.
            val userId = source.readString()!!
            val nickname = source.readString()!!
            val profileUrl = source.readString()!!
            val size = source.readInt()
            // LinkedHashMap keeps the entries in the order they were written. Sizing it with the
            // count avoids rehashing while filling.
            val metadata = LinkedHashMap<String?, String?>(size).apply {
                repeat(size) {
                    put(source.readString(), source.readString())
                }
            }
            @Suppress("UNCHECKED_CAST")
            return Inviter(userId, nickname, profileUrl, metadata as Map<String, String>)
        }

        /**
         * Constructs an array of Inviter instances.
         * @param size The source size.
         * @return An array of Inviter objects.
         */
        override fun newArray(size: Int): Array<Inviter?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * Android finds a Parcelable's creator through a static field named CREATOR. JvmField
         * exposes this property as that field.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Inviter> = Inviter.Creator()
    }
}
