package com.syvavia.ekosdk.internal.api.socket.request;

import com.google.common.base.MoreObjects;
import com.google.common.base.Preconditions;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;
import javax.annotation.concurrent.NotThreadSafe;

import org.immutables.value.Generated;

/**
 * Immutable implementation of {@link CreateConversationRequest}.
 * <p>
 * Use the builder to create immutable instances:
 * {@code ImmutableCreateConversationRequest.builder()}.
 */
@Generated(from = "CreateConversationRequest", generator = "Immutables")
@Immutable
@CheckReturnValue
@ParametersAreNonnullByDefault
public final class ImmutableCreateConversationRequest
        extends CreateConversationRequest {
    public String userId;

    private ImmutableCreateConversationRequest(String userId) {
        this.userId = userId;
    }

    /**
     * @return The value of the {@code userId} attribute
     */
    @Override
    final String getUserId() {
        return userId;
    }

    /**
     * Copy the current immutable object by setting a value for the {@link CreateConversationRequest#getUserId() userId} attribute.
     * A value equality check is used to prevent copying of the same value by returning {@code this}.
     * @param value A new value for userId
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableCreateConversationRequest withUserId(String value) {
        if (Objects.equals(this.userId, value)) {
            return this;
        }
        String newValue = Preconditions.checkNotNull(value, "userId");
        return new ImmutableCreateConversationRequest(newValue);
    }

    /**
     * This instance is equal to all instances of {@code ImmutableCreateConversationRequest} that have equal attribute values.
     * @return {@code true} if {@code this} is equal to {@code another} instance
     */
    @Override
    public final boolean equals(@Nullable Object another) {
        if (this == another) return true;
        return another instanceof ImmutableCreateConversationRequest
                && equalTo((ImmutableCreateConversationRequest) another);
    }

    private boolean equalTo(ImmutableCreateConversationRequest another) {
        return Objects.equals(userId, another.userId);
    }

    /**
     * Computes a hash code from attributes: {@code userId}.
     * @return hashCode value
     */
    @Override
    public final int hashCode() {
        int h = 5381;
        h += (h << 5) + Objects.hashCode(userId);
        return h;
    }

    /**
     * Prints the immutable value {@code CreateConversationRequest} with attribute values.
     * @return A string representation of the value
     */
    @Override
    public final String toString() {
        return MoreObjects.toStringHelper("CreateConversationRequest")
                .omitNullValues()
                .add("userId", userId)
                .toString();
    }

    /**
     * Creates an immutable copy of a {@link CreateConversationRequest} value.
     * Uses accessors to get values to initialize the new immutable instance.
     * If an instance is already immutable, it is returned as is.
     * @param instance The instance to copy
     * @return A copied immutable CreateConversationRequest instance
     */
    public static ImmutableCreateConversationRequest copyOf(CreateConversationRequest instance) {
        if (instance instanceof ImmutableCreateConversationRequest) {
            return (ImmutableCreateConversationRequest) instance;
        }
        return ImmutableCreateConversationRequest.builder()
                .from(instance)
                .build();
    }

    /**
     * Creates a builder for {@link ImmutableCreateConversationRequest ImmutableCreateConversationRequest}.
     * <pre>
     * ImmutableCreateConversationRequest.builder()
     *    .userId(String) // required {@link CreateConversationRequest#getUserId() userId}
     *    .build();
     * </pre>
     * @return A new ImmutableCreateConversationRequest builder
     */
    public static ImmutableCreateConversationRequest.Builder builder() {
        return new ImmutableCreateConversationRequest.Builder();
    }

    /**
     * No-argument constructor that leaves all attributes unset.
     */
    public ImmutableCreateConversationRequest() {
    }

    /**
     * Builds instances of type {@link ImmutableCreateConversationRequest ImmutableCreateConversationRequest}.
     * Initialize attributes and then invoke the {@link #build()} method to create an
     * immutable instance.
     * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
     * but instead used immediately to create instances.</em>
     */
    @NotThreadSafe
    public static final class Builder {
        private static final long INIT_BIT_USER_ID = 0x1L;
        private long initBits = 0x1L;

        private @Nullable String userId;

        private Builder() {
        }

        /**
         * Fill a builder with attribute values from the provided {@code CreateConversationRequest} instance.
         * Regular attribute values will be replaced with those from the given instance.
         * @param instance The instance from which to copy values
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue 
        public final Builder from(CreateConversationRequest instance) {
            Preconditions.checkNotNull(instance, "instance");
            userId(instance.getUserId());
            return this;
        }

        /**
         * Initializes the value for the {@link CreateConversationRequest#getUserId() userId} attribute.
         * @param userId The value for userId 
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue 
        public final Builder userId(String userId) {
            this.userId = Preconditions.checkNotNull(userId, "userId");
            initBits &= ~INIT_BIT_USER_ID;
            return this;
        }

        /**
         * Builds a new {@link ImmutableCreateConversationRequest ImmutableCreateConversationRequest}.
         * @return An immutable instance of CreateConversationRequest
         * @throws java.lang.IllegalStateException if any required attributes are missing
         */
        public final ImmutableCreateConversationRequest build() {
            if (initBits != 0) {
                throw new IllegalStateException(formatRequiredAttributesMessage());
            }
            return new ImmutableCreateConversationRequest(userId);
        }

        private String formatRequiredAttributesMessage() {
            List<String> attributes = new ArrayList<>();
            if ((initBits & INIT_BIT_USER_ID) != 0) attributes.add("userId");
            return "Cannot build CreateConversationRequest, some of required attributes are not set " + attributes;
        }
    }
}
