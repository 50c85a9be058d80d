/*
 * Holds a chat message's fields and hands out per-type editors, a flagger and a reactor, all keyed
 * by the message id. The type string, read through DataType.from, decides which editor is created,
 * and each typed getter returns null unless the type matches. Several getters substitute defaults
 * for missing values. The nested SyncState maps local sync progress to and from its JSON string.
 */
package com.syvavia.ekosdk;

import com.syvavia.ekosdk.internal.data.model.EkoMessageReactionMap;
import com.syvavia.ekosdk.internal.util.EkoGson;
import com.syvavia.ekosdk.messaging.data.DataType;
import com.google.common.base.MoreObjects;
import com.google.common.base.Objects;
import com.google.gson.JsonObject;

import java.util.Collections;
import java.util.List;

import org.bson.types.ObjectId;
import org.joda.time.DateTime;

public class EkoMessage extends EkoObject implements TaggedEkoObject, FlaggedEkoObject {

  private static final String TAG = EkoMessage.class.getName();

  /**
   * Shared instance with all default field values.
   */
  static final EkoMessage PROXY = new EkoMessage();

  /**
   * Each new instance gets a freshly generated ObjectId in hex, so a message has an id before any
   * server assigns one. setMessageId can replace it.
   */
  private String messageId = ObjectId.get().toHexString();
  private String channelId;
  private String userId;
  private String parentId;
  private String type;
  private int channelSegment;
  private int childrenNumber;
  private DateTime editedAt;
  private JsonObject data;
  private boolean isDeleted;
  private int readByCount;
  private int flagCount;
  private EkoTags tags;
  private EkoUser user;
  private SyncState syncState = SyncState.SYNCED;
  private EkoMessageReactionMap reactions;
  private int reactionCount;

  @Override
  public String getId() {
    return getMessageId();
  }

  public String getMessageId() {
    return messageId;
  }

  public void setMessageId(String messageId) {
    this.messageId = messageId;
  }

  public String getChannelId() {
    return channelId;
  }

  public void setChannelId(String channelId) {
    this.channelId = channelId;
  }

  public String getUserId() {
    return userId;
  }

  public void setUserId(String userId) {
    this.userId = userId;
  }

  public String getParentId() {
    return parentId;
  }

  public void setParentId(String parentId) {
    this.parentId = parentId;
  }

  public String getType() {
    return type;
  }

  public void setType(String type) {
    this.type = type;
  }

  public int getChannelSegment() {
    return channelSegment;
  }

  public void setChannelSegment(int channelSegment) {
    // The segment only moves forward. With a current value of 7, setting 5 keeps 7 and setting 9
    // stores 9, and no value can go below the initial 0.
    this.channelSegment = Math.max(this.channelSegment, channelSegment);
  }

  public int getChildrenNumber() {
    return childrenNumber;
  }

  public void setChildrenNumber(int childrenNumber) {
    this.childrenNumber = childrenNumber;
  }

  public DateTime getEditedAt() {
    return editedAt;
  }

  public void setEditedAt(DateTime editedAt) {
    this.editedAt = editedAt;
  }

  public JsonObject getData() {
    return data;
  }

  public <T> T getData(Class<T> kClass) {
    // Deserializes the stored JSON, including the injected messageId property, into the given
    // class through the shared Gson instance.
    return EkoGson.get().fromJson(getData(), kClass);
  }

  public void setData(JsonObject data) {
    // Writes the current messageId into the passed object itself, so the caller's JsonObject is
    // changed. Call setMessageId first, or the JSON carries the previous id.
    if (data != null) {
      data.addProperty("messageId", messageId);
    }
    this.data = data;
  }

  public boolean isDeleted() {
    return isDeleted;
  }

  public void setDeleted(boolean deleted) {
    isDeleted = deleted;
  }

  public int getReadByCount() {
    return readByCount;
  }

  public void setReadByCount(int readByCount) {
    this.readByCount = readByCount;
  }

  public int getFlagCount() {
    return flagCount;
  }

  public void setFlagCount(int flagCount) {
    this.flagCount = flagCount;
  }

  @Override
  public EkoTags getTags() {
    return tags;
  }

  public void setTags(EkoTags tags) {
    this.tags = tags;
  }

  public EkoMessageReactionMap getReactions() {
    // A null field yields a new empty map that is not stored, so changes made to it are lost.
    return reactions == null ? new EkoMessageReactionMap() : reactions;
  }

  public void setReactions(EkoMessageReactionMap reactions) {
    this.reactions = reactions;
  }

  public int getReactionCount() {
    return reactionCount;
  }

  public void setReactionCount(int reactionCount) {
    this.reactionCount = reactionCount;
  }

  public EkoUser getUser() {
    // Falls back to the shared EkoUser.PROXY, so this getter never returns null.
    return user != null ? user : EkoUser.PROXY;
  }

  public void setUser(EkoUser user) {
    this.user = user;
  }

  public SyncState getSyncState() {
    // Null reads as SYNCED, matching the field's default.
    return syncState != null ? syncState : SyncState.SYNCED;
  }

  public void setSyncState(SyncState syncState) {
    this.syncState = syncState;
  }

  public List<String> getMyReactions() {
    return Collections.emptyList();
  }

