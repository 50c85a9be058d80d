package com.syvavia.ekosdk.internal.api.socket.request;

import com.google.common.base.MoreObjects;
import com.google.common.base.Objects;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;
import javax.annotation.concurrent.NotThreadSafe;

import org.immutables.value.Generated;

@CheckReturnValue
@ParametersAreNonnullByDefault
@Generated(from = "UserUpdateRequest", generator = "Immutables")
@Immutable
public final class ImmutableUserUpdateRequest extends UserUpdateRequest {
  public String userId;
  public String displayName;
  public ImmutableList<String> roles;
  public JsonObject metadata;

  private ImmutableUserUpdateRequest(
      String userId,
      String displayName,
      ImmutableList<String> roles,
      JsonObject metadata) {
    this.userId = userId;
    this.displayName = displayName;
    this.roles = roles;
    this.metadata = metadata;
  }

  /**
   * @return The value of the {@code userId} attribute
   */
  @Override
  final String getUserId() {
    return userId;
  }

  /**
   * @return The value of the {@code displayName} attribute
   */
  @Override
  final String getDisplayName() {
    return displayName;
  }

  /**
   * @return The value of the {@code roles} attribute
   */
  @Override
  final ImmutableList<String> getRoles() {
    return roles;
  }

  /**
   * @return The value of the {@code metadata} attribute
   */
  @Override
  final JsonObject getMetadata() {
    return metadata;
  }

  /**
   * Copy the current immutable object by setting a new value for the {@link UserUpdateRequest#getUserId() userId} attribute.
   * An equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for userId
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableUserUpdateRequest withUserId(String value) {
    if (Objects.equal(this.userId, value)) return this;
    String newValue = Preconditions.checkNotNull(value, "userId");
    return new ImmutableUserUpdateRequest(newValue, this.displayName, this.roles, this.metadata);
  }

  /**
   * Copy the current immutable object by setting a <i>nullable</i> value for the {@link UserUpdateRequest#getDisplayName() displayName} attribute.
   * An equality check is used on attribute value to prevent copying of the same value by returning {@code this}.
   * @param value A new value for displayName (can be {@code null})
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableUserUpdateRequest withDisplayName(@Nullable String value) {
    if (Objects.equal(this.displayName, value)) return this;
    return new ImmutableUserUpdateRequest(this.userId, value, this.roles, this.metadata);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link UserUpdateRequest#getRoles() roles}.
   * If the array is {@code null}, the resulting value of {@code roles} will be absent ({@code null}).
   * @param elements The elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableUserUpdateRequest withRoles(@Nullable String... elements) {
    if (elements == null) return new ImmutableUserUpdateRequest(userId, displayName, null, metadata);
    ImmutableList<String> newValue = elements == null ? null : ImmutableList.copyOf(elements);
    return new ImmutableUserUpdateRequest(userId, displayName, newValue, metadata);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link UserUpdateRequest#getRoles() roles}.
   * A shallow reference equality check is used on attribute value to prevent copying of the same value by returning {@code this}.
   * @param elements An iterable of roles elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableUserUpdateRequest withRoles(@Nullable Iterable<String> elements) {
    if (this.roles == elements) return this;
    ImmutableList<String> newValue = elements == null ? null : ImmutableList.copyOf(elements);
    return new ImmutableUserUpdateRequest(this.userId, this.displayName, newValue, this.metadata);
  }

  /**
   * Copy the current immutable object by setting a <i>nullable</i> value for the {@link UserUpdateRequest#getMetadata() metadata} attribute.
   * A shallow reference equality check is used on attribute value to prevent copying of the same value by returning {@code this}.
   * @param value A new value for metadata (can be {@code null})
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableUserUpdateRequest withMetadata(@Nullable JsonObject value) {
    if (this.metadata == value) return this;
    return new ImmutableUserUpdateRequest(this.userId, this.displayName, this.roles, value);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableUserUpdateRequest} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public final boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableUserUpdateRequest
        && equalTo((ImmutableUserUpdateRequest) another);
  }

  private boolean equalTo(ImmutableUserUpdateRequest another) {
    return Objects.equal(userId, another.userId)
        && Objects.equal(displayName, another.displayName)
        && Objects.equal(roles, another.roles)
        && Objects.equal(metadata, another.metadata);
  }

  /**
   * Computes a hash code from attributes: {@code userId}, {@code displayName}, {@code roles}, {@code metadata}.
   * @return hashCode value
   */
  @Override
  public final int hashCode() {
    int h = 5381;
    h += (h << 5) + Objects.hashCode(userId);
    h += (h << 5) + Objects.hashCode(displayName);
    h += (h << 5) + Objects.hashCode(roles);
    h += (h << 5) + Objects.hashCode(metadata);
    return h;
  }

