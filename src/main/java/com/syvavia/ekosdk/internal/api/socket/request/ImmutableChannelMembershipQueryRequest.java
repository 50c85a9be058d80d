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

@Generated(from = "ChannelMembershipQueryRequest", generator = "Immutables")
@SuppressWarnings({"all"})
@ParametersAreNonnullByDefault
@javax.annotation.Generated("org.immutables.processor.ProxyProcessor")
@Immutable
@CheckReturnValue
public final class ImmutableChannelMembershipQueryRequest implements ChannelMembershipQueryRequest {
  public String channelId;
  public String filter;
  public ChannelMembershipQueryOptions options;

  private ImmutableChannelMembershipQueryRequest(String channelId, String filter, ChannelMembershipQueryOptions options) {
    this.channelId = channelId;
    this.filter = filter;
    this.options = options;
  }

  /**
   * @return The value of the {@code channelId} attribute
   */
  @Override
  public final String getChannelId() {
    return channelId;
  }

  /**
   * @return The value of the {@code filter} attribute
   */
  @Override
  public final String getFilter() {
    return filter;
  }

  /**
   * @return The value of the {@code options} attribute
   */
  @Override
  public final ChannelMembershipQueryOptions getOptions() {
    return options;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link ChannelMembershipQueryRequest#getChannelId() channelId} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for channelId
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableChannelMembershipQueryRequest withChannelId(String value) {
    if (Objects.equals(this.channelId, value)) return this;
    String newValue = Preconditions.checkNotNull(value, "channelId");
    return new ImmutableChannelMembershipQueryRequest(newValue, this.filter, this.options);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link ChannelMembershipQueryRequest#getFilter() filter} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for filter
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableChannelMembershipQueryRequest withFilter(String value) {
    if (Objects.equals(this.filter, value)) return this;
    String newValue = Preconditions.checkNotNull(value, "filter");
    return new ImmutableChannelMembershipQueryRequest(this.channelId, newValue, this.options);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link ChannelMembershipQueryRequest#getOptions() options} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for options
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableChannelMembershipQueryRequest withOptions(ChannelMembershipQueryOptions value) {
    if (this.options == value) return this;
    ChannelMembershipQueryOptions newValue = Preconditions.checkNotNull(value, "options");
    return new ImmutableChannelMembershipQueryRequest(this.channelId, this.filter, newValue);
  }

  @Override
  public final boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableChannelMembershipQueryRequest
        && equalTo((ImmutableChannelMembershipQueryRequest) another);
  }

  private boolean equalTo(ImmutableChannelMembershipQueryRequest another) {
    return Objects.equals(channelId, another.channelId)
        && Objects.equals(filter, another.filter)
        && Objects.equals(options, another.options);
  }

  /**
   * Computes a hash code from attributes: {@code channelId}, {@code filter}, {@code options}.
   * @return hashCode value
   */
  @Override
  public final int hashCode() {
    int h = 5381;
    h += (h << 5) + Objects.hashCode(channelId);
    h += (h << 5) + Objects.hashCode(filter);
    h += (h << 5) + Objects.hashCode(options);
    return h;
  }

  /**
   * Prints the immutable value {@code ChannelMembershipQueryRequest} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public final String toString() {
    return MoreObjects.toStringHelper("ChannelMembershipQueryRequest")
        .omitNullValues()
        .add("channelId", channelId)
        .add("filter", filter)
        .add("options", options)
        .toString();
  }

  /**
   * Creates an immutable copy of a {@link ChannelMembershipQueryRequest} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable ChannelMembershipQueryRequest instance
   */
  public static ImmutableChannelMembershipQueryRequest copyOf(ChannelMembershipQueryRequest instance) {
    if (instance instanceof ImmutableChannelMembershipQueryRequest) {
      return (ImmutableChannelMembershipQueryRequest) instance;
    }
    return ImmutableChannelMembershipQueryRequest.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableChannelMembershipQueryRequest ImmutableChannelMembershipQueryRequest}.
   * <pre>
   * ImmutableChannelMembershipQueryRequest.builder()
   *    .channelId(String) // required {@link ChannelMembershipQueryRequest#getChannelId() channelId}
   *    .filter(String) // required {@link ChannelMembershipQueryRequest#getFilter() filter}
   *    .options(com.syvavia.ekosdk.internal.api.socket.request.ChannelMembershipQueryRequest.ChannelMembershipQueryOptions) // required {@link ChannelMembershipQueryRequest#getOptions() options}
   *    .build();
   * </pre>
   * @return A new ImmutableChannelMembershipQueryRequest builder
   */
  public static ImmutableChannelMembershipQueryRequest.Builder builder() {
    return new ImmutableChannelMembershipQueryRequest.Builder();
  }

  /**
   * Creates an instance with all attributes left unset.
   */
  public ImmutableChannelMembershipQueryRequest() {
  }

  /**
   * @return The socket method name of this request
   */
  @Override
  public final String method() {
    return "channel.queryUsers";
  }

  /**
   * Builds instances of type {@link ImmutableChannelMembershipQueryRequest ImmutableChannelMembershipQueryRequest}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @NotThreadSafe
  public static final class Builder {
    private static final long INIT_BIT_CHANNEL_ID = 0x1L;
    private static final long INIT_BIT_FILTER = 0x2L;
    private static final long INIT_BIT_OPTIONS = 0x4L;
    private long initBits = 0x7L;

    private @Nullable String channelId;
    private @Nullable String filter;
    private @Nullable ChannelMembershipQueryOptions options;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code ChannelMembershipQueryRequest} instance.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder from(ChannelMembershipQueryRequest instance) {
      Preconditions.checkNotNull(instance, "instance");
      channelId(instance.getChannelId());
      filter(instance.getFilter());
      options(instance.getOptions());
      return this;
    }

    /**
     * Initializes the value for the {@link ChannelMembershipQueryRequest#getChannelId() channelId} attribute.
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
     * Initializes the value for the {@link ChannelMembershipQueryRequest#getFilter() filter} attribute.
     * @param filter The value for filter 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder filter(String filter) {
      this.filter = Preconditions.checkNotNull(filter, "filter");
      initBits &= ~INIT_BIT_FILTER;
      return this;
    }

    /**
     * Initializes the value for the {@link ChannelMembershipQueryRequest#getOptions() options} attribute.
     * @param options The value for options 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder options(ChannelMembershipQueryOptions options) {
      this.options = Preconditions.checkNotNull(options, "options");
      initBits &= ~INIT_BIT_OPTIONS;
      return this;
    }

    /**
     * Builds a new {@link ImmutableChannelMembershipQueryRequest ImmutableChannelMembershipQueryRequest}.
     * @return An immutable instance of ChannelMembershipQueryRequest
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public final ImmutableChannelMembershipQueryRequest build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableChannelMembershipQueryRequest(channelId, filter, options);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_CHANNEL_ID) != 0) attributes.add("channelId");
      if ((initBits & INIT_BIT_FILTER) != 0) attributes.add("filter");
      if ((initBits & INIT_BIT_OPTIONS) != 0) attributes.add("options");
      return "Cannot build ChannelMembershipQueryRequest, some of required attributes are not set " + attributes;
    }
  }
}
