package com.syvavia.ekosdk.internal.api.socket.request;

import com.syvavia.ekosdk.EkoTags;
import com.google.common.base.MoreObjects;
import com.google.common.base.Objects;
import com.google.common.base.Preconditions;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;
import javax.annotation.concurrent.NotThreadSafe;

import org.immutables.value.Generated;

/**
 * Immutable implementation of {@link CreateMessageRequest}.
 * <p>
 * Use the builder to create immutable instances:
 * {@code ImmutableCreateMessageRequest.builder()}.
 */
@Generated(from = "CreateMessageRequest", generator = "Immutables")
@Immutable
@CheckReturnValue
@ParametersAreNonnullByDefault
public final class ImmutableCreateMessageRequest
        extends CreateMessageRequest {
    public String messageId;
    public String channelId;
    public String parentId;
    public String type;
    public JsonObject data;
    public EkoTags tags;

    private ImmutableCreateMessageRequest(
            String messageId,
            String channelId,
            String parentId,
            String type,
            JsonObject data,
            EkoTags tags) {
        this.messageId = messageId;
        this.channelId = channelId;
        this.parentId = parentId;
        this.type = type;
        this.data = data;
        this.tags = tags;
    }

    /**
     * @return The value of the {@code messageId} attribute
     */
    @Override
    final String getMessageId() {
        return messageId;
    }

    /**
     * @return The value of the {@code channelId} attribute
     */
    @Override
    final String getChannelId() {
        return channelId;
    }

    /**
     * @return The value of the {@code parentId} attribute
     */
    @Override
    final @Nullable String getParentId() {
        return parentId;
    }

    /**
     * @return The value of the {@code type} attribute
     */
    @Override
    final String getType() {
        return type;
    }

    /**
     * @return The value of the {@code data} attribute
     */
    @Override
    final JsonObject getData() {
        return data;
    }

    /**
     * @return The value of the {@code tags} attribute
     */
    @Override
    final @Nullable EkoTags getTags() {
        return tags;
    }

    /**
     * Copy the current immutable object by setting a value for the {@link CreateMessageRequest#getMessageId() messageId} attribute.
     * A value equality check is used to prevent copying of the same value by returning {@code this}.
     * @param value A new value for messageId
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableCreateMessageRequest withMessageId(String value) {
        if (this.messageId.equals(value)) {
            return this;
        }
        String newValue = Preconditions.checkNotNull(value, "messageId");
        return new ImmutableCreateMessageRequest(
                newValue,
                this.channelId,
                this.parentId,
                this.type,
                this.data,
                this.tags);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link CreateMessageRequest#getChannelId() channelId} attribute.
     * A value equality check is used to prevent copying of the same value by returning {@code this}.
     * @param value A new value for channelId
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableCreateMessageRequest withChannelId(String value) {
        if (this.channelId.equals(value)) {
            return this;
        }
        String newValue = Preconditions.checkNotNull(value, "channelId");
        return new ImmutableCreateMessageRequest(
                this.messageId,
                newValue,
                this.parentId,
                this.type,
                this.data,
                this.tags);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link CreateMessageRequest#getParentId() parentId} attribute.
     * An equality check is used on inner nullable value in order to determine whether to replace the value
     * or return {@code this} if equal.
     * @param value A new value for parentId
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableCreateMessageRequest withParentId(@Nullable String value) {
        if (Objects.equal(this.parentId, value)) {
            return this;
        }
        return new ImmutableCreateMessageRequest(
                this.messageId,
                this.channelId,
                value,
                this.type,
                this.data,
                this.tags);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link CreateMessageRequest#getType() type} attribute.
     * A value equality check is used to prevent copying of the same value by returning {@code this}.
     * @param value A new value for type
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableCreateMessageRequest withType(String value) {
        if (this.type.equals(value)) {
            return this;
        }
        String newValue = Preconditions.checkNotNull(value, "type");
        return new ImmutableCreateMessageRequest(
                this.messageId,
                this.channelId,
                this.parentId,
                newValue,
                this.data,
                this.tags);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link CreateMessageRequest#getData() data} attribute.
     * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
     * @param value A new value for data
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableCreateMessageRequest withData(JsonObject value) {
        if (this.data == value) {
            return this;
        }
        JsonObject newValue = Preconditions.checkNotNull(value, "data");
        return new ImmutableCreateMessageRequest(
                this.messageId,
                this.channelId,
                this.parentId,
                this.type,
                newValue,
                this.tags);
    }

    /**
     * Copy the current immutable object by setting a value for the nullable {@link CreateMessageRequest#getTags() tags} attribute.
     * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
     * @param value The value for tags
     * @return A modified copy of {@code this} object
     */
    public final ImmutableCreateMessageRequest withTags(@Nullable EkoTags value) {
        if (this.tags == value) {
            return this;
        }
        return new ImmutableCreateMessageRequest(
                this.messageId,
                this.channelId,
                this.parentId,
                this.type,
                this.data,
                value);
    }

    /**
     * This instance is equal to all instances of {@code ImmutableCreateMessageRequest} that have equal attribute values.
     * @return {@code true} if {@code this} is equal to {@code another} instance
     */
    @Override
    public final boolean equals(@Nullable Object another) {
        if (this == another) return true;
        return another instanceof ImmutableCreateMessageRequest
                && equalTo((ImmutableCreateMessageRequest) another);
    }

    private boolean equalTo(ImmutableCreateMessageRequest another) {
        return messageId.equals(another.messageId)
                && channelId.equals(another.channelId)
                && Objects.equal(parentId, another.parentId)
                && type.equals(another.type)
                && data.equals(another.data)
                && Objects.equal(tags, another.tags);
    }

    /**
     * Computes a hash code from attributes: {@code messageId}, {@code channelId}, {@code parentId}, {@code type}, {@code data}, {@code tags}.
     * @return hashCode value
     */
    @Override
    public final int hashCode() {
        int h = 5381;
        h += (h << 5) + messageId.hashCode();
        h += (h << 5) + channelId.hashCode();
        h += (h << 5) + Objects.hashCode(parentId);
        h += (h << 5) + type.hashCode();
        h += (h << 5) + data.hashCode();
        h += (h << 5) + Objects.hashCode(tags);
        return h;
    }

    /**
     * Prints the immutable value {@code CreateMessageRequest} with attribute values.
     * @return A string representation of the value
     */
    @Override
    public final String toString() {
        return MoreObjects.toStringHelper("CreateMessageRequest")
                .omitNullValues()
                .add("messageId", messageId)
                .add("channelId", channelId)
                .add("parentId", parentId)
                .add("type", type)
                .add("data", data)
                .add("tags", tags)
                .toString();
    }

    /**
     * Creates an immutable copy of a {@link CreateMessageRequest} value.
     * Uses accessors to get values to initialize the new immutable instance.
     * If an instance is already immutable, it is returned as is.
     * @param instance The instance to copy
     * @return A copied immutable CreateMessageRequest instance
     */
    public static ImmutableCreateMessageRequest copyOf(CreateMessageRequest instance) {
        if (instance instanceof ImmutableCreateMessageRequest) {
            return (ImmutableCreateMessageRequest) instance;
        }
        return ImmutableCreateMessageRequest.builder()
                .from(instance)
                .build();
    }

    /**
     * Creates a builder for {@link ImmutableCreateMessageRequest ImmutableCreateMessageRequest}.
     * <pre>
     * ImmutableCreateMessageRequest.builder()
     *    .messageId(String) // required {@link CreateMessageRequest#getMessageId() messageId}
     *    .channelId(String) // required {@link CreateMessageRequest#getChannelId() channelId}
     *    .parentId(String) // nullable {@link CreateMessageRequest#getParentId() parentId}
     *    .type(String) // required {@link CreateMessageRequest#getType() type}
     *    .data(com.google.gson.JsonObject) // required {@link CreateMessageRequest#getData() data}
     *    .tags(com.syvavia.ekosdk.EkoTags) // nullable {@link CreateMessageRequest#getTags() tags}
     *    .build();
     * </pre>
     * @return A new ImmutableCreateMessageRequest builder
     */
    public static ImmutableCreateMessageRequest.Builder builder() {
        return new ImmutableCreateMessageRequest.Builder();
    }

    /**
     * No-argument constructor that leaves all attributes unset.
     */
    public ImmutableCreateMessageRequest() {
    }

    /**
     * Builds instances of type {@link ImmutableCreateMessageRequest ImmutableCreateMessageRequest}.
     * Initialize attributes and then invoke the {@link #build()} method to create an
     * immutable instance.
     * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
     * but instead used immediately to create instances.</em>
     */
    @NotThreadSafe
    public static final class Builder {
        private static final long INIT_BIT_MESSAGE_ID = 0x1L;
        private static final long INIT_BIT_CHANNEL_ID = 0x2L;
        private static final long INIT_BIT_TYPE = 0x4L;
        private static final long INIT_BIT_DATA = 0x8L;
        private long initBits = 0xfL;

        private @Nullable String messageId;
        private @Nullable String channelId;
        private @Nullable String parentId;
        private @Nullable String type;
        private @Nullable JsonObject data;
        private @Nullable EkoTags tags;

        private Builder() {
        }

        /**
         * Fill a builder with attribute values from the provided {@code CreateMessageRequest} instance.
         * Regular attribute values will be replaced with those from the given instance.
         * Absent optional values will not replace present values.
         * @param instance The instance from which to copy values
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue 
        public final Builder from(CreateMessageRequest instance) {
            Preconditions.checkNotNull(instance, "instance");
            messageId(instance.getMessageId());
            channelId(instance.getChannelId());
            @Nullable String parentIdValue = instance.getParentId();
            if (parentIdValue != null) {
                parentId(parentIdValue);
            }
            type(instance.getType());
            data(instance.getData());
            @Nullable EkoTags tagsValue = instance.getTags();
            if (tagsValue != null) {
                tags(tagsValue);
            }
            return this;
        }

        /**
         * Initializes the value for the {@link CreateMessageRequest#getMessageId() messageId} attribute.
         * @param messageId The value for messageId 
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue 
        public final Builder messageId(String messageId) {
            this.messageId = Preconditions.checkNotNull(messageId, "messageId");
            initBits &= ~INIT_BIT_MESSAGE_ID;
            return this;
        }

        /**
         * Initializes the value for the {@link CreateMessageRequest#getChannelId() channelId} attribute.
         * @param channelId The value for channelId 
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue 
        public final Builder channelId(String channelId) {
            this.channelId = Preconditions.checkNotNull(channelId, "channelId");
            initBits &= ~INIT_BIT_CHANNEL_ID;
            return this;
        }

        /**
         * Initializes the value for the {@link CreateMessageRequest#getParentId() parentId} attribute.
         * @param parentId The value for parentId (can be {@code null})
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue 
        public final Builder parentId(@Nullable String parentId) {
            this.parentId = parentId;
            return this;
        }

        /**
         * Initializes the value for the {@link CreateMessageRequest#getType() type} attribute.
         * @param type The value for type 
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue 
        public final Builder type(String type) {
            this.type = Preconditions.checkNotNull(type, "type");
            initBits &= ~INIT_BIT_TYPE;
            return this;
        }

        /**
         * Initializes the value for the {@link CreateMessageRequest#getData() data} attribute.
         * @param data The value for data 
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue 
        public final Builder data(JsonObject data) {
            this.data = Preconditions.checkNotNull(data, "data");
            initBits &= ~INIT_BIT_DATA;
            return this;
        }

        /**
         * Initializes the value for the {@link CreateMessageRequest#getTags() tags} attribute.
         * @param tags The value for tags (can be {@code null})
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue 
        public final Builder tags(@Nullable EkoTags tags) {
            this.tags = tags;
            return this;
        }

        /**
         * Builds a new {@link ImmutableCreateMessageRequest ImmutableCreateMessageRequest}.
         * @return An immutable instance of CreateMessageRequest
         * @throws java.lang.IllegalStateException if any required attributes are missing
         */
        public final ImmutableCreateMessageRequest build() {
            if (initBits != 0) {
                throw new IllegalStateException(formatRequiredAttributesMessage());
            }
            return new ImmutableCreateMessageRequest(
                    messageId,
                    channelId,
                    parentId,
                    type,
                    data,
                    tags);
        }

        private String formatRequiredAttributesMessage() {
            List<String> attributes = new ArrayList<>();
            if ((initBits & INIT_BIT_MESSAGE_ID) != 0) attributes.add("messageId");
            if ((initBits & INIT_BIT_CHANNEL_ID) != 0) attributes.add("channelId");
            if ((initBits & INIT_BIT_TYPE) != 0) attributes.add("type");
            if ((initBits & INIT_BIT_DATA) != 0) attributes.add("data");
            return "Cannot build CreateMessageRequest, some of required attributes are not set " + attributes;
        }
    }
}
