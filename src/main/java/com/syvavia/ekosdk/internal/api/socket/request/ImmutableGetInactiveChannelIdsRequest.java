package com.syvavia.ekosdk.internal.api.socket.request;

import com.google.common.base.MoreObjects;
import com.google.common.base.Objects;
import com.google.common.base.Preconditions;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;
import javax.annotation.concurrent.NotThreadSafe;

import org.immutables.value.Generated;

/**
 * Immutable implementation of {@link GetInactiveChannelIdsRequest}.
 * <p>
 * Use the builder to create immutable instances:
 * {@code ImmutableGetInactiveChannelIdsRequest.builder()}.
 */
@Generated(from = "GetInactiveChannelIdsRequest", generator = "Immutables")
@Immutable
@CheckReturnValue
@ParametersAreNonnullByDefault
public final class ImmutableGetInactiveChannelIdsRequest
        extends GetInactiveChannelIdsRequest {
    public String since;

    private ImmutableGetInactiveChannelIdsRequest(String since) {
        this.since = since;
    }

    /**
     * @return The value of the {@code since} attribute
     */
    @Override
    final @Nullable String getSince() {
        return since;
    }

    /**
     * Copy the current immutable object by setting a value for the {@link GetInactiveChannelIdsRequest#getSince() since} attribute.
     * An equality check is used on inner nullable value in order to determine whether to replace the value
     * or return {@code this} if equal.
     * @param value A new value for since
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableGetInactiveChannelIdsRequest withSince(@Nullable String value) {
      if (Objects.equal(this.since, value)) return this;
      return new ImmutableGetInactiveChannelIdsRequest(value);
    }

    /**
     * This instance is equal to all instances of {@code ImmutableGetInactiveChannelIdsRequest} that have equal attribute values.
     * @return {@code true} if {@code this} is equal to {@code another} instance
     */
    @Override
    public final boolean equals(@Nullable Object another) {
        if (this == another) return true;
        return another instanceof ImmutableGetInactiveChannelIdsRequest
                && equalTo((ImmutableGetInactiveChannelIdsRequest) another);
    }

    private boolean equalTo(ImmutableGetInactiveChannelIdsRequest another) {
        return Objects.equal(since, another.since);
    }

    /**
     * Computes a hash code from attributes: {@code since}.
     * @return hashCode value
     */
    @Override
    public final int hashCode() {
        int h = 5381;
        h += (h << 5) + Objects.hashCode(since);
        return h;
    }

    /**
     * Prints the immutable value {@code GetInactiveChannelIdsRequest} with attribute values.
     * @return A string representation of the value
     */
    @Override
    public final String toString() {
        return MoreObjects.toStringHelper("GetInactiveChannelIdsRequest")
                .omitNullValues()
                .add("since", since)
                .toString();
    }

    /**
     * Creates an immutable copy of a {@link GetInactiveChannelIdsRequest} value.
     * Uses accessors to get values to initialize the new immutable instance.
     * If an instance is already immutable, it is returned as is.
     * @param instance The instance to copy
     * @return A copied immutable GetInactiveChannelIdsRequest instance
     */
    public static ImmutableGetInactiveChannelIdsRequest copyOf(GetInactiveChannelIdsRequest instance) {
        if (instance instanceof ImmutableGetInactiveChannelIdsRequest) {
            return (ImmutableGetInactiveChannelIdsRequest) instance;
        }
        return ImmutableGetInactiveChannelIdsRequest.builder()
                .from(instance)
                .build();
    }

    /**
     * Creates a builder for {@link ImmutableGetInactiveChannelIdsRequest ImmutableGetInactiveChannelIdsRequest}.
     * <pre>
     * ImmutableGetInactiveChannelIdsRequest.builder()
     *    .since(String) // nullable {@link GetInactiveChannelIdsRequest#getSince() since}
     *    .build();
     * </pre>
     * @return A new ImmutableGetInactiveChannelIdsRequest builder
     */
    public static ImmutableGetInactiveChannelIdsRequest.Builder builder() {
        return new ImmutableGetInactiveChannelIdsRequest.Builder();
    }

    /**
     * No-argument constructor that leaves all attributes unset.
     */
    public ImmutableGetInactiveChannelIdsRequest() {
    }

    /**
     * Builds instances of type {@link ImmutableGetInactiveChannelIdsRequest ImmutableGetInactiveChannelIdsRequest}.
     * Initialize attributes and then invoke the {@link #build()} method to create an
     * immutable instance.
     * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
     * but instead used immediately to create instances.</em>
     */
    @NotThreadSafe
    public static final class Builder {
        private @Nullable String since;

        private Builder() {
        }

        /**
         * Fill a builder with attribute values from the provided {@code GetInactiveChannelIdsRequest} instance.
         * Absent optional values will not replace present values.
         * @param instance The instance from which to copy values
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue 
        public final Builder from(GetInactiveChannelIdsRequest instance) {
            Preconditions.checkNotNull(instance, "instance");
            @Nullable String sinceValue = instance.getSince();
            if (sinceValue != null) {
                since(sinceValue);
            }
            return this;
        }

        /**
         * Initializes the value for the {@link GetInactiveChannelIdsRequest#getSince() since} attribute.
         * @param since The value for since (can be {@code null})
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue 
        public final Builder since(@Nullable String since) {
            this.since = since;
            return this;
        }

        /**
         * Builds a new {@link ImmutableGetInactiveChannelIdsRequest ImmutableGetInactiveChannelIdsRequest}.
         * @return An immutable instance of GetInactiveChannelIdsRequest
         */
        public final ImmutableGetInactiveChannelIdsRequest build() {
            return new ImmutableGetInactiveChannelIdsRequest(since);
        }
    }
}