  /**
   * Prints the immutable value {@code UserUpdateRequest} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public final String toString() {
    return MoreObjects.toStringHelper("UserUpdateRequest")
        .omitNullValues()
        .add("userId", userId)
        .add("displayName", displayName)
        .add("roles", roles)
        .add("metadata", metadata)
        .toString();
  }

  /**
   * Creates an immutable copy of a {@link UserUpdateRequest} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable UserUpdateRequest instance
   */
  public static ImmutableUserUpdateRequest copyOf(UserUpdateRequest instance) {
    if (instance instanceof ImmutableUserUpdateRequest) {
      return (ImmutableUserUpdateRequest) instance;
    }
    return ImmutableUserUpdateRequest.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableUserUpdateRequest ImmutableUserUpdateRequest}.
   * <pre>
   * ImmutableUserUpdateRequest.builder()
   *    .userId(String) // required {@link UserUpdateRequest#getUserId() userId}
   *    .displayName(String | null) // nullable {@link UserUpdateRequest#getDisplayName() displayName}
   *    .addRoles|addAllRoles(String) // {@link UserUpdateRequest#getRoles() roles} elements
   *    .metadata(JsonObject | null) // nullable {@link UserUpdateRequest#getMetadata() metadata}
   *    .build();
   * </pre>
   * @return A new ImmutableUserUpdateRequest builder
   */
  public static ImmutableUserUpdateRequest.Builder builder() {
    return new ImmutableUserUpdateRequest.Builder();
  }

  public ImmutableUserUpdateRequest() {
  }

  /**
   * Builds instances of type {@link ImmutableUserUpdateRequest ImmutableUserUpdateRequest}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "UserUpdateRequest", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder {
    private static final long INIT_BIT_USER_ID = 0x1L;
    private long initBits = 0x1L;

    private @Nullable String userId;
    private @Nullable String displayName;
    private ImmutableList.Builder<String> roles = null;
    private @Nullable JsonObject metadata;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code UserUpdateRequest} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * Collection elements and entries will be added, not replaced.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder from(UserUpdateRequest instance) {
      Preconditions.checkNotNull(instance, "instance");
      userId(instance.getUserId());
      @Nullable String displayNameValue = instance.getDisplayName();
      if (displayNameValue != null) {
        displayName(displayNameValue);
      }
      @Nullable List<String> rolesValue = instance.getRoles();
      if (rolesValue != null) {
        addAllRoles(rolesValue);
      }
      @Nullable JsonObject metadataValue = instance.getMetadata();
      if (metadataValue != null) {
        metadata(metadataValue);
      }
      return this;
    }

    /**
     * Initializes the value for the {@link UserUpdateRequest#getUserId() userId} attribute.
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
     * Initializes the value for the {@link UserUpdateRequest#getDisplayName() displayName} attribute.
     * @param displayName The value for displayName (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder displayName(@Nullable String displayName) {
      this.displayName = displayName;
      return this;
    }

    /**
     * Adds one element to {@link UserUpdateRequest#getRoles() roles} list.
     * @param element A roles element
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder addRoles(String element) {
      if (roles == null) {
        roles = ImmutableList.builder();
      }
      roles.add(element);
      return this;
    }

    /**
     * Adds elements to {@link UserUpdateRequest#getRoles() roles} list.
     * @param elements An array of roles elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder addRoles(String... elements) {
      if (roles == null) {
        roles = ImmutableList.builder();
      }
      roles.add(elements);
      return this;
    }

    /**
     * Sets or replaces all elements for {@link UserUpdateRequest#getRoles() roles} list.
     * @param elements An iterable of roles elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder roles(@Nullable Iterable<String> elements) {
      if (elements == null) {
        roles = null;
        return this;
      }
      roles = ImmutableList.builder();
      return addAllRoles(elements);
    }

    /**
     * Adds elements to {@link UserUpdateRequest#getRoles() roles} list.
     * @param elements An iterable of roles elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder addAllRoles(Iterable<String> elements) {
      Preconditions.checkNotNull(elements, "roles element");
      if (roles == null) {
        roles = ImmutableList.builder();
      }
      roles.addAll(elements);
      return this;
    }

    /**
     * Initializes the value for the {@link UserUpdateRequest#getMetadata() metadata} attribute.
     * @param metadata The value for metadata (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder metadata(@Nullable JsonObject metadata) {
      this.metadata = metadata;
      return this;
    }

    /**
     * Builds a new {@link ImmutableUserUpdateRequest ImmutableUserUpdateRequest}.
     * @return An immutable instance of UserUpdateRequest
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public final ImmutableUserUpdateRequest build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableUserUpdateRequest(userId, displayName, roles == null ? null : roles.build(), metadata);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_USER_ID) != 0) attributes.add("userId");
      return "Cannot build UserUpdateRequest, some of required attributes are not set " + attributes;
    }
  }
}
