package com.syvavia.ekosdk.internal.api.socket.request;

import com.google.common.base.MoreObjects;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;
import javax.annotation.concurrent.NotThreadSafe;

import org.immutables.value.Generated;

/**
 * Immutable implementation of {@link GetMessageRequest}.
 * <p>
 * Use the builder to create immutable instances:
 * {@code ImmutableGetMessageRequest.builder()}.
 */
@Generated(from = "GetMessageRequest", generator = "Immutables")
@Immutable
@CheckReturnValue
@ParametersAreNonnullByDefault
public final class ImmutableGetMessageRequest
        extends GetMessageRequest {
    public ImmutableList<String> messageIds;

    private ImmutableGetMessageRequest(ImmutableList<String> messageIds) {
        this.messageIds = messageIds;
    }

    /**
     * @return The value of the {@code messageIds} attribute
     */
    @Override
    final ImmutableList<String> getMessageIds() {
        return messageIds;
    }

    /**
     * Copy the current immutable object with elements that replace the content of {@link GetMessageRequest#getMessageIds() messageIds}.
     * @param elements The elements to set
     * @return A modified copy of {@code this} object
     */
    public final ImmutableGetMessageRequest withMessageIds(String... elements) {
        ImmutableList<String> newValue = ImmutableList.copyOf(elements);
        return new ImmutableGetMessageRequest(newValue);
    }

    /**
     * Copy the current immutable object with elements that replace the content of {@link GetMessageRequest#getMessageIds() messageIds}.
     * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
     * @param elements An iterable of messageIds elements to set
     * @return A modified copy of {@code this} object
     */
    public final ImmutableGetMessageRequest withMessageIds(Iterable<String> elements) {
        if (this.messageIds == elements) return this;
        ImmutableList<String> newValue = ImmutableList.copyOf(elements);
        return new ImmutableGetMessageRequest(newValue);
    }

    /**
     * This instance is equal to all instances of {@code ImmutableGetMessageRequest} that have equal attribute values.
     * @return {@code true} if {@code this} is equal to {@code another} instance
     */
    @Override
    public final boolean equals(@Nullable Object another) {
        if (this == another) return true;
        return another instanceof ImmutableGetMessageRequest
                && equalTo((ImmutableGetMessageRequest) another);
    }

    private boolean equalTo(ImmutableGetMessageRequest another) {
        return messageIds.equals(another.messageIds);
    }

    /**
     * Computes a hash code from attributes: {@code messageIds}.
     * @return hashCode value
     */
    @Override
    public final int hashCode() {
        int h = 5381;
        h += (h << 5) + messageIds.hashCode();
        return h;
    }

    /**
     * Prints the immutable value {@code GetMessageRequest} with attribute values.
     * @return A string representation of the value
     */
    @Override
    public final String toString() {
        return MoreObjects.toStringHelper("GetMessageRequest")
                .omitNullValues()
                .add("messageIds", messageIds)
                .toString();
    }

    /**
     * Creates an immutable copy of a {@link GetMessageRequest} value.
     * Uses accessors to get values to initialize the new immutable instance.
     * If an instance is already immutable, it is returned as is.
     * @param instance The instance to copy
     * @return A copied immutable GetMessageRequest instance
     */
    public static ImmutableGetMessageRequest copyOf(GetMessageRequest instance) {
        if (instance instanceof ImmutableGetMessageRequest) {
            return (ImmutableGetMessageRequest) instance;
        }
        return ImmutableGetMessageRequest.builder()
                .from(instance)
                .build();
    }

    /**
     * Creates a builder for {@link ImmutableGetMessageRequest ImmutableGetMessageRequest}.
     * <pre>
     * ImmutableGetMessageRequest.builder()
     *    .addMessageIds|addAllMessageIds(String) // {@link GetMessageRequest#getMessageIds() messageIds} elements
     *    .build();
     * </pre>
     * @return A new ImmutableGetMessageRequest builder
     */
    public static ImmutableGetMessageRequest.Builder builder() {
        return new ImmutableGetMessageRequest.Builder();
    }

    /**
     * No-argument constructor that leaves all attributes unset.
     */
    public ImmutableGetMessageRequest() {
    }

    /**
     * Builds instances of type {@link ImmutableGetMessageRequest ImmutableGetMessageRequest}.
     * Initialize attributes and then invoke the {@link #build()} method to create an
     * immutable instance.
     * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
     * but instead used immediately to create instances.</em>
     */
    @NotThreadSafe
    public static final class Builder {
        private ImmutableList.Builder<String> messageIds = ImmutableList.builder();

        private Builder() {
        }

        /**
         * Fill a builder with attribute values from the provided {@code GetMessageRequest} instance.
         * Collection elements and entries will be added, not replaced.
         * @param instance The instance from which to copy values
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue 
        public final Builder from(GetMessageRequest instance) {
            Preconditions.checkNotNull(instance, "instance");
            addAllMessageIds(instance.getMessageIds());
            return this;
        }

        /**
         * Adds one element to {@link GetMessageRequest#getMessageIds() messageIds} list.
         * @param element A messageIds element
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue 
        public final Builder addMessageIds(String element) {
            this.messageIds.add(element);
            return this;
        }

        /**
         * Adds elements to {@link GetMessageRequest#getMessageIds() messageIds} list.
         * @param elements An array of messageIds elements
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue 
        public final Builder addMessageIds(String... elements) {
            this.messageIds.add(elements);
            return this;
        }


        /**
         * Sets or replaces all elements for {@link GetMessageRequest#getMessageIds() messageIds} list.
         * @param elements An iterable of messageIds elements
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue 
        public final Builder messageIds(Iterable<String> elements) {
            this.messageIds = ImmutableList.builder();
            return addAllMessageIds(elements);
        }

        /**
         * Adds elements to {@link GetMessageRequest#getMessageIds() messageIds} list.
         * @param elements An iterable of messageIds elements
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue 
        public final Builder addAllMessageIds(Iterable<String> elements) {
            this.messageIds.addAll(elements);
            return this;
        }

        /**
         * Builds a new {@link ImmutableGetMessageRequest ImmutableGetMessageRequest}.
         * @return An immutable instance of GetMessageRequest
         */
        public final ImmutableGetMessageRequest build() {
            return new ImmutableGetMessageRequest(messageIds.build());
        }
    }
}
