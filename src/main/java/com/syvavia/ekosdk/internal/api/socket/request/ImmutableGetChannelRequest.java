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
 * Immutable implementation of {@link GetChannelRequest}.
 * <p>
 * Use the builder to create immutable instances:
 * {@code ImmutableGetChannelRequest.builder()}.
 */
@Generated(from = "GetChannelRequest", generator = "Immutables")
@Immutable
@CheckReturnValue
@ParametersAreNonnullByDefault
public final class ImmutableGetChannelRequest
        extends GetChannelRequest {
    public ImmutableList<String> channelIds;

    private ImmutableGetChannelRequest(ImmutableList<String> channelIds) {
        this.channelIds = channelIds;
    }

    /**
     * @return The value of the {@code channelIds} attribute
     */
    @Override
    final ImmutableList<String> getChannelIds() {
        return channelIds;
    }

    /**
     * Copy the current immutable object with elements that replace the content of {@link GetChannelRequest#getChannelIds() channelIds}.
     * @param elements The elements to set
     * @return A modified copy of {@code this} object
     */
    public final ImmutableGetChannelRequest withChannelIds(String... elements) {
        ImmutableList<String> newValue = ImmutableList.copyOf(elements);
        return new ImmutableGetChannelRequest(newValue);
    }

    /**
     * Copy the current immutable object with elements that replace the content of {@link GetChannelRequest#getChannelIds() channelIds}.
     * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
     * @param elements An iterable of channelIds elements to set
     * @return A modified copy of {@code this} object
     */
    public final ImmutableGetChannelRequest withChannelIds(Iterable<String> elements) {
        if (this.channelIds == elements) return this;
        ImmutableList<String> newValue = ImmutableList.copyOf(elements);
        return new ImmutableGetChannelRequest(newValue);
    }

    /**
     * This instance is equal to all instances of {@code ImmutableGetChannelRequest} that have equal attribute values.
     * @return {@code true} if {@code this} is equal to {@code another} instance
     */
    @Override
    public final boolean equals(@Nullable Object another) {
        if (this == another) return true;
        return another instanceof ImmutableGetChannelRequest
                && equalTo((ImmutableGetChannelRequest) another);
    }

    private boolean equalTo(ImmutableGetChannelRequest another) {
        return channelIds.equals(another.channelIds);
    }

    /**
     * Computes a hash code from attributes: {@code channelIds}.
     * @return hashCode value
     */
    @Override
    public final int hashCode() {
        int h = 5381;
        h += (h << 5) + channelIds.hashCode();
        return h;
    }

    /**
     * Prints the immutable value {@code GetChannelRequest} with attribute values.
     * @return A string representation of the value
     */
    @Override
    public final String toString() {
        return MoreObjects.toStringHelper("GetChannelRequest")
                .omitNullValues()
                .add("channelIds", channelIds)
                .toString();
    }

    /**
     * Creates an immutable copy of a {@link GetChannelRequest} value.
     * Uses accessors to get values to initialize the new immutable instance.
     * If an instance is already immutable, it is returned as is.
     * @param instance The instance to copy
     * @return A copied immutable GetChannelRequest instance
     */
    public static ImmutableGetChannelRequest copyOf(GetChannelRequest instance) {
        if (instance instanceof ImmutableGetChannelRequest) {
            return (ImmutableGetChannelRequest) instance;
        }
        return ImmutableGetChannelRequest.builder()
                .from(instance)
                .build();
    }

    /**
     * Creates a builder for {@link ImmutableGetChannelRequest ImmutableGetChannelRequest}.
     * <pre>
     * ImmutableGetChannelRequest.builder()
     *    .addChannelIds|addAllChannelIds(String) // {@link GetChannelRequest#getChannelIds() channelIds} elements
     *    .build();
     * </pre>
     * @return A new ImmutableGetChannelRequest builder
     */
    public static ImmutableGetChannelRequest.Builder builder() {
        return new ImmutableGetChannelRequest.Builder();
    }

    /**
     * No-argument constructor that leaves all attributes unset.
     */
    public ImmutableGetChannelRequest() {
    }

    /**
     * Builds instances of type {@link ImmutableGetChannelRequest ImmutableGetChannelRequest}.
     * Initialize attributes and then invoke the {@link #build()} method to create an
     * immutable instance.
     * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
     * but instead used immediately to create instances.</em>
     */
    @NotThreadSafe
    public static final class Builder {
        private ImmutableList.Builder<String> channelIds = ImmutableList.builder();

        private Builder() {
        }

        /**
         * Fill a builder with attribute values from the provided {@code GetChannelRequest} instance.
         * Collection elements and entries will be added, not replaced.
         * @param instance The instance from which to copy values
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue 
        public final Builder from(GetChannelRequest instance) {
            Preconditions.checkNotNull(instance, "instance");
            addAllChannelIds(instance.getChannelIds());
            return this;
        }

        /**
         * Adds one element to {@link GetChannelRequest#getChannelIds() channelIds} list.
         * @param element A channelIds element
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue 
        public final Builder addChannelIds(String element) {
            this.channelIds.add(element);
            return this;
        }

        /**
         * Adds elements to {@link GetChannelRequest#getChannelIds() channelIds} list.
         * @param elements An array of channelIds elements
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue 
        public final Builder addChannelIds(String... elements) {
            this.channelIds.add(elements);
            return this;
        }


        /**
         * Sets or replaces all elements for {@link GetChannelRequest#getChannelIds() channelIds} list.
         * @param elements An iterable of channelIds elements
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue 
        public final Builder channelIds(Iterable<String> elements) {
            this.channelIds = ImmutableList.builder();
            return addAllChannelIds(elements);
        }

        /**
         * Adds elements to {@link GetChannelRequest#getChannelIds() channelIds} list.
         * @param elements An iterable of channelIds elements
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue 
        public final Builder addAllChannelIds(Iterable<String> elements) {
            this.channelIds.addAll(elements);
            return this;
        }

        /**
         * Builds a new {@link ImmutableGetChannelRequest ImmutableGetChannelRequest}.
         * @return An immutable instance of GetChannelRequest
         */
        public final ImmutableGetChannelRequest build() {
            return new ImmutableGetChannelRequest(channelIds.build());
        }
    }
}
