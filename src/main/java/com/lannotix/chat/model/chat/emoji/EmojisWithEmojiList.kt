/*
 * Pairs an emoji table with its list of emoji entries and parcels them as one flat record: the
 * list size, each entry back to back, then the table's four strings. Reading relies on that exact
 * layout, since no marker separates entries and the table's fields start right after the last
 * entry.
 */
package com.lannotix.chat.model.chat.emoji

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.google.errorprone.annotations.Keep

@Keep
class EmojisWithEmojiList(
    val emojiList: List<EmojiListData>,
    val emojisTableData: EmojisTableData
) : Parcelable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EmojisWithEmojiList) return false
        if (emojiList != other.emojiList) return false
        if (emojisTableData != other.emojisTableData) return false
        return true
    }

    override fun hashCode(): Int {
        var result = emojiList.hashCode()
        result = 31 * result + emojisTableData.hashCode()
        return result
    }

    override fun toString(): String {
        return "EmojisWithEmojiList(emojiList=$emojiList, emojisTableData=$emojisTableData)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Size followed by each element's contents, without per-item markers
        parcel.writeInt(emojiList.size)
        for (data in emojiList) {
            data.writeToParcel(parcel, flags)
        }
        // Written after the list, so the reader must consume every list entry before it reaches
        // the table fields.
        emojisTableData.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EmojisWithEmojiList> {
        override fun createFromParcel(parcel: Parcel): EmojisWithEmojiList {
            val size = parcel.readInt()
            // A negative size read here would make the ArrayList constructor throw
            // IllegalArgumentException.
            val list = ArrayList<EmojiListData>(size)
            for (i in 0 until size) {
                // Each entry is rebuilt by the creator that parcelableCreator returns for
                // EmojiListData, which must read exactly what its writeToParcel wrote, or the
                // table fields that follow are misread.
                list.add(parcelableCreator<EmojiListData>().createFromParcel(parcel))
            }
            return EmojisWithEmojiList(
                list,
                EmojisTableData.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<EmojisWithEmojiList?> {
            return arrayOfNulls(size)
        }
    }
}
