/*
 * Holds one page of chat members together with the response's next value. It is converted to JSON
 * by MembersListResponseJsonAdapter and written to a Parcel by hand.
 */
package com.lannotix.chat.model.chat.cls

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * Data Class for a list of members of a chat
 *
 * @see Member
 * @param members List of members
 * @param next Value of the response's "next" field
 */
@Keep
@JsonClass(generateAdapter = true)
data class MembersListResponse constructor(
    val members: List<Member>,
    val next: String
): Parcelable {
    
    /**
     * Each member of the other package's response goes through Member's converting constructor,
     * and next is copied as is.
     */
    constructor(membersResponse: com.lannotix.chat.models.MembersListResponse): this(
        membersResponse.members.map { Member( it) },
        membersResponse.next
    )
    
    override fun describeContents(): Int = 0
    
    /**
     * The layout is the member count, each Member in turn, then next, and createFromParcel must
     * read in this exact order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(members.size)
        members.forEach {
            it.writeToParcel(dest, flags)
        }
        dest.writeString(next)
    }
    
    class Creator: Parcelable.Creator<MembersListResponse> {
    
        override fun createFromParcel(parcel: Parcel): MembersListResponse {
            val size = parcel.readInt()
            val list = ArrayList<Member>(size)
            repeat(size) {
                list.add(Member.CREATOR.createFromParcel(parcel))
            }
            // next is read last and asserted non-null, matching the non-null String written.
            return MembersListResponse(list, parcel.readString()!!)
        }
    
        override fun newArray(size: Int): Array<MembersListResponse?> = arrayOfNulls(size)
    
    }
    
    companion object {
        
        @JvmField
        val CREATOR: Parcelable.Creator<MembersListResponse> = Creator()
        
    }
    
}
