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

@Generated(from = "ChannelSetDisplayNameRequest", generator = "Immutables")
@ParametersAreNonnullByDefault
@Immutable
@CheckReturnValue
public final class ImmutableChannelSetDisplayNameRequest extends ChannelSetDisplayNameRequest {
  public String channelId;
  public String displayName;

  private ImmutableChannelSetDisplayNameRequest(String channelId, String displayName) {
    this.channelId = channelId;
    this.displayName = displayName;
  }

  /**
   * @return The value of the {@code channelId} attribute
   */
  @Override
  final String getChannelId() {
    return channelId;
  }

  /**
   * @return The value of the {@code displayName} attribute
   */
  @Override
  final String getDisplayName() {
    return displayName;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link ChannelSetDisplayNameRequest#getChannelId() channelId} attribute.
   * An equality check is used to prevent copying of an equal value by returning {@code this}.
   * @param value A new value for channelId
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableChannelSetDisplayNameRequest withChannelId(String value) {
    if (Objects.equals(this.channelId, value)) return this;
    String newValue = Preconditions.checkNotNull(value, "channelId");
    return new ImmutableChannelSetDisplayNameRequest(newValue, this.displayName);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link ChannelSetDisplayNameRequest#getDisplayName() displayName} attribute.
   * An equality check is used to prevent copying of an equal value by returning {@code this}.
   * @param value A new value for displayName
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableChannelSetDisplayNameRequest withDisplayName(String value) {
    if (Objects.equals(this.displayName, value)) return this;
    String newValue = Preconditions.checkNotNull(value, "displayName");
    return new ImmutableChannelSetDisplayNameRequest(this.channelId, newValue);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableChannelSetDisplayNameRequest} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public final boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableChannelSetDisplayNameRequest
        && equalTo((ImmutableChannelSetDisplayNameRequest) another);
  }

  private boolean equalTo(ImmutableChannelSetDisplayNameRequest another) {
    return Objects.equals(channelId, another.channelId)
        && Objects.equals(displayName, another.displayName);
  }

  /**
   * Computes a hash code from attributes: {@code channelId}, {@code displayName}.
   * @return hashCode value
   */
  @Override
  public final int hashCode() {
    int h = 5381;
    h += (h << 5) + Objects.hashCode(channelId);
    h += (h << 5) + Objects.hashCode(displayName);
    return h;
  }

  /**
   * Prints the immutable value {@code ChannelSetDisplayNameRequest} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public final String toString() {
    return MoreObjects.toStringHelper("ChannelSetDisplayNameRequest")
        .omitNullValues()
        .add("channelId", channelId)
        .add("displayName", displayName)
        .toString();
  }

  /**
   * Creates an immutable copy of a {@link ChannelSetDisplayNameRequest} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable ChannelSetDisplayNameRequest instance
   */
  public static ImmutableChannelSetDisplayNameRequest copyOf(ChannelSetDisplayNameRequest instance) {
    if (instance instanceof ImmutableChannelSetDisplayNameRequest) {
      return (ImmutableChannelSetDisplayNameRequest) instance;
    }
    return ImmutableChannelSetDisplayNameRequest.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableChannelSetDisplayNameRequest ImmutableChannelSetDisplayNameRequest}.
   * <pre>
   * ImmutableChannelSetDisplayNameRequest.builder()
   *    .channelId(String) // required {@link ChannelSetDisplayNameRequest#getChannelId() channelId}
   *    .displayName(String) // required {@link ChannelSetDisplayNameRequest#getDisplayName() displayName}
   *    .build();
   * </pre>
   * @return A new ImmutableChannelSetDisplayNameRequest builder
   */
  public static ImmutableChannelSetDisplayNameRequest.Builder builder() {
    return new ImmutableChannelSetDisplayNameRequest.Builder();
  }

  /**
   * No-argument constructor; all attributes stay null until assigned.
   */
  public ImmutableChannelSetDisplayNameRequest() {
  }

  /**
   * Builds instances of type {@link ImmutableChannelSetDisplayNameRequest ImmutableChannelSetDisplayNameRequest}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @NotThreadSafe
  public static final class Builder {
    private static final long INIT_BIT_CHANNEL_ID = 0x1L;
    private static final long INIT_BIT_DISPLAY_NAME = 0x2L;
    private long initBits = 0x3L;

    private @Nullable String channelId;
    private @Nullable String displayName;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code ChannelSetDisplayNameRequest} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder from(ChannelSetDisplayNameRequest instance) {
      Preconditions.checkNotNull(instance, "instance");
      channelId(instance.getChannelId());
      displayName(instance.getDisplayName());
      return this;
    }

    /**
     * Initializes the value for the {@link ChannelSetDisplayNameRequest#getChannelId() channelId} attribute.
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
     * Initializes the value for the {@link ChannelSetDisplayNameRequest#getDisplayName() displayName} attribute.
     * @param displayName The value for displayName 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder displayName(String displayName) {
      this.displayName = Preconditions.checkNotNull(displayName, "displayName");
      initBits &= ~INIT_BIT_DISPLAY_NAME;
      return this;
    }

    /**
     * Builds a new {@link ImmutableChannelSetDisplayNameRequest ImmutableChannelSetDisplayNameRequest}.
     * @return An immutable instance of ChannelSetDisplayNameRequest
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public final ImmutableChannelSetDisplayNameRequest build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableChannelSetDisplayNameRequest(channelId, displayName);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_CHANNEL_ID) != 0) attributes.add("channelId");
      if ((initBits & INIT_BIT_DISPLAY_NAME) != 0) attributes.add("displayName");
      return "Cannot build ChannelSetDisplayNameRequest, some of required attributes are not set " + attributes;
    }
  }
}
