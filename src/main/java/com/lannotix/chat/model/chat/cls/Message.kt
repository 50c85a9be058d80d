/*
 * Holds one chat message as a Moshi JSON model that can also be passed through Android Parcels,
 * along with its nested sender, file, link preview, thumbnail, reaction and translation types.
 * Secondary constructors copy data from the chat client's own model classes into these types,
 * converting nested objects one by one. Each writeToParcel has a matching createFromParcel that
 * reads values back in exactly the same order. Each nullable field that is not a string or string
 * list is preceded by an int flag: 0 for null, 1 for present. Helper predicates at the end
 * classify a message by its type strings and its sender.
 */
package com.lannotix.chat.model.chat.cls

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.lannotix.chat.currentUserId
import com.lannotix.chat.models.OgMetaData
import com.lannotix.chat.models.OgMetaImage
import com.lannotix.chat.toChatMember
import com.squareup.moshi.JsonClass

/**
 * Nearly every field is nullable but has a non-null default, so JSON or parcel input can still
 * leave any of them null except parentMessageId, which must always hold a string. The conversion
 * constructor below always builds a FileData object; when the client message has no file data,
 * every field of it is null. Thumbnails fall back to an empty list, while mentionedUsers and
 * reactions stay null when the source lists are null.
 */
@JsonClass(generateAdapter = true)
@Keep
data class Message(
    var fileData: FileData? = null,
    var messageId: String? = "",
    var messageType: String? = "",
    var customType: String? = "",
    val customMetaType: String? = "",
    var channelUrl: String? = "",
    var sender: Sender? = null,
    var metadata: Map<String, String>? = null,
    var thumbnails: List<Thumbnails>? = emptyList(),
    var mentionType: String? = "",
    var mentionedUsers: List<Member>? = emptyList(),
    var createdAt: Long? = 0,
    var updatedAt: Long? = 0,
    var data: String? = "",
    var messageText: String? = "",
    var requestId: String? = "",
    var parentMessageId: String = "",
    var parentMessageText: String? = "",
    var ogMetaData: OGMetaData? = null,
    var reactions: List<Reactions>? = emptyList(),
    var sendingStatus: String? = "succeeded",
    var undeliverMemberCount: Int? = 0,
    var unreadMemberCount: Int? = 0,
    var isPinned: Boolean? = false
) : Parcelable {

  /**
   * Translation is parcelled as two strings followed by an int, and both strings must be non-null
   * when read back.
   */
  @Keep
  data class Translation(
      val language: String,
      val translatedText: String,
      val isAvailable: Boolean
  ): Parcelable {
    override fun describeContents(): Int {
      return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
      dest.writeString(language)
      dest.writeString(translatedText)
      // The boolean is stored as an int, 1 for true and 0 for false, and the reader treats any
      // non-zero value as true.
      dest.writeInt(if (isAvailable) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<Translation> {
      /**
       * The !! assertions make reading throw a NullPointerException if either string arrives as
       * null. The non-null constructor parameters keep the write side from producing that.
       */
      override fun createFromParcel(parcel: Parcel): Translation {
        return Translation(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt() != 0
        )
      }

      override fun newArray(size: Int): Array<Translation?> {
        return arrayOfNulls(size)
      }
    }

  }

  // Constructor for converting chat client message entity to the message entity
  constructor(baseMessage: com.lannotix.chat.models.Message) : this(
      fileData = FileData(
          baseMessage.fileData?.url,
          baseMessage.fileData?.name,
          baseMessage.fileData?.type,
          baseMessage.fileData?.size,
          baseMessage.fileData?.data
      ),
      messageId = baseMessage.messageId,
      messageType = baseMessage.messageType,
      customType = baseMessage.customType,
      customMetaType = baseMessage.customMetaType,
      channelUrl = baseMessage.channelUrl,
      sender = baseMessage.sender?.let {
        // Each nested client object is converted through its matching secondary constructor.
        // mentionType is turned into text with toString, whatever type the client model uses. The
        // client's unDeliverMemberCount lands in undeliverMemberCount.
        Sender(it)
      },
      metadata = baseMessage.metadata,
      thumbnails = baseMessage.thumbnails?.map { Thumbnails(it) } ?: listOf(),
      mentionType = baseMessage.mentionType.toString(),
      mentionedUsers = baseMessage.mentionedUsers?.map { it.toChatMember() },
      createdAt = baseMessage.createdAt,
      updatedAt = baseMessage.updatedAt,
      data = baseMessage.data,
      messageText = baseMessage.messageText,
      requestId = baseMessage.requestId,
      parentMessageId = baseMessage.parentMessageId,
      parentMessageText = baseMessage.parentMessageText,
      ogMetaData = baseMessage.ogMetaData?.let { OGMetaData(it) },
      reactions = baseMessage.reactions?.map { Reactions(it) },
      sendingStatus = baseMessage.sendingStatus,
      undeliverMemberCount = baseMessage.unDeliverMemberCount,
      unreadMemberCount = baseMessage.unreadMemberCount,
      isPinned = baseMessage.isPinned
  )

  /**
   * Builds a new Message whose FileData, Sender, OGMetaData, Thumbnails and Reactions are fresh
   * data-class copies, so reassigning their var fields leaves the original untouched. The copy is
   * only one level deep: metadata and mentionedUsers are the same references as in the original,
   * OGMetaData.copy keeps the same image object, and each Reactions copy shares its userIds list.
   */
  fun deepCopy(): Message {
    return Message(
        fileData = fileData?.copy(),
        messageId = messageId,
        messageType = messageType,
        customType = customType,
        customMetaType = customMetaType,
        channelUrl = channelUrl,
        sender = sender?.copy(),
        metadata = metadata,
        thumbnails = thumbnails?.map { it.copy() },
        mentionType = mentionType,
        mentionedUsers = mentionedUsers,
        createdAt = createdAt,
        updatedAt = updatedAt,
        data = data,
        messageText = messageText,
        requestId = requestId,
        parentMessageId = parentMessageId,
        parentMessageText = parentMessageText,
        ogMetaData = ogMetaData?.copy(),
        reactions = reactions?.map { it.copy() },
        sendingStatus = sendingStatus,
        undeliverMemberCount = undeliverMemberCount,
        unreadMemberCount = unreadMemberCount,
        isPinned = isPinned
    )
  }


  /**
   * The conversion constructor turns the client's metadata into text with toString, so metaData
   * holds that textual form rather than structured data. role is "member" only when no role is
   * passed. Conversion copies the client role as it is.
   */
  @JsonClass(generateAdapter = true)
  @Keep
  data class Sender(
      var userId: String? = "",
      var nickname: String? = "",
      var profileUrl: String? = "",
      var metaData: String? = "",
      var role: String? = "member"
  ) : Parcelable {
    // Constructor for converting chat client sender entity to the sender entity
    constructor(chatClientSender: com.lannotix.chat.models.Sender) : this(
        userId = chatClientSender.userId,
        nickname = chatClientSender.nickname,
        profileUrl = chatClientSender.profileUrl,
        metaData = chatClientSender.metadata.toString(),
        role = chatClientSender.role
    )

    /**
     * Matches "OPERATOR" in any letter case, so "operator" and "Operator" both count. A null role
     * gives false.
     */
    fun isOperator(): Boolean {
      return role.equals("OPERATOR", ignoreCase = true)
    }

    override fun describeContents(): Int {
      return 0
    }

    /**
     * Writes five strings in field order. writeString already encodes null, so no presence flags
     * are needed, and createFromParcel reads them back by position in the same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
      dest.writeString(userId)
      dest.writeString(nickname)
      dest.writeString(profileUrl)
      dest.writeString(metaData)
      dest.writeString(role)
    }

    companion object CREATOR : Parcelable.Creator<Sender> {
      override fun createFromParcel(parcel: Parcel): Sender {
        return Sender(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )
      }

      override fun newArray(size: Int): Array<Sender?> {
        return arrayOfNulls(size)
      }
    }
  }

  /**
   * The fields are vals, so changing file data means replacing the whole object, for example with
   * copy.
   */
  @JsonClass(generateAdapter = true)
  @Keep
  data class FileData(
      val url: String? = "",
      val name: String? = "",
      val type: String? = "",
      val size: Int? = 0,
      val data: String? = ""
  ) : Parcelable {
    override fun describeContents(): Int {
      return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
      dest.writeString(url)
      dest.writeString(name)
      dest.writeString(type)
      val size = this.size
      // Example: a size of 2048 is written as the ints 1 and 2048, while a null size is written as
      // a single 0.
      if (size == null) {
        dest.writeInt(0)
      } else {
        dest.writeInt(1)
        dest.writeInt(size)
      }
      dest.writeString(data)
    }

    companion object CREATOR : Parcelable.Creator<FileData> {
      /**
       * The flag read for size sits between the third and the last string read. Kotlin evaluates
       * the arguments left to right, which keeps the reads in the order they were written.
       */
      override fun createFromParcel(parcel: Parcel): FileData {
        return FileData(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString()
        )
      }

      override fun newArray(size: Int): Array<FileData?> {
        return arrayOfNulls(size)
      }
    }
  }

  /**
   * The conversion constructor does not set type, so converted previews keep the default empty
   * string there. The image is converted only when the client preview has one.
   */
  @JsonClass(generateAdapter = true)
  @Keep
  data class OGMetaData(
      var title: String? = "",
      var description: String? = "",
      var url: String? = "",
      var image: OGMetaImage? = null,
      var type: String? = ""
  ) : Parcelable {
    // Constructor for converting chat client OG metadata entity to the OG metadata entity
    constructor(chatClientOgMetadata: OgMetaData) : this(
        title = chatClientOgMetadata.title,
        description = chatClientOgMetadata.description,
        url = chatClientOgMetadata.url,
        image = chatClientOgMetadata.ogMetaImage?.let { OGMetaImage(it) }
    )

    override fun describeContents(): Int {
      return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
      dest.writeString(title)
      dest.writeString(description)
      dest.writeString(url)
      // The image is written inline into the same parcel after its presence flag, so OGMetaImage's
      // write and read order become part of this class's layout, and type follows the image's
      // values.
      val image = this.image
      if (image == null) {
        dest.writeInt(0)
      } else {
        dest.writeInt(1)
        image.writeToParcel(dest, flags)
      }
      dest.writeString(type)
    }

    companion object CREATOR : Parcelable.Creator<OGMetaData> {
      override fun createFromParcel(parcel: Parcel): OGMetaData {
        return OGMetaData(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else OGMetaImage.CREATOR.createFromParcel(parcel),
            parcel.readString()
        )
      }

      override fun newArray(size: Int): Array<OGMetaData?> {
        return arrayOfNulls(size)
      }
    }
  }

  /**
   * url has no default, so Kotlin callers must pass it; width and height default to 0.
   */
  @JsonClass(generateAdapter = true)
  @Keep
  data class OGMetaImage(
      var url: String?,
      var width: Int? = 0,
      var height: Int? = 0
  ) : Parcelable {
    // Constructor for converting chat client OG image entity to the OG image entity
    constructor(chatClientOgMetaImage: OgMetaImage) : this(
        url = chatClientOgMetaImage.url,
        width = chatClientOgMetaImage.width,
        height = chatClientOgMetaImage.height
    )

    override fun describeContents(): Int {
      return 0
    }

    /**
     * Width and height each get their own flag. A full image writes url, 1, width, 1, height, and
     * an image with both sizes null writes url, 0, 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
      dest.writeString(url)
      val width = this.width
      if (width == null) {
        dest.writeInt(0)
      } else {
        dest.writeInt(1)
        dest.writeInt(width)
      }
      val height = this.height
      if (height == null) {
        dest.writeInt(0)
      } else {
        dest.writeInt(1)
        dest.writeInt(height)
      }
    }

    companion object CREATOR : Parcelable.Creator<OGMetaImage> {
      override fun createFromParcel(parcel: Parcel): OGMetaImage {
        return OGMetaImage(
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt()
        )
      }

      override fun newArray(size: Int): Array<OGMetaImage?> {
        return arrayOfNulls(size)
      }
    }
  }

  /**
   * Field order is url, real_width, width, height, real_height, and both the writer and the
   * positional reader follow it. Reordering the constructor parameters would swap values read back
   * from a parcel without any error.
   */
  @JsonClass(generateAdapter = true)
  @Keep
  data class Thumbnails(
      var url: String? = "",
      var real_width: Int? = 0,
      var width: Int? = 0,
      var height: Int? = 0,
      var real_height: Int? = 0
  ) : Parcelable {
    // Constructor for converting chat client thumbnails entity to the thumbnails entity
    constructor(chatClientThumbnail: com.lannotix.chat.models.Thumbnails) : this(
        url = chatClientThumbnail.url,
        real_width = chatClientThumbnail.real_width,
        width = chatClientThumbnail.width,
        height = chatClientThumbnail.height,
        real_height = chatClientThumbnail.real_height
    )

    override fun describeContents(): Int {
      return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
      dest.writeString(url)
      val real_width = this.real_width
      if (real_width == null) {
        dest.writeInt(0)
      } else {
        dest.writeInt(1)
        dest.writeInt(real_width)
      }
      val width = this.width
      if (width == null) {
        dest.writeInt(0)
      } else {
        dest.writeInt(1)
        dest.writeInt(width)
      }
      val height = this.height
      if (height == null) {
        dest.writeInt(0)
      } else {
        dest.writeInt(1)
        dest.writeInt(height)
      }
      val real_height = this.real_height
      if (real_height == null) {
        dest.writeInt(0)
      } else {
        dest.writeInt(1)
        dest.writeInt(real_height)
      }
    }

    companion object CREATOR : Parcelable.Creator<Thumbnails> {
      override fun createFromParcel(parcel: Parcel): Thumbnails {
        return Thumbnails(
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt()
        )
      }

      override fun newArray(size: Int): Array<Thumbnails?> {
        return arrayOfNulls(size)
      }
    }
  }

  @JsonClass(generateAdapter = true)
  @Keep
  data class Reactions(
      var key: String? = "",
      var userIds: List<String>? = emptyList(),
      var updatedAt: Long? = 0
  ) : Parcelable {
    // Constructor for converting chat client reaction entity to the reaction entity
    constructor(chatClientReaction: com.lannotix.chat.models.Reactions) : this(
        key = chatClientReaction.key,
        userIds = chatClientReaction.userIds,
        updatedAt = chatClientReaction.updatedAt
    )

    override fun describeContents(): Int {
      return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
      dest.writeString(key)
      // writeStringList writes -1 as the length for a null list, and createStringArrayList returns
      // null for that marker. A null userIds therefore survives the round trip without a separate
      // flag.
      dest.writeStringList(userIds)
      val updatedAt = this.updatedAt
      if (updatedAt == null) {
        dest.writeInt(0)
      } else {
        dest.writeInt(1)
        // updatedAt takes a flag int and then a long. For example, 0 is written as 1 then 0L, and
        // null as a single 0.
        dest.writeLong(updatedAt)
      }
    }

    companion object CREATOR : Parcelable.Creator<Reactions> {
      override fun createFromParcel(parcel: Parcel): Reactions {
        return Reactions(
            parcel.readString(),
            parcel.createStringArrayList(),
            if (parcel.readInt() == 0) null else parcel.readLong()
        )
      }

      override fun newArray(size: Int): Array<Reactions?> {
        return arrayOfNulls(size)
      }
    }
  }


  /**
   * Reads a Message in the exact sequence writeToParcel produces. A field added on one side must
   * be added at the same position on the other, or every later read shifts and returns wrong
   * values or fails.
   */
  companion object CREATOR : Parcelable.Creator<Message> {
    /**
     * The suppression covers the cast of the map built from nullable entries to Map<String,
     * String>.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createFromParcel(parcel: Parcel): Message {
      val fileData = if (parcel.readInt() == 0) null else FileData.CREATOR.createFromParcel(parcel)
      val messageId = parcel.readString()
      val messageType = parcel.readString()
      val customType = parcel.readString()
      val customMetaType = parcel.readString()
      val channelUrl = parcel.readString()
      val sender = if (parcel.readInt() == 0) null else Sender.CREATOR.createFromParcel(parcel)
      val metadata: Map<String, String>?
      if (parcel.readInt() == 0) {
        metadata = null
      } else {
        val count = parcel.readInt()
        // LinkedHashMap keeps the pairs in the order they were written. readString can return
        // null, hence the nullable entry types before the unchecked cast.
        val entries = LinkedHashMap<String?, String?>(count)
        for (i in 0 until count) {
          // The key is read before the value because the index expression is evaluated before the
          // right-hand side. This matches the key-then-value order of the writer.
          entries[parcel.readString()] = parcel.readString()
        }
        metadata = entries as Map<String, String>
      }
      val thumbnails: ArrayList<Thumbnails>?
      if (parcel.readInt() == 0) {
        thumbnails = null
      } else {
        val count = parcel.readInt()
        thumbnails = ArrayList(count)
        for (i in 0 until count) {
          thumbnails.add(Thumbnails.CREATOR.createFromParcel(parcel))
        }
      }
      val mentionType = parcel.readString()
      val mentionedUsers: ArrayList<Member>?
      if (parcel.readInt() == 0) {
        mentionedUsers = null
      } else {
        val count = parcel.readInt()
        mentionedUsers = ArrayList(count)
        for (i in 0 until count) {
          // Each mentioned user is read with Member's own creator, so this must mirror whatever
          // Member.writeToParcel emits.
          mentionedUsers.add(Member.CREATOR.createFromParcel(parcel))
        }
      }
      val createdAt = if (parcel.readInt() == 0) null else parcel.readLong()
      val updatedAt = if (parcel.readInt() == 0) null else parcel.readLong()
      val data = parcel.readString()
      val messageText = parcel.readString()
      val requestId = parcel.readString()
      // parentMessageId is read as a nullable string and asserted with !! when the Message is
      // built. The writer always stores a non-null string for it.
      val parentMessageId = parcel.readString()
      val parentMessageText = parcel.readString()
      val ogMetaData = if (parcel.readInt() == 0) null else OGMetaData.CREATOR.createFromParcel(parcel)
      val reactions: ArrayList<Reactions>?
      if (parcel.readInt() == 0) {
        reactions = null
      } else {
        val count = parcel.readInt()
        reactions = ArrayList(count)
        for (i in 0 until count) {
          reactions.add(Reactions.CREATOR.createFromParcel(parcel))
        }
      }
      val sendingStatus = parcel.readString()
      val undeliverMemberCount = if (parcel.readInt() == 0) null else parcel.readInt()
      val unreadMemberCount = if (parcel.readInt() == 0) null else parcel.readInt()
      // isPinned uses two ints, a presence flag and then the value: true writes 1,1, false writes
      // 1,0, and null writes 0 alone.
      val isPinned = if (parcel.readInt() == 0) null else parcel.readInt() != 0
      // Arguments are passed by position, so their order must follow the primary constructor's
      // parameter list.
      return Message(
          fileData,
          messageId,
          messageType,
          customType,
          customMetaType,
          channelUrl,
          sender,
          metadata,
          thumbnails,
          mentionType,
          mentionedUsers,
          createdAt,
          updatedAt,
          data,
          messageText,
          requestId,
          parentMessageId!!,
          parentMessageText,
          ogMetaData,
          reactions,
          sendingStatus,
          undeliverMemberCount,
          unreadMemberCount,
          isPinned
      )
    }

    override fun newArray(size: Int): Array<Message?> {
      return arrayOfNulls(size)
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  /**
   * Lists and the map are written as flag, count, then elements. An empty list writes 1 and 0 and
   * comes back as an empty list, not null, while a null list writes just 0. Example: the default
   * empty thumbnails list produces the ints 1, 0.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    val fileData = this.fileData
    if (fileData == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      fileData.writeToParcel(dest, flags)
    }
    dest.writeString(messageId)
    dest.writeString(messageType)
    dest.writeString(customType)
    dest.writeString(customMetaType)
    dest.writeString(channelUrl)
    val sender = this.sender
    if (sender == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      sender.writeToParcel(dest, flags)
    }
    val metadata = this.metadata
    if (metadata == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      // The size goes before the pairs so the reader knows how many key and value reads follow.
      dest.writeInt(metadata.size)
      for ((key, value) in metadata) {
        dest.writeString(key)
        dest.writeString(value)
      }
    }
    val thumbnails = this.thumbnails
    if (thumbnails == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      dest.writeInt(thumbnails.size)
      for (thumbnail in thumbnails) {
        thumbnail.writeToParcel(dest, flags)
      }
    }
    // Plain strings go without a flag because writeString encodes null itself.
    dest.writeString(mentionType)
    val mentionedUsers = this.mentionedUsers
    if (mentionedUsers == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      dest.writeInt(mentionedUsers.size)
      for (member in mentionedUsers) {
        member.writeToParcel(dest, flags)
      }
    }
    val createdAt = this.createdAt
    if (createdAt == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      dest.writeLong(createdAt)
    }
    val updatedAt = this.updatedAt
    if (updatedAt == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      dest.writeLong(updatedAt)
    }
    dest.writeString(data)
    dest.writeString(messageText)
    dest.writeString(requestId)
    // parentMessageId is non-nullable, which is what the !! on the read side relies on.
    dest.writeString(parentMessageId)
    dest.writeString(parentMessageText)
    val ogMetaData = this.ogMetaData
    if (ogMetaData == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      ogMetaData.writeToParcel(dest, flags)
    }
    val reactions = this.reactions
    if (reactions == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      dest.writeInt(reactions.size)
      for (reaction in reactions) {
        reaction.writeToParcel(dest, flags)
      }
    }
    dest.writeString(sendingStatus)
    val undeliverMemberCount = this.undeliverMemberCount
    if (undeliverMemberCount == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      dest.writeInt(undeliverMemberCount)
    }
    val unreadMemberCount = this.unreadMemberCount
    if (unreadMemberCount == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      dest.writeInt(unreadMemberCount)
    }
    val isPinned = this.isPinned
    if (isPinned == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      // Written after the flag as 1 for true and 0 for false, the pairing that createFromParcel
      // decodes.
      dest.writeInt(if (isPinned) 1 else 0)
    }
  }

  /**
   * The comparisons are exact and case-sensitive, and a null messageType matches none of them.
   */
  fun isControlMessage() = messageType == "CONTROL"
  fun isAdminMessage() = messageType == "ADMM"
  /**
   * Both conditions must hold, so a "META" message with any other customMetaType is not counted
   * here.
   */
  fun isTransferPoints() = messageType == "META" && customMetaType == "REWARD"

  /**
   * True only when customType is not "groupConversation" and Sender.isOperator holds. A null
   * sender gives false, and a null customType counts as not a group conversation.
   */
  fun isAdminMessageSentByUserNonGroupChat(): Boolean {
    return this.customType != "groupConversation" && this.sender?.isOperator() == true
  }

  fun isSentByUser() : Boolean {
    // Admin messages never count as sent by the user
    if (this.isAdminMessage()) {
      return false
    }
    // With no sender the left side is null, so such a message counts as sent by the user only if
    // currentUserId() also returns null.
    return this.sender?.userId == currentUserId()
  }

}