  @Override
  public boolean equals(Object o) {
    if (o == null) {
      return false;
    }

    if (o == this) {
      return true;
    }

    // Compares exact classes, so a subclass instance never equals a plain EkoMessage even when
    // every field matches.
    if (o.getClass() != getClass()) {
      return false;
    }

    EkoMessage rhs = (EkoMessage) o;
    // Compares raw fields rather than getter results, so a null user and one set to EkoUser.PROXY
    // differ here even though getUser returns the same value for both.
    return Objects.equal(messageId, rhs.messageId) &&
      Objects.equal(channelId, rhs.channelId) &&
      Objects.equal(userId, rhs.userId) &&
      Objects.equal(parentId, rhs.parentId) &&
      Objects.equal(type, rhs.type) &&
      Objects.equal(channelSegment, rhs.channelSegment) &&
      Objects.equal(childrenNumber, rhs.childrenNumber) &&
      Objects.equal(editedAt, rhs.editedAt) &&
      Objects.equal(data, rhs.data) &&
      Objects.equal(isDeleted, rhs.isDeleted) &&
      Objects.equal(readByCount, rhs.readByCount) &&
      Objects.equal(flagCount, rhs.flagCount) &&
      Objects.equal(tags, rhs.tags) &&
      Objects.equal(user, rhs.user) &&
      Objects.equal(syncState, rhs.syncState) &&
      Objects.equal(reactions, rhs.reactions) &&
      Objects.equal(reactionCount, rhs.reactionCount);
  }

  @Override
  public int hashCode() {
    // Hashes the same seventeen fields that equals compares, so equal messages get equal hashes.
    return Objects.hashCode(messageId,
      channelId,
      userId,
      parentId,
      type,
      channelSegment,
      childrenNumber,
      editedAt,
      data,
      isDeleted,
      readByCount,
      flagCount,
      tags,
      user,
      syncState,
      reactions,
      reactionCount);
  }

  @Override
  public String internalToString(MoreObjects.ToStringHelper helper) {
    helper
      .add("messageId", messageId)
      .add("channelId", channelId)
      .add("userId", userId)
      .add("parentId", parentId)
      .add("type", type)
      .add("channelSegment", channelSegment)
      .add("childrenNumber", childrenNumber)
      .add("editedAt", editedAt)
      .add("data", data)
      .add("isDeleted", isDeleted)
      .add("readByCount", readByCount)
      .add("flagCount", flagCount)
      .add("tags", tags)
      .add("user", user)
      .add("syncState", syncState)
      .add("reactions", reactions)
      .add("reactionCount", reactionCount);
    // Fields are appended first, then the parent finishes the string.
    return super.internalToString(helper);
  }

  public EkoTextMessageEditor getTextMessageEditor() {
    // Builds a new editor on every call. Any other type returns null rather than throwing.
    if (DataType.from(type) == DataType.TEXT) {
      return (EkoTextMessageEditor) getEditor();
    } else {
      return null;
    }
  }

  public EkoImageMessageEditor getImageMessageEditor() {
    if (DataType.from(type) == DataType.IMAGE) {
      return (EkoImageMessageEditor) getEditor();
    } else {
      return null;
    }
  }

  public EkoFileMessageEditor getFileMessageEditor() {
    if (DataType.from(type) == DataType.FILE) {
      return (EkoFileMessageEditor) getEditor();
    } else {
      return null;
    }
  }

  public EkoCustomMessageEditor getCustomMessageEditor() {
    if (DataType.from(type) == DataType.CUSTOM) {
      return (EkoCustomMessageEditor) getEditor();
    } else {
      return null;
    }
  }

  private EkoMessageEditor getEditor() {
    // Maps the type to the matching editor subclass for the current message id. Any other DataType
    // yields null.
    switch (DataType.from(type)) {
      case TEXT:
        return new EkoTextMessageEditor(getMessageId());
      case FILE:
        return new EkoFileMessageEditor(getMessageId());
      case IMAGE:
        return new EkoImageMessageEditor(getMessageId());
      case CUSTOM:
        return new EkoCustomMessageEditor(getMessageId());
      default:
        return null;
    }
  }

  /**
   * Each call returns a new flagger for this message's id.
   */
  public EkoMessageFlagger report() {
    return new EkoMessageFlagger(getMessageId());
  }

  public EkoMessageReactor react() {
    return new EkoMessageReactor(getMessageId());
  }

  /**
   * Always false for this class.
   */
  @Override
  public boolean isFlaggedByMe() {
    return false;
  }

  public enum SyncState {
    CREATED("created"),
    SYNCING("syncing"),
    SYNCED("synced"),
    FAILED("failed");

    final String json;

    SyncState(String json) {
      this.json = json;
    }

    /**
     * Null maps to the SYNCED string, mirroring the field default.
     */
    public static String toJson(SyncState state) {
      if (state != null) {
        return state.json;
      } else {
        return SYNCED.json;
      }
    }

    public static SyncState fromJson(String json) {
      // Scans the four states in order. An unknown or null string falls back to SYNCED instead of
      // failing.
      for (SyncState state : SyncState.values()) {
        if (state.json.equals(json)) {
          return state;
        }
      }
      return SYNCED;
    }
  }
}
