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

@CheckReturnValue
@ParametersAreNonnullByDefault
@Generated(from = "ChannelAddRoleRequest", generator = "Immutables")
@SuppressWarnings({"all"})
@Immutable
public final class ImmutableChannelAddRoleRequest extends ChannelAddRoleRequest {
  public final String channelId;
  public final String role;
  public final ImmutableList<String> userIds;

  private ImmutableChannelAddRoleRequest(
      String channelId,
      String role,
      ImmutableList<String> userIds) {
    this.channelId = channelId;
    this.role = role;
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
   * @return The value of the {@code role} attribute
   */
  @Override
  final String getRole() {
    return role;
  }

  /**
   * @return The value of the {@code userIds} attribute
   */
  @Override
  final ImmutableList<String> getUserIds() {
    return userIds;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link ChannelAddRoleRequest#getChannelId() channelId} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for channelId
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableChannelAddRoleRequest withChannelId(String value) {
    if (Objects.equals(this.channelId, value)) return this;
    String newValue = Preconditions.checkNotNull(value, "channelId");
    return new ImmutableChannelAddRoleRequest(newValue, this.role, this.userIds);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link ChannelAddRoleRequest#getRole() role} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for role
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableChannelAddRoleRequest withRole(String value) {
    if (Objects.equals(this.role, value)) return this;
    String newValue = Preconditions.checkNotNull(value, "role");
    return new ImmutableChannelAddRoleRequest(this.channelId, newValue, this.userIds);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link ChannelAddRoleRequest#getUserIds() userIds}.
   * @param elements The elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableChannelAddRoleRequest withUserIds(String... elements) {
    ImmutableList<String> newValue = ImmutableList.copyOf(elements);
    return new ImmutableChannelAddRoleRequest(this.channelId, this.role, newValue);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link ChannelAddRoleRequest#getUserIds() userIds}.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param elements An iterable of userIds elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableChannelAddRoleRequest withUserIds(Iterable<String> elements) {
    if (this.userIds == elements) return this;
    ImmutableList<String> newValue = ImmutableList.copyOf(elements);
    return new ImmutableChannelAddRoleRequest(this.channelId, this.role, newValue);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableChannelAddRoleRequest} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public final boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableChannelAddRoleRequest
        && equalTo((ImmutableChannelAddRoleRequest) another);
  }

  private boolean equalTo(ImmutableChannelAddRoleRequest another) {
    return Objects.equals(channelId, another.channelId)
        && Objects.equals(role, another.role)
        && Objects.equals(userIds, another.userIds);
  }

  /**
   * Computes a hash code from attributes: {@code channelId}, {@code role}, {@code userIds}.
   * @return hashCode value
   */
  @Override
  public final int hashCode() {
    int h = 5381;
    h += (h << 5) + Objects.hashCode(channelId);
    h += (h << 5) + Objects.hashCode(role);
    h += (h << 5) + Objects.hashCode(userIds);
    return h;
  }

  /**
   * Prints the immutable value {@code ChannelAddRoleRequest} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public final String toString() {
    return MoreObjects.toStringHelper("ChannelAddRoleRequest")
        .omitNullValues()
        .add("channelId", channelId)
        .add("role", role)
        .add("userIds", userIds)
        .toString();
  }

  /**
   * Creates an immutable copy of a {@link ChannelAddRoleRequest} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable ChannelAddRoleRequest instance
   */
  public static ImmutableChannelAddRoleRequest copyOf(ChannelAddRoleRequest instance) {
    if (instance instanceof ImmutableChannelAddRoleRequest) {
      return (ImmutableChannelAddRoleRequest) instance;
    }
    return ImmutableChannelAddRoleRequest.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableChannelAddRoleRequest ImmutableChannelAddRoleRequest}.
   * <pre>
   * ImmutableChannelAddRoleRequest.builder()
   *    .channelId(String) // required {@link ChannelAddRoleRequest#getChannelId() channelId}
   *    .role(String) // required {@link ChannelAddRoleRequest#getRole() role}
   *    .addUserIds|addAllUserIds(String) // {@link ChannelAddRoleRequest#getUserIds() userIds} elements
   *    .build();
   * </pre>
   * @return A new ImmutableChannelAddRoleRequest builder
   */
  public static ImmutableChannelAddRoleRequest.Builder builder() {
    return new ImmutableChannelAddRoleRequest.Builder();
  }

  // Leaves all attributes unset.
  public ImmutableChannelAddRoleRequest() {
    this.channelId = null;
    this.role = null;
    this.userIds = null;
  }

  /**
   * Builds instances of type {@link ImmutableChannelAddRoleRequest ImmutableChannelAddRoleRequest}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @NotThreadSafe
  public static final class Builder {
    private static final long INIT_BIT_CHANNEL_ID = 0x1L;
    private static final long INIT_BIT_ROLE = 0x2L;
    private long initBits = 0x3L;

    private @Nullable String channelId;
    private @Nullable String role;
    private ImmutableList.Builder<String> userIds = ImmutableList.builder();

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code ChannelAddRoleRequest} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Collection elements and entries will be added, not replaced.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder from(ChannelAddRoleRequest instance) {
      Preconditions.checkNotNull(instance, "instance");
      channelId(instance.getChannelId());
      role(instance.getRole());
      addAllUserIds(instance.getUserIds());
      return this;
    }

    /**
     * Initializes the value for the {@link ChannelAddRoleRequest#getChannelId() channelId} attribute.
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
     * Initializes the value for the {@link ChannelAddRoleRequest#getRole() role} attribute.
     * @param role The value for role 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder role(String role) {
      this.role = Preconditions.checkNotNull(role, "role");
      initBits &= ~INIT_BIT_ROLE;
      return this;
    }

    /**
     * Adds one element to {@link ChannelAddRoleRequest#getUserIds() userIds} list.
     * @param element A userIds element
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder addUserIds(String element) {
      this.userIds.add(element);
      return this;
    }

    /**
     * Adds elements to {@link ChannelAddRoleRequest#getUserIds() userIds} list.
     * @param elements An array of userIds elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder addUserIds(String... elements) {
      this.userIds.add(elements);
      return this;
    }

    /**
     * Sets or replaces all elements for {@link ChannelAddRoleRequest#getUserIds() userIds} list.
     * @param elements An iterable of userIds elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder userIds(Iterable<String> elements) {
      this.userIds = ImmutableList.builder();
      return addAllUserIds(elements);
    }

    /**
     * Adds elements to {@link ChannelAddRoleRequest#getUserIds() userIds} list.
     * @param elements An iterable of userIds elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder addAllUserIds(Iterable<String> elements) {
      this.userIds.addAll(elements);
      return this;
    }

    /**
     * Builds a new {@link ImmutableChannelAddRoleRequest ImmutableChannelAddRoleRequest}.
     * @return An immutable instance of ChannelAddRoleRequest
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public final ImmutableChannelAddRoleRequest build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableChannelAddRoleRequest(
          channelId,
          role,
          userIds.build());
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_CHANNEL_ID) != 0) attributes.add("channelId");
      if ((initBits & INIT_BIT_ROLE) != 0) attributes.add("role");
      return "Cannot build ChannelAddRoleRequest, some of required attributes are not set " + attributes;
    }
  }
}
