package com.syvavia.ekosdk;

import com.google.common.base.MoreObjects;
import com.google.common.base.Objects;
import com.google.gson.JsonObject;

import org.bson.types.ObjectId;

/**
 * A user of the service.
 */
public class EkoUser extends EkoObject implements FlaggedEkoObject {

    /**
     * Shared instance handed to createResource in EkoUserRepository.getUser. Like any instance
     * built with the constructor, it carries its own generated userId.
     */
    static final EkoUser PROXY = new EkoUser();

    /**
     * The ID of this user.
     */
    private String userId;

    /**
     * The display name of this user.
     */
    private String displayName;

    /**
     * The roles of this user.
     */
    private EkoRoles roles;

    /**
     * The flag count of this user.
     */
    private int flagCount;

    /**
     * Custom metadata for this user.
     */
    private JsonObject metadata;

    /** Construct a new {@link EkoUser}. */
    public EkoUser() {
        // Each new user starts with a freshly generated 24-hex-character ObjectId, so userId is
        // non-null until setUserId replaces it.
        this.userId = ObjectId.get().toHexString();
    }

    @Override
    public String getId() {
        // Generic identity follows userId, so changing the ID through setUserId also changes
        // getId.
        return getUserId();
    }

    /**
     * Get the ID of this user.
     *
     * @return the ID of this user
     */
    public String getUserId() {
        return userId;
    }

    /**
     * Set the ID of this user.
     *
     * @param userId the ID of this user
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Get the display name of this user.
     *
     * @return the display name of this user or {@code null}
     */
    public String getDisplayName() {
        return displayName;
    }

    /**
     * Set the display name of this user.
     *
     * @param displayName the display name of this user or {@code null}
     */
    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    /**
     * Get the roles of this user.
     *
     * @return the roles of this user or {@code null}
     */
    public EkoRoles getRoles() {
        return roles;
    }

    /**
     * Set the roles of this user.
     *
     * @param roles the roles of this user or {@code null}
     */
    public void setRoles(EkoRoles roles) {
        this.roles = roles;
    }

    /**
     * Get the flag count of this user.
     *
     * @return the flag count of this user.
     */
    public int getFlagCount() {
        return flagCount;
    }

    /**
     * Set the flag count of this user.
     *
     * @param flagCount the flag count of this user.
     */
    public void setFlagCount(int flagCount) {
        this.flagCount = flagCount;
    }

    /**
     * Get custom metadata for this user.
     *
     * @return the custom metadata or {@code null}
     */
    public JsonObject getMetadata() {
        return metadata;
    }

    /**
     * Set custom metadata for this user.
     *
     * @param metadata the custom metadata or {@code null}
     */
    public void setMetadata(JsonObject metadata) {
        this.metadata = metadata;
    }

    @Override
    public boolean equals(Object object) {
        if (object == null) {
            return false;
        }
        if (object == this) {
            return true;
        }
        // An exact class match is required, so a subclass instance never equals an EkoUser even
        // with identical fields, and equality stays symmetric.
        if (object.getClass() != getClass()) {
            return false;
        }
        EkoUser user = (EkoUser) object;
        // Every field takes part, so any setter call changes equality and the hash. Do not mutate
        // a user while it sits in a hash-based collection.
        return Objects.equal(this.userId, user.userId)
                && Objects.equal(this.displayName, user.displayName)
                && Objects.equal(this.roles, user.roles)
                && Objects.equal(this.flagCount, user.flagCount)
                && Objects.equal(this.metadata, user.metadata);
    }

    @Override
    public int hashCode() {
        // These must be the same fields that equals compares.
        return Objects.hashCode(userId, displayName, roles, flagCount, metadata);
    }

    @Override
    public String internalToString(MoreObjects.ToStringHelper helper) {
        helper.add("userId", userId)
                .add("displayName", displayName)
                .add("roles", roles)
                .add("flagCount", flagCount)
                .add("metadata", metadata);
        // This class's fields are added first, then the helper is passed to the superclass.
        return super.internalToString(helper);
    }

    /**
     * Obtain a new {@link EkoUserFlagger} for this user.
     *
     * @return a new {@link EkoUserFlagger} for this user
     */
    public EkoUserFlagger report() {
        // The flagger keeps the ID as it is now. A later setUserId does not redirect it, and no ID
        // check is made here.
        return new EkoUserFlagger(getUserId());
    }

    @Override
    public boolean isFlaggedByMe() {
        return false;
    }

}
