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

@Generated(from = "MessageQueryRequest.Options", generator = "Immutables")
@SuppressWarnings({"all"})
@ParametersAreNonnullByDefault
@Immutable
@CheckReturnValue
public final class ImmutableOptions implements MessageQueryRequest.Options {
  public @Nullable Integer after;
  public @Nullable Integer first;
  public @Nullable Integer before;
  public @Nullable Integer last;
  public @Nullable String token;

  private ImmutableOptions(
      @Nullable Integer after,
      @Nullable Integer first,
      @Nullable Integer before,
      @Nullable Integer last,
      @Nullable String token) {
    this.after = after;
    this.first = first;
    this.before = before;
    this.last = last;
    this.token = token;
  }

  /**
   * @return The value of the {@code after} attribute
   */
  @Override
  public final @Nullable Integer getAfter() {
    return after;
  }

  /**
   * @return The value of the {@code first} attribute
   */
  @Override
  public final @Nullable Integer getFirst() {
    return first;
  }

  /**
   * @return The value of the {@code before} attribute
   */
  @Override
  public final @Nullable Integer getBefore() {
    return before;
  }

  /**
   * @return The value of the {@code last} attribute
   */
  @Override
  public final @Nullable Integer getLast() {
    return last;
  }

  /**
   * @return The value of the {@code token} attribute
   */
  @Override
  public final @Nullable String getToken() {
    return token;
  }

  /**
   * Copy the current immutable object by setting a <i>present</i> value for the optional {@link MessageQueryRequest.Options#getAfter() after} attribute.
   * A value equality used to compare attribute values.
   * @param value The value for after
   * @return A modified copy of {@code this} object
   */
  public final ImmutableOptions withAfter(@Nullable Integer value) {
    if (Objects.equal(this.after, value)) return this;
    return new ImmutableOptions(value, this.first, this.before, this.last, this.token);
  }

  /**
   * Copy the current immutable object by setting a <i>present</i> value for the optional {@link MessageQueryRequest.Options#getFirst() first} attribute.
   * A value equality used to compare attribute values.
   * @param value The value for first
   * @return A modified copy of {@code this} object
   */
  public final ImmutableOptions withFirst(@Nullable Integer value) {
    if (Objects.equal(this.first, value)) return this;
    return new ImmutableOptions(this.after, value, this.before, this.last, this.token);
  }

  /**
   * Copy the current immutable object by setting a <i>present</i> value for the optional {@link MessageQueryRequest.Options#getBefore() before} attribute.
   * A value equality used to compare attribute values.
   * @param value The value for before
   * @return A modified copy of {@code this} object
   */
  public final ImmutableOptions withBefore(@Nullable Integer value) {
    if (Objects.equal(this.before, value)) return this;
    return new ImmutableOptions(this.after, this.first, value, this.last, this.token);
  }

  /**
   * Copy the current immutable object by setting a <i>present</i> value for the optional {@link MessageQueryRequest.Options#getLast() last} attribute.
   * A value equality used to compare attribute values.
   * @param value The value for last
   * @return A modified copy of {@code this} object
   */
  public final ImmutableOptions withLast(@Nullable Integer value) {
    if (Objects.equal(this.last, value)) return this;
    return new ImmutableOptions(this.after, this.first, this.before, value, this.token);
  }

