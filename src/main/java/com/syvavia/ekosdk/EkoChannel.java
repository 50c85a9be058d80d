/*
 * Models a chat channel as a mutable bean that compares, hashes and prints by its data. It also
 * holds enums that map channel kinds to and from their API strings, and an immutable option set
 * for creating channels. Each new instance starts with a generated id, which setChannelId may
 * replace. The helper factories pass the current id to new message, membership, moderation and
 * notification objects. Equality and hashing read the stored fields, so changing one after the
 * channel is put in a hash-based collection stops it from being found there.
 */
package com.syvavia.ekosdk;

import com.syvavia.ekosdk.internal.org.immutables.value.EkoImmutableValueStyle;
import com.syvavia.ekosdk.membership.EkoChannelParticipation;
import com.syvavia.ekosdk.messaging.EkoMessageCreator;
import com.syvavia.ekosdk.moderation.EkoChannelModeration;
import com.google.common.base.Objects;
import com.google.common.collect.FluentIterable;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Set;

import org.bson.types.ObjectId;
import org.immutables.value.Value;
import org.joda.time.DateTime;

/**
 * An Eko chat channel.
 */
public class EkoChannel extends EkoObject implements TaggedEkoObject {

    /**
     * These are the kinds allowed when creating a channel. Each constant reuses the matching Type
     * string, so the two enums share one spelling.
     */
    public enum CreationType {

        STANDARD(Type.STANDARD.json),
        PRIVATE(Type.PRIVATE.json);

        final String json;

        CreationType(String json) {
            this.json = json;
        }

        public final String getApiKey() {
            return json;
        }

        /**
         * Input that matches no constant, including null, falls back to STANDARD, because equals
         * is called on the stored string. For example "broadcast" yields STANDARD here, since
         * broadcast is not a creation type.
         */
        public static CreationType fromJson(String json) {
            for (CreationType value : CreationType.values()) {
                if (value.json.equals(json)) {
                    return value;
                }
            }
            return STANDARD;
        }

    }

    /**
     * Enum representing the type of channel.
     */
    public enum Type {
        STANDARD("standard"),
        PRIVATE("private"),
        BROADCAST("broadcast"),
        CONVERSATION("conversation");

        final String json;

        Type(String json) {
            this.json = json;
        }

        public final String getApiKey() {
            return json;
        }

        /**
         * Same fallback as CreationType: any unmatched string, null included, becomes STANDARD
         * rather than an error.
         */
        public static Type fromJson(String json) {
            for (Type value : Type.values()) {
                if (value.json.equals(json)) {
                    return value;
                }
            }
            return STANDARD;
        }

        /**
         * Returns an immutable set holding all four constants.
         */
        public static Set<Type> getAllChannelTypes() {
            return FluentIterable.from(Type.values()).toSet();
        }
    }

    /**
     * Each getter returns null when its field was not set on the builder. The SerializedName keys
     * are the JSON field names Gson uses.
     */
    @EkoImmutableValueStyle
    @Value.Immutable
    public interface CreateOption {

        @SerializedName("displayName")
        String getDisplayName();

        @SerializedName("metadata")
        JsonObject getMetadata();

        @SerializedName("tags")
        EkoTags getTags();

        @SerializedName("userIds")
        List<String> getUserIds();

        /**
         * CreateOptionBuilder's constructor throws unless the instance is this class, so options
         * are built only through this builder.
         */
        class Builder extends CreateOptionBuilder {
            Builder() {
            }
        }

    }

  /**
   * An option with no field set, so every getter on it returns null.
   */
  private static CreateOption NONE = new CreateOption.Builder().build();

  /**
   * Made through the public constructor, so it carries its own generated id.
   */
  static final EkoChannel PROXY = new EkoChannel();

  private String channelId;
  private String channelType;
  private String displayName;
  private JsonObject metadata;
  private boolean isDistinct;
  private int messageCount;
  private boolean isRateLimited;
  private boolean isMuted;

  private DateTime lastActivity;

  private int memberCount;
  private EkoTags tags;

