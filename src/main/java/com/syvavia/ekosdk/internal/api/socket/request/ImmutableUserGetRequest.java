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

@Generated(from = "UserGetRequest", generator = "Immutables")
@SuppressWarnings({"all"})
@ParametersAreNonnullByDefault
@Immutable
@CheckReturnValue
public final class ImmutableUserGetRequest extends UserGetRequest {
  public ImmutableList<String> userIds;

  private ImmutableUserGetRequest(ImmutableList<String> userIds) {
    this.userIds = userIds;
  }

  /**
   * Retrieve value of {@code userIds} property defined at {@link UserGetRequest}
   * @return accessor value
   */
  @Override
  final ImmutableList<String> getUserIds() {
    return userIds;
  }

  /**
   * Copy the current immutable object with elements that replace the content of an existing list populated with the specified {@code elements} for {@link UserGetRequest#getUserIds() userIds}.
   * @param elements The elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableUserGetRequest withUserIds(String... elements) {
    ImmutableList<String> newValue = ImmutableList.copyOf(elements);
    return new ImmutableUserGetRequest(newValue);
  }

  /**
   * Copy the current immutable object with elements that replace the content of an existing list populated with the specified {@code elements} for {@link UserGetRequest#getUserIds() userIds}.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param elements An iterable of userIds elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableUserGetRequest withUserIds(Iterable<String> elements) {
    if (this.userIds == elements) return this;
    ImmutableList<String> newValue = ImmutableList.copyOf(elements);
    return new ImmutableUserGetRequest(newValue);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableUserGetRequest} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public final boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableUserGetRequest
        && equalTo((ImmutableUserGetRequest) another);
  }

  private boolean equalTo(ImmutableUserGetRequest another) {
    return userIds.equals(another.userIds);
  }

  /**
   * Computes a hash code from attributes: {@code userIds}.
   * @return hashCode value
   */
  @Override
  public final int hashCode() {
    int h = 5381;
    h += (h << 5) + userIds.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code UserGetRequest} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public final String toString() {
    return MoreObjects.toStringHelper("UserGetRequest")
        .omitNullValues()
        .add("userIds", userIds)
        .toString();
  }

  /**
   * Creates an immutable copy of a {@link UserGetRequest} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable ImmutableUserGetRequest instance
   */
  public static ImmutableUserGetRequest copyOf(UserGetRequest instance) {
    if (instance instanceof ImmutableUserGetRequest) {
      return (ImmutableUserGetRequest) instance;
    }
    return ImmutableUserGetRequest.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableUserGetRequest ImmutableUserGetRequest}.
   * <pre>
   * ImmutableUserGetRequest.builder()
   *    .addUserIds|addAllUserIds(String) // {@link UserGetRequest#getUserIds() userIds} elements
   *    .build();
   * </pre>
   * @return A new ImmutableUserGetRequest builder
   */
  public static ImmutableUserGetRequest.Builder builder() {
    return new ImmutableUserGetRequest.Builder();
  }

  public ImmutableUserGetRequest() {
  }

  /**
   * Builds instances of type {@link ImmutableUserGetRequest ImmutableUserGetRequest}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @NotThreadSafe
  public static final class Builder {
    private ImmutableList.Builder<String> userIds = ImmutableList.builder();

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code UserGetRequest} instance.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder from(UserGetRequest instance) {
      Preconditions.checkNotNull(instance, "instance");
      addAllUserIds(instance.getUserIds());
      return this;
    }

    /**
     * Adds one element to {@link UserGetRequest#getUserIds() userIds} list.
     * @param element A userIds element
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder addUserIds(String element) {
      this.userIds.add(element);
      return this;
    }

    /**
     * Adds elements to {@link UserGetRequest#getUserIds() userIds} list.
     * @param elements An array of userIds elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder addUserIds(String... elements) {
      this.userIds.add(elements);
      return this;
    }


    /**
     * Sets or replaces all elements for {@link UserGetRequest#getUserIds() userIds} list.
     * @param elements An iterable of userIds elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder userIds(Iterable<String> elements) {
      this.userIds = ImmutableList.builder();
      return addAllUserIds(elements);
    }

    /**
     * Adds elements to {@link UserGetRequest#getUserIds() userIds} list.
     * @param elements An iterable of userIds elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder addAllUserIds(Iterable<String> elements) {
      this.userIds.addAll(elements);
      return this;
    }

    /**
     * Builds a new {@link ImmutableUserGetRequest ImmutableUserGetRequest}.
     * @return An immutable instance of UserGetRequest
     */
    public final ImmutableUserGetRequest build() {
      return new ImmutableUserGetRequest(userIds.build());
    }
  }
}
