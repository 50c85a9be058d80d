package com.syvavia.ekosdk.internal.api.socket.request;

import com.google.common.base.MoreObjects;
import com.google.common.base.Preconditions;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;
import javax.annotation.concurrent.NotThreadSafe;

import org.immutables.value.Generated;

@Generated(from = "ChannelSetMetadataRequest", generator = "Immutables")
@ParametersAreNonnullByDefault
@Immutable
@CheckReturnValue
public final class ImmutableChannelSetMetadataRequest extends ChannelSetMetadataRequest {
  public String channelId;
  public JsonObject metadata;

  private ImmutableChannelSetMetadataRequest(String channelId, JsonObject metadata) {
    this.channelId = channelId;
    this.metadata = metadata;
  }

  /**
   * @return The value of the {@code channelId} attribute
   */
  @Override
  final String getChannelId() {
    return channelId;
  }

  /**
   * @return The value of the {@code metadata} attribute
   */
  @Override
  final JsonObject getMetadata() {
    return metadata;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link ChannelSetMetadataRequest#getChannelId() channelId} attribute.
   * An equality check is used to prevent copying of an equal value by returning {@code this}.
   * @param value A new value for channelId
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableChannelSetMetadataRequest withChannelId(String value) {
    if (Objects.equals(this.channelId, value)) return this;
    String newValue = Preconditions.checkNotNull(value, "channelId");
    return new ImmutableChannelSetMetadataRequest(newValue, this.metadata);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link ChannelSetMetadataRequest#getMetadata() metadata} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for metadata
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableChannelSetMetadataRequest withMetadata(JsonObject value) {
    if (this.metadata == value) return this;
    JsonObject newValue = Preconditions.checkNotNull(value, "metadata");
    return new ImmutableChannelSetMetadataRequest(this.channelId, newValue);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableChannelSetMetadataRequest} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public final boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableChannelSetMetadataRequest
        && equalTo((ImmutableChannelSetMetadataRequest) another);
  }

  private boolean equalTo(ImmutableChannelSetMetadataRequest another) {
    return Objects.equals(channelId, another.channelId)
        && Objects.equals(metadata, another.metadata);
  }

  /**
   * Computes a hash code from attributes: {@code channelId}, {@code metadata}.
   * @return hashCode value
   */
  @Override
  public final int hashCode() {
    int h = 5381;
    h += (h << 5) + Objects.hashCode(channelId);
    h += (h << 5) + Objects.hashCode(metadata);
    return h;
  }

  /**
   * Prints the immutable value {@code ChannelSetMetadataRequest} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public final String toString() {
    return MoreObjects.toStringHelper("ChannelSetMetadataRequest")
        .omitNullValues()
        .add("channelId", channelId)
        .add("metadata", metadata)
        .toString();
  }

  /**
   * Creates an immutable copy of a {@link ChannelSetMetadataRequest} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable ChannelSetMetadataRequest instance
   */
  public static ImmutableChannelSetMetadataRequest copyOf(ChannelSetMetadataRequest instance) {
    if (instance instanceof ImmutableChannelSetMetadataRequest) {
      return (ImmutableChannelSetMetadataRequest) instance;
    }
    return ImmutableChannelSetMetadataRequest.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableChannelSetMetadataRequest ImmutableChannelSetMetadataRequest}.
   * <pre>
   * ImmutableChannelSetMetadataRequest.builder()
   *    .channelId(String) // required {@link ChannelSetMetadataRequest#getChannelId() channelId}
   *    .metadata(JsonObject) // required {@link ChannelSetMetadataRequest#getMetadata() metadata}
   *    .build();
   * </pre>
   * @return A new ImmutableChannelSetMetadataRequest builder
   */
  public static ImmutableChannelSetMetadataRequest.Builder builder() {
    return new ImmutableChannelSetMetadataRequest.Builder();
  }

  /**
   * No-argument constructor; all attributes stay null until assigned.
   */
  public ImmutableChannelSetMetadataRequest() {
  }

  /**
   * Builds instances of type {@link ImmutableChannelSetMetadataRequest ImmutableChannelSetMetadataRequest}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @NotThreadSafe
  public static final class Builder {
    private static final long INIT_BIT_CHANNEL_ID = 0x1L;
    private static final long INIT_BIT_METADATA = 0x2L;
    private long initBits = 0x3L;

    private @Nullable String channelId;
    private @Nullable JsonObject metadata;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code ChannelSetMetadataRequest} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder from(ChannelSetMetadataRequest instance) {
      Preconditions.checkNotNull(instance, "instance");
      channelId(instance.getChannelId());
      metadata(instance.getMetadata());
      return this;
    }

    /**
     * Initializes the value for the {@link ChannelSetMetadataRequest#getChannelId() channelId} attribute.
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
     * Initializes the value for the {@link ChannelSetMetadataRequest#getMetadata() metadata} attribute.
     * @param metadata The value for metadata 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder metadata(JsonObject metadata) {
      this.metadata = Preconditions.checkNotNull(metadata, "metadata");
      initBits &= ~INIT_BIT_METADATA;
      return this;
    }

    /**
     * Builds a new {@link ImmutableChannelSetMetadataRequest ImmutableChannelSetMetadataRequest}.
     * @return An immutable instance of ChannelSetMetadataRequest
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public final ImmutableChannelSetMetadataRequest build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableChannelSetMetadataRequest(channelId, metadata);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_CHANNEL_ID) != 0) attributes.add("channelId");
      if ((initBits & INIT_BIT_METADATA) != 0) attributes.add("metadata");
      return "Cannot build ChannelSetMetadataRequest, some of required attributes are not set " + attributes;
    }
  }
}
