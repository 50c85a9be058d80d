/*
 * Represents one user's reaction on a message: the reaction id, message and user ids, reaction
 * name and the user's display name, plus the creation time kept by EkoObject. create builds an
 * instance through the setters, so the id checks on messageId and userId apply there too. Equality
 * and hashing ignore the reaction id and time. Two records of the same user's same reaction
 * therefore compare equal even with different ids.
 */
package com.syvavia.ekosdk.internal.data.model;

import com.syvavia.ekosdk.EkoObject;
import com.syvavia.ekosdk.internal.util.EkoPreconditions;
import com.google.common.base.MoreObjects;
import com.google.common.base.Objects;

import org.joda.time.DateTime;

public class EkoMessageReaction extends EkoObject {

    /**
     * This placeholder stays until setReactionId replaces it, and getId returns it unchanged.
     */
    private String reactionId = "!";

    private String messageId;

    private String reactionName;

    private String userId;

    private String userDisplayName;

    @Override
    public String getId() {
        return reactionId;
    }

    public String getReactionId() {
        return reactionId;
    }

    public void setReactionId(String reactionId) {
        this.reactionId = reactionId;
    }

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        // Stores the value checkValidId returns, so if the check throws, the field keeps its old
        // value.
        this.messageId = EkoPreconditions.checkValidId(messageId, "messageId");
    }

    public String getReactionName() {
        return reactionName;
    }

    public void setReactionName(String reactionName) {
        this.reactionName = reactionName;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = EkoPreconditions.checkValidId(userId, "userId");
    }

    public String getUserDisplayName() {
        return userDisplayName;
    }

    public void setUserDisplayName(String userDisplayName) {
        this.userDisplayName = userDisplayName;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj == this) {
            return true;
        }
        // An exact class match is required, so a subclass instance never equals a base instance.
        if (obj.getClass() != getClass()) {
            return false;
        }

        EkoMessageReaction that = (EkoMessageReaction) obj;
        // reactionId and createdAt are left out. hashCode uses the same four fields, which keeps
        // the two methods consistent.
        return Objects.equal(this.messageId, that.messageId) &&
                Objects.equal(this.reactionName, that.reactionName) &&
                Objects.equal(this.userId, that.userId) &&
                Objects.equal(this.userDisplayName, that.userDisplayName);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(messageId, reactionName, userId, userDisplayName);
    }

    @Override
    public String toString() {
        // Leaves out reactionId and userDisplayName.
        return MoreObjects.toStringHelper(this)
                .add("messageId", messageId)
                .add("reactionName", reactionName)
                .add("userId", userId)
                .toString();
    }

    public static EkoMessageReaction create(String messageId, String reactionId,
                                            String reactionName, String userId,
                                            String userDisplayName, DateTime createdAt) {
        // If the messageId check fails, create throws before any other field is set. userId is
        // checked only after reactionId and reactionName are set.
        EkoMessageReaction messageReaction = new EkoMessageReaction();
        messageReaction.setMessageId(messageId);
        messageReaction.setReactionId(reactionId);
        messageReaction.setReactionName(reactionName);
        messageReaction.setUserId(userId);
        messageReaction.setUserDisplayName(userDisplayName);
        messageReaction.setCreatedAt(createdAt);
        return messageReaction;
    }

}
