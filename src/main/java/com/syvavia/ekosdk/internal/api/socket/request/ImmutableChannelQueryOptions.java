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
 * Immutable implementation of {@link ChannelQueryRequest.ChannelQueryOptions}.
 * <p>
 * Use the builder to create immutable instances:
 * {@code ImmutableChannelQueryOptions.builder()}.
 */
@Generated(from = "ChannelQueryRequest.ChannelQueryOptions", generator = "Immutables")
@SuppressWarnings({"all"})
@ParametersAreNonnullByDefault
@javax.annotation.Generated("org.immutables.processor.ProxyProcessor")
@Immutable
@CheckReturnValue
public final class ImmutableChannelQueryOptions implements ChannelQueryRequest.ChannelQueryOptions {
  public @Nullable Integer skip;
  public @Nullable Integer limit;
  public @Nullable String token;

  private ImmutableChannelQueryOptions(
      @Nullable Integer skip,
      @Nullable Integer limit,
      @Nullable String token) {
    this.skip = skip;
    this.limit = limit;
    this.token = token;
  }

  /**
   * @return The value of the {@code skip} attribute
   */
  @Override
  public final @Nullable Integer getSkip() {
    return skip;
  }

  /**
   * @return The value of the {@code limit} attribute
   */
  @Override
  public final @Nullable Integer getLimit() {
    return limit;
  }

  /**
   * @return The value of the {@code token} attribute
   */
  @Override
  public final @Nullable String getToken() {
    return token;
  }

  /**
   * Copy the current immutable object by setting a <i>nullable</i> value for the {@link ChannelQueryRequest.ChannelQueryOptions#getSkip() skip} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for skip (can be {@code null})
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableChannelQueryOptions withSkip(@Nullable Integer value) {
    if (Objects.equal(this.skip, value)) return this;
    return new ImmutableChannelQueryOptions(value, this.limit, this.token);
  }

  /**
   * Copy the current immutable object by setting a <i>nullable</i> value for the {@link ChannelQueryRequest.ChannelQueryOptions#getLimit() limit} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for limit (can be {@code null})
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableChannelQueryOptions withLimit(@Nullable Integer value) {
    if (Objects.equal(this.limit, value)) return this;
    return new ImmutableChannelQueryOptions(this.skip, value, this.token);
  }

  /**
   * Copy the current immutable object by setting a <i>nullable</i> value for the {@link ChannelQueryRequest.ChannelQueryOptions#getToken() token} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for token (can be {@code null})
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableChannelQueryOptions withToken(@Nullable String value) {
    if (Objects.equal(this.token, value)) return this;
    return new ImmutableChannelQueryOptions(this.skip, this.limit, value);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableChannelQueryOptions} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public final boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableChannelQueryOptions
        && equalTo((ImmutableChannelQueryOptions) another);
  }

  private boolean equalTo(ImmutableChannelQueryOptions another) {
    return Objects.equal(skip, another.skip)
        && Objects.equal(limit, another.limit)
        && Objects.equal(token, another.token);
  }

  /**
   * Computes a hash code from attributes: {@code skip}, {@code limit}, {@code token}.
   * @return hashCode value
   */
  @Override
  public final int hashCode() {
    int h = 5381;
    h += (h << 5) + Objects.hashCode(skip);
    h += (h << 5) + Objects.hashCode(limit);
    h += (h << 5) + Objects.hashCode(token);
    return h;
  }

  /**
   * Prints the immutable value {@code ChannelQueryOptions} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public final String toString() {
    return MoreObjects.toStringHelper("ChannelQueryOptions")
        .omitNullValues()
        .add("skip", skip)
        .add("limit", limit)
        .add("token", token)
        .toString();
  }

  /**
   * Creates an immutable copy of a {@link ChannelQueryRequest.ChannelQueryOptions} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable ChannelQueryOptions instance
   */
  public static ImmutableChannelQueryOptions copyOf(ChannelQueryRequest.ChannelQueryOptions instance) {
    if (instance instanceof ImmutableChannelQueryOptions) {
      return (ImmutableChannelQueryOptions) instance;
    }
    return ImmutableChannelQueryOptions.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableChannelQueryOptions ImmutableChannelQueryOptions}.
   * <pre>
   * ImmutableChannelQueryOptions.builder()
   *    .skip(Integer | null) // nullable {@link ChannelQueryRequest.ChannelQueryOptions#getSkip() skip}
   *    .limit(Integer | null) // nullable {@link ChannelQueryRequest.ChannelQueryOptions#getLimit() limit}
   *    .token(String | null) // nullable {@link ChannelQueryRequest.ChannelQueryOptions#getToken() token}
   *    .build();
   * </pre>
   * @return A new ImmutableChannelQueryOptions builder
   */
  public static ImmutableChannelQueryOptions.Builder builder() {
    return new ImmutableChannelQueryOptions.Builder();
  }

  /**
   * Creates an instance with all attributes left unset.
   */
  public ImmutableChannelQueryOptions() {
  }

  /**
   * Builds instances of type {@link ImmutableChannelQueryOptions ImmutableChannelQueryOptions}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @NotThreadSafe
  public static final class Builder {
    private @Nullable Integer skip;
    private @Nullable Integer limit;
    private @Nullable String token;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code ChannelQueryOptions} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder from(ChannelQueryRequest.ChannelQueryOptions instance) {
      Preconditions.checkNotNull(instance, "instance");
      @Nullable Integer skipValue = instance.getSkip();
      if (skipValue != null) {
        skip(skipValue);
      }
      @Nullable Integer limitValue = instance.getLimit();
      if (limitValue != null) {
        limit(limitValue);
      }
      @Nullable String tokenValue = instance.getToken();
      if (tokenValue != null) {
        token(tokenValue);
      }
      return this;
    }

    /**
     * Initializes the value for the {@link ChannelQueryRequest.ChannelQueryOptions#getSkip() skip} attribute.
     * @param skip The value for skip (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder skip(@Nullable Integer skip) {
      this.skip = skip;
      return this;
    }

    /**
     * Initializes the value for the {@link ChannelQueryRequest.ChannelQueryOptions#getLimit() limit} attribute.
     * @param limit The value for limit (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder limit(@Nullable Integer limit) {
      this.limit = limit;
      return this;
    }

    /**
     * Initializes the value for the {@link ChannelQueryRequest.ChannelQueryOptions#getToken() token} attribute.
     * @param token The value for token (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder token(@Nullable String token) {
      this.token = token;
      return this;
    }

    /**
     * Builds a new {@link ImmutableChannelQueryOptions ImmutableChannelQueryOptions}.
     * @return An immutable instance of ChannelQueryOptions
     */
    public final ImmutableChannelQueryOptions build() {
      return new ImmutableChannelQueryOptions(skip, limit, token);
    }
  }
}