  /**
   * Copy the current immutable object by setting a <i>present</i> value for the optional {@link MessageQueryRequest.Options#getToken() token} attribute.
   * A value equality used to compare attribute values.
   * @param value The value for token
   * @return A modified copy of {@code this} object
   */
  public final ImmutableOptions withToken(@Nullable String value) {
    if (Objects.equal(this.token, value)) return this;
    return new ImmutableOptions(this.after, this.first, this.before, this.last, value);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableOptions} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public final boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableOptions
        && equalTo((ImmutableOptions) another);
  }

  private boolean equalTo(ImmutableOptions another) {
    return Objects.equal(after, another.after)
        && Objects.equal(first, another.first)
        && Objects.equal(before, another.before)
        && Objects.equal(last, another.last)
        && Objects.equal(token, another.token);
  }

  /**
   * Computes a hash code from attributes: {@code after}, {@code first}, {@code before}, {@code last}, {@code token}.
   * @return hashCode value
   */
  @Override
  public final int hashCode() {
    int h = 5381;
    h += (h << 5) + Objects.hashCode(after);
    h += (h << 5) + Objects.hashCode(first);
    h += (h << 5) + Objects.hashCode(before);
    h += (h << 5) + Objects.hashCode(last);
    h += (h << 5) + Objects.hashCode(token);
    return h;
  }

  /**
   * Prints the immutable value {@code Options} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public final String toString() {
    return MoreObjects.toStringHelper("Options")
        .omitNullValues()
        .add("after", after)
        .add("first", first)
        .add("before", before)
        .add("last", last)
        .add("token", token)
        .toString();
  }

  /**
   * Creates an immutable copy of a {@link MessageQueryRequest.Options} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable ImmutableOptions instance
   */
  public static ImmutableOptions copyOf(MessageQueryRequest.Options instance) {
    if (instance instanceof ImmutableOptions) {
      return (ImmutableOptions) instance;
    }
    return ImmutableOptions.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableOptions ImmutableOptions}.
   * <pre>
   * ImmutableOptions.builder()
   *    .after(Integer | null) // nullable {@link MessageQueryRequest.Options#getAfter() after}
   *    .first(Integer | null) // nullable {@link MessageQueryRequest.Options#getFirst() first}
   *    .before(Integer | null) // nullable {@link MessageQueryRequest.Options#getBefore() before}
   *    .last(Integer | null) // nullable {@link MessageQueryRequest.Options#getLast() last}
   *    .token(String | null) // nullable {@link MessageQueryRequest.Options#getToken() token}
   *    .build();
   * </pre>
   * @return A new ImmutableOptions builder
   */
  public static ImmutableOptions.Builder builder() {
    return new ImmutableOptions.Builder();
  }

  public ImmutableOptions() {
  }

  /**
   * Builds instances of type {@link ImmutableOptions ImmutableOptions}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @NotThreadSafe
  public static final class Builder {
    private @Nullable Integer after;
    private @Nullable Integer first;
    private @Nullable Integer before;
    private @Nullable Integer last;
    private @Nullable String token;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code MessageQueryRequest.Options} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder from(MessageQueryRequest.Options instance) {
      Preconditions.checkNotNull(instance, "instance");
      @Nullable Integer afterValue = instance.getAfter();
      if (afterValue != null) {
        after(afterValue);
      }
      @Nullable Integer firstValue = instance.getFirst();
      if (firstValue != null) {
        first(firstValue);
      }
      @Nullable Integer beforeValue = instance.getBefore();
      if (beforeValue != null) {
        before(beforeValue);
      }
      @Nullable Integer lastValue = instance.getLast();
      if (lastValue != null) {
        last(lastValue);
      }
      @Nullable String tokenValue = instance.getToken();
      if (tokenValue != null) {
        token(tokenValue);
      }
      return this;
    }

    /**
     * Initializes the value for the {@link MessageQueryRequest.Options#getAfter() after} attribute.
     * @param after The value for after (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder after(@Nullable Integer after) {
      this.after = after;
      return this;
    }

    /**
     * Initializes the value for the {@link MessageQueryRequest.Options#getFirst() first} attribute.
     * @param first The value for first (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder first(@Nullable Integer first) {
      this.first = first;
      return this;
    }

    /**
     * Initializes the value for the {@link MessageQueryRequest.Options#getBefore() before} attribute.
     * @param before The value for before (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder before(@Nullable Integer before) {
      this.before = before;
      return this;
    }

    /**
     * Initializes the value for the {@link MessageQueryRequest.Options#getLast() last} attribute.
     * @param last The value for last (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder last(@Nullable Integer last) {
      this.last = last;
      return this;
    }

    /**
     * Initializes the value for the {@link MessageQueryRequest.Options#getToken() token} attribute.
     * @param token The value for token (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder token(@Nullable String token) {
      this.token = token;
      return this;
    }

    /**
     * Builds a new {@link ImmutableOptions ImmutableOptions}.
     * @return An immutable instance of Options
     */
    public final ImmutableOptions build() {
      return new ImmutableOptions(after, first, before, last, token);
    }
  }
}