  /**
   * ObjectId.get() produces a fresh id on each call, and toHexString renders it as 24 hex
   * characters.
   */
  public EkoChannel() {
    this.channelId = ObjectId.get().toHexString();
  }

  @Override
  public String getId() {
    return getChannelId();
  }

  public String getChannelId() {
    return channelId;
  }

  public void setChannelId(String channelId) {
    this.channelId = channelId;
  }

  public String getChannelType() {
    return channelType;
  }

  public void setChannelType(String channelType) {
    this.channelType = channelType;
  }

  public String getDisplayName() {
    return displayName;
  }

  public void setDisplayName(String displayName) {
    this.displayName = displayName;
  }

  public JsonObject getMetadata() {
    return metadata;
  }

  public void setMetadata(JsonObject metadata) {
    this.metadata = metadata;
  }

  public boolean isDistinct() {
    return isDistinct;
  }

  public void setDistinct(boolean distinct) {
    isDistinct = distinct;
  }

  public int getMessageCount() {
    return messageCount;
  }

  public void setMessageCount(int messageCount) {
    this.messageCount = messageCount;
  }

  public boolean isRateLimited() {
    return isRateLimited;
  }

  public void setRateLimited(boolean rateLimited) {
    isRateLimited = rateLimited;
  }

  public boolean isMuted() {
    return isMuted;
  }

  public void setMuted(boolean muted) {
    isMuted = muted;
  }

  public DateTime getLastActivity() {
    return lastActivity;
  }

  public void setLastActivity(DateTime lastActivity) {
    this.lastActivity = lastActivity;
  }

  public int getMemberCount() {
    return memberCount;
  }

  public void setMemberCount(int memberCount) {
    this.memberCount = memberCount;
  }

  @Override
  public EkoTags getTags() {
      return tags;
    }

  public void setTags(EkoTags tags) {
    this.tags = tags;
  }


  @Override
  public boolean equals(Object o) {
    if (o == null) {
      return false;
    }
    if (o == this) {
      return true;
    }
    // Comparing exact classes means a subclass instance never equals a plain EkoChannel, even when
    // all fields match.
    if (o.getClass() != getClass()) {
      return false;
    }

    EkoChannel cmp = (EkoChannel) o;

    // The unread count is read through the method, so a subclass override takes part in equality.
    // In this class it is always 0.
    return Objects.equal(channelId, cmp.channelId)
        && Objects.equal(channelType, cmp.channelType)
        && Objects.equal(displayName, cmp.displayName)
        && Objects.equal(metadata, cmp.metadata)
        && Objects.equal(isDistinct, cmp.isDistinct)
        && Objects.equal(messageCount, cmp.messageCount)
        && Objects.equal(isRateLimited, cmp.isRateLimited)
        && Objects.equal(isMuted, cmp.isMuted)
        && Objects.equal(lastActivity, cmp.lastActivity)
        && Objects.equal(memberCount, cmp.memberCount)
        && Objects.equal(tags, cmp.tags)
        && Objects.equal(getUnreadCount(), cmp.getUnreadCount());
  }

  @Override
  public int hashCode() {
    // Hashes the same twelve values that equals compares, so equal channels get equal hash codes.
    return Objects.hashCode(
        channelId,
        channelType,
        displayName,
        metadata,
        isDistinct,
        messageCount,
        isRateLimited,
        isMuted,
        lastActivity,
        memberCount,
        tags,
        getUnreadCount()
    );
  }

  /**
   * Each factory reads the id at call time, so a later setChannelId does not change helpers
   * already created.
   */
  public EkoMessageCreator createMessage() {
    return new EkoMessageCreator(getId());
  }

  public EkoChannelParticipation membership() {
    return new EkoChannelParticipation(getId());
  }

  public EkoChannelModeration moderate() {
    return new EkoChannelModeration(getId());
  }

  public EkoChannelNotification notification() {
    return new EkoChannelNotification(getId());
  }

  /**
   * Prints only the id, so channels with different data but the same id look alike in logs.
   */
  @Override
  public String toString() {
    return getId();
  }

  public int getUnreadCount() {
    return 0;
  }
}
