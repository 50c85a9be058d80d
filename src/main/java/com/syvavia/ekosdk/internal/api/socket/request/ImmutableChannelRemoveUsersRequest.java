package com.syvavia.ekosdk.internal.api.socket.request;

import com.google.common.base.MoreObjects;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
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

@Generated(from = "ChannelRemoveUsersRequest", generator = "Immutables")
@ParametersAreNonnullByDefault
@Immutable
@CheckReturnValue
public final class ImmutableChannelRemoveUsersRequest extends ChannelRemoveUsersRequest {
  public final String channelId;
  public final ImmutableList<String> userIds;

  private ImmutableChannelRemoveUsersRequest(String channelId, ImmutableList<String> userIds) {
    this.channelId = channelId;
    this.userIds = userIds;
  }

  /**
   * @return The value of the {@code channelId} attribute
   */
  @Override
  final String getChannelId() {
    return channelId;
  }

  /**
   * @return The value of the {@code userIds} attribute
   */
  @Override
  final ImmutableList<String> getUserIds() {
    return userIds;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link ChannelRemoveUsersRequest#getChannelId() channelId} attribute.
   * An equality check is used to prevent copying of an equal value by returning {@code this}.
   * @param value A new value for channelId
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableChannelRemoveUsersRequest withChannelId(String value) {
    if (Objects.equals(this.channelId, value)) return this;
    String newValue = Preconditions.checkNotNull(value, "channelId");
    return new ImmutableChannelRemoveUsersRequest(newValue, this.userIds);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link ChannelRemoveUsersRequest#getUserIds() userIds}.
   * @param elements The elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableChannelRemoveUsersRequest withUserIds(String... elements) {
    ImmutableList<String> newValue = ImmutableList.copyOf(elements);
    return new ImmutableChannelRemoveUsersRequest(this.channelId, newValue);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link ChannelRemoveUsersRequest#getUserIds() userIds}.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param elements An iterable of userIds elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableChannelRemoveUsersRequest withUserIds(Iterable<String> elements) {
    if (this.userIds == elements) return this;
    ImmutableList<String> newValue = ImmutableList.copyOf(elements);
    return new ImmutableChannelRemoveUsersRequest(this.channelId, newValue);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableChannelRemoveUsersRequest} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public final boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableChannelRemoveUsersRequest
        && equalTo((ImmutableChannelRemoveUsersRequest) another);
  }

  private boolean equalTo(ImmutableChannelRemoveUsersRequest another) {
    return Objects.equals(channelId, another.channelId)
        && Objects.equals(userIds, another.userIds);
  }

  /**
   * Computes a hash code from attributes: {@code channelId}, {@code userIds}.
   * @return hashCode value
   */
  @Override
  public final int hashCode() {
    int h = 5381;
    h += (h << 5) + Objects.hashCode(channelId);
    h += (h << 5) + Objects.hashCode(userIds);
    return h;
  }

  /**
   * Prints the immutable value {@code ChannelRemoveUsersRequest} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public final String toString() {
    return MoreObjects.toStringHelper("ChannelRemoveUsersRequest")
        .omitNullValues()
        .add("channelId", channelId)
        .add("userIds", userIds)
        .toString();
  }

  /**
   * Creates an immutable copy of a {@link ChannelRemoveUsersRequest} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable ChannelRemoveUsersRequest instance
   */
  public static ImmutableChannelRemoveUsersRequest copyOf(ChannelRemoveUsersRequest instance) {
    if (instance instanceof ImmutableChannelRemoveUsersRequest) {
      return (ImmutableChannelRemoveUsersRequest) instance;
    }
    return ImmutableChannelRemoveUsersRequest.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableChannelRemoveUsersRequest ImmutableChannelRemoveUsersRequest}.
   * <pre>
   * ImmutableChannelRemoveUsersRequest.builder()
   *    .channelId(String) // required {@link ChannelRemoveUsersRequest#getChannelId() channelId}
   *    .addUserIds|addAllUserIds(String) // {@link ChannelRemoveUsersRequest#getUserIds() userIds} elements
   *    .build();
   * </pre>
   * @return A new ImmutableChannelRemoveUsersRequest builder
   */
  public static ImmutableChannelRemoveUsersRequest.Builder builder() {
    return new ImmutableChannelRemoveUsersRequest.Builder();
  }

  /**
   * No-argument constructor; all attributes stay null until assigned.
   */
  public ImmutableChannelRemoveUsersRequest() {
    this.channelId = null;
    this.userIds = null;
  }

  /**
   * Builds instances of type {@link ImmutableChannelRemoveUsersRequest ImmutableChannelRemoveUsersRequest}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @NotThreadSafe
  public static final class Builder {
    private static final long INIT_BIT_CHANNEL_ID = 0x1L;
    private long initBits = 0x1L;

    private @Nullable String channelId;
    private ImmutableList.Builder<String> userIds = ImmutableList.builder();

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code ChannelRemoveUsersRequest} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Collection elements and entries will be added, not replaced.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder from(ChannelRemoveUsersRequest instance) {
      Preconditions.checkNotNull(instance, "instance");
      channelId(instance.getChannelId());
      addAllUserIds(instance.getUserIds());
      return this;
    }

    /**
     * Initializes the value for the {@link ChannelRemoveUsersRequest#getChannelId() channelId} attribute.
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
     * Adds one element to {@link ChannelRemoveUsersRequest#getUserIds() userIds} list.
     * @param element A userIds element
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder addUserIds(String element) {
      this.userIds.add(element);
      return this;
    }

    /**
     * Adds elements to {@link ChannelRemoveUsersRequest#getUserIds() userIds} list.
     * @param elements An array of userIds elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder addUserIds(String... elements) {
      this.userIds.add(elements);
      return this;
    }


    /**
     * Sets or replaces all elements for {@link ChannelRemoveUsersRequest#getUserIds() userIds} list.
     * @param elements An iterable of userIds elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder userIds(Iterable<String> elements) {
      this.userIds = ImmutableList.builder();
      return addAllUserIds(elements);
    }

    /**
     * Adds elements to {@link ChannelRemoveUsersRequest#getUserIds() userIds} list.
     * @param elements An iterable of userIds elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder addAllUserIds(Iterable<String> elements) {
      this.userIds.addAll(elements);
      return this;
    }

    /**
     * Builds a new {@link ImmutableChannelRemoveUsersRequest ImmutableChannelRemoveUsersRequest}.
     * @return An immutable instance of ChannelRemoveUsersRequest
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public final ImmutableChannelRemoveUsersRequest build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableChannelRemoveUsersRequest(channelId, userIds.build());
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_CHANNEL_ID) != 0) attributes.add("channelId");
      return "Cannot build ChannelRemoveUsersRequest, some of required attributes are not set " + attributes;
    }
  }
}
