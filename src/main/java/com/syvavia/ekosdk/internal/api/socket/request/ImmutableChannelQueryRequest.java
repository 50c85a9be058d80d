package com.syvavia.ekosdk.internal.api.socket.request;

import com.google.common.base.MoreObjects;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;
import javax.annotation.concurrent.NotThreadSafe;

import org.immutables.value.Generated;

/**
 * Immutable implementation of {@link ChannelQueryRequest}.
 * <p>
 * Use the builder to create immutable instances:
 * {@code ImmutableChannelQueryRequest.builder()}.
 */
@Generated(from = "ChannelQueryRequest", generator = "Immutables")
@SuppressWarnings({"all"})
@ParametersAreNonnullByDefault
@javax.annotation.Generated("org.immutables.processor.ProxyProcessor")
@Immutable
@CheckReturnValue
public final class ImmutableChannelQueryRequest extends ChannelQueryRequest {
  public String[] types;
  public String filter;
  public ImmutableList<String> tags;
  public ImmutableList<String> excludeTags;
  public ChannelQueryOptions options;

  private ImmutableChannelQueryRequest(
      String[] types,
      String filter,
      ImmutableList<String> tags,
      ImmutableList<String> excludeTags,
      ChannelQueryOptions options) {
    this.types = types;
    this.filter = filter;
    this.tags = tags;
    this.excludeTags = excludeTags;
    this.options = options;
  }

  /**
   * @return A cloned {@code types} array
   */
  @Override
  final String[] getTypes() {
    return types.clone();
  }

  /**
   * @return The value of the {@code filter} attribute
   */
  @Override
  final String getFilter() {
    return filter;
  }

  /**
   * @return The value of the {@code tags} attribute
   */
  @Override
  final ImmutableList<String> getTags() {
    return tags;
  }

  /**
   * @return The value of the {@code excludeTags} attribute
   */
  @Override
  final ImmutableList<String> getExcludeTags() {
    return excludeTags;
  }

  /**
   * @return The value of the {@code options} attribute
   */
  @Override
  final ChannelQueryOptions getOptions() {
    return options;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link ChannelQueryRequest#getTypes() types} array attribute.
   * The given array is cloned and a new copy is always returned.
   * @param elements The elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableChannelQueryRequest withTypes(String... elements) {
    String[] newValue = elements.clone();
    return new ImmutableChannelQueryRequest(newValue, this.filter, this.tags, this.excludeTags, this.options);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link ChannelQueryRequest#getFilter() filter} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for filter
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableChannelQueryRequest withFilter(String value) {
    if (this.filter.equals(value)) return this;
    String newValue = Preconditions.checkNotNull(value, "filter");
    return new ImmutableChannelQueryRequest(this.types, newValue, this.tags, this.excludeTags, this.options);
  }

  /**
   * Copy the current immutable object by replacing the {@link ChannelQueryRequest#getTags() tags} attribute with the specified elements.
   * @param elements The elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableChannelQueryRequest withTags(String... elements) {
    ImmutableList<String> newValue = ImmutableList.copyOf(elements);
    return new ImmutableChannelQueryRequest(this.types, this.filter, newValue, this.excludeTags, this.options);
  }

  /**
   * Set a collection of values for the {@link ChannelQueryRequest#getTags() tags} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param elements An iterable of tags elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableChannelQueryRequest withTags(Iterable<String> elements) {
    if (this.tags == elements) return this;
    ImmutableList<String> newValue = ImmutableList.copyOf(elements);
    return new ImmutableChannelQueryRequest(this.types, this.filter, newValue, this.excludeTags, this.options);
  }

  /**
   * Copy the current immutable object by replacing the {@link ChannelQueryRequest#getExcludeTags() excludeTags} attribute with the specified elements.
   * @param elements The elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableChannelQueryRequest withExcludeTags(String... elements) {
    ImmutableList<String> newValue = ImmutableList.copyOf(elements);
    return new ImmutableChannelQueryRequest(this.types, this.filter, this.tags, newValue, this.options);
  }

  /**
   * Set a collection of values for the {@link ChannelQueryRequest#getExcludeTags() excludeTags} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param elements An iterable of excludeTags elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableChannelQueryRequest withExcludeTags(Iterable<String> elements) {
    if (this.excludeTags == elements) return this;
    ImmutableList<String> newValue = ImmutableList.copyOf(elements);
    return new ImmutableChannelQueryRequest(this.types, this.filter, this.tags, newValue, this.options);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link ChannelQueryRequest#getOptions() options} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for options
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableChannelQueryRequest withOptions(ChannelQueryOptions value) {
    if (this.options == value) return this;
    ChannelQueryOptions newValue = Preconditions.checkNotNull(value, "options");
    return new ImmutableChannelQueryRequest(this.types, this.filter, this.tags, this.excludeTags, newValue);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableChannelQueryRequest} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public final boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableChannelQueryRequest
        && equalTo((ImmutableChannelQueryRequest) another);
  }

  private boolean equalTo(ImmutableChannelQueryRequest another) {
    return Arrays.equals(types, another.types)
        && filter.equals(another.filter)
        && tags.equals(another.tags)
        && excludeTags.equals(another.excludeTags)
        && options.equals(another.options);
  }

  /**
   * Computes a hash code from attributes: {@code types}, {@code filter}, {@code tags}, {@code excludeTags}, {@code options}.
   * @return hashCode value
   */
  @Override
  public final int hashCode() {
    int h = 5381;
    h += (h << 5) + Arrays.hashCode(types);
    h += (h << 5) + filter.hashCode();
    h += (h << 5) + tags.hashCode();
    h += (h << 5) + excludeTags.hashCode();
    h += (h << 5) + options.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code ChannelQueryRequest} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public final String toString() {
    return MoreObjects.toStringHelper("ChannelQueryRequest")
        .omitNullValues()
        .add("types", Arrays.toString(types))
        .add("filter", filter)
        .add("tags", tags)
        .add("excludeTags", excludeTags)
        .add("options", options)
        .toString();
  }

  /**
   * Creates an immutable copy of a {@link ChannelQueryRequest} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable ChannelQueryRequest instance
   */
  public static ImmutableChannelQueryRequest copyOf(ChannelQueryRequest instance) {
    if (instance instanceof ImmutableChannelQueryRequest) {
      return (ImmutableChannelQueryRequest) instance;
    }
    return ImmutableChannelQueryRequest.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableChannelQueryRequest ImmutableChannelQueryRequest}.
   * <pre>
   * ImmutableChannelQueryRequest.builder()
   *    .types(String) // required {@link ChannelQueryRequest#getTypes() types}
   *    .filter(String) // required {@link ChannelQueryRequest#getFilter() filter}
   *    .addTags|addAllTags(String) // {@link ChannelQueryRequest#getTags() tags} elements
   *    .addExcludeTags|addAllExcludeTags(String) // {@link ChannelQueryRequest#getExcludeTags() excludeTags} elements
   *    .options(com.syvavia.ekosdk.internal.api.socket.request.ChannelQueryRequest.ChannelQueryOptions) // required {@link ChannelQueryRequest#getOptions() options}
   *    .build();
   * </pre>
   * @return A new ImmutableChannelQueryRequest builder
   */
  public static ImmutableChannelQueryRequest.Builder builder() {
    return new ImmutableChannelQueryRequest.Builder();
  }

  /**
   * Creates an instance with all attributes left unset.
   */
  public ImmutableChannelQueryRequest() {
  }

  /**
   * Builds instances of type {@link ImmutableChannelQueryRequest ImmutableChannelQueryRequest}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @NotThreadSafe
  public static final class Builder {
    private static final long INIT_BIT_TYPES = 0x1L;
    private static final long INIT_BIT_FILTER = 0x2L;
    private static final long INIT_BIT_OPTIONS = 0x4L;
    private long initBits = 0x7L;

    private @Nullable String[] types;
    private @Nullable String filter;
    private ImmutableList.Builder<String> tags = ImmutableList.builder();
    private ImmutableList.Builder<String> excludeTags = ImmutableList.builder();
    private @Nullable ChannelQueryOptions options;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code ChannelQueryRequest} instance.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder from(ChannelQueryRequest instance) {
      Preconditions.checkNotNull(instance, "instance");
      types(instance.getTypes());
      filter(instance.getFilter());
      addAllTags(instance.getTags());
      addAllExcludeTags(instance.getExcludeTags());
      options(instance.getOptions());
      return this;
    }

    /**
     * Initializes the value for the {@link ChannelQueryRequest#getTypes() types} attribute.
     * @param elements The elements for types
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder types(String... elements) {
      this.types = elements.clone();
      initBits &= ~INIT_BIT_TYPES;
      return this;
    }

    /**
     * Initializes the value for the {@link ChannelQueryRequest#getFilter() filter} attribute.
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
     * Adds one element to {@link ChannelQueryRequest#getTags() tags} list.
     * @param element A tags element
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder addTags(String element) {
      this.tags.add(element);
      return this;
    }

    /**
     * Adds elements to {@link ChannelQueryRequest#getTags() tags} list.
     * @param elements An array of tags elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder addTags(String... elements) {
      this.tags.add(elements);
      return this;
    }


    /**
     * Sets or replaces all elements for {@link ChannelQueryRequest#getTags() tags} list.
     * @param elements An iterable of tags elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder tags(Iterable<String> elements) {
      this.tags = ImmutableList.builder();
      return addAllTags(elements);
    }

    /**
     * Adds elements to {@link ChannelQueryRequest#getTags() tags} list.
     * @param elements An iterable of tags elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder addAllTags(Iterable<String> elements) {
      this.tags.addAll(elements);
      return this;
    }

    /**
     * Adds one element to {@link ChannelQueryRequest#getExcludeTags() excludeTags} list.
     * @param element A excludeTags element
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder addExcludeTags(String element) {
      this.excludeTags.add(element);
      return this;
    }

    /**
     * Adds elements to {@link ChannelQueryRequest#getExcludeTags() excludeTags} list.
     * @param elements An array of excludeTags elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder addExcludeTags(String... elements) {
      this.excludeTags.add(elements);
      return this;
    }


    /**
     * Sets or replaces all elements for {@link ChannelQueryRequest#getExcludeTags() excludeTags} list.
     * @param elements An iterable of excludeTags elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder excludeTags(Iterable<String> elements) {
      this.excludeTags = ImmutableList.builder();
      return addAllExcludeTags(elements);
    }

    /**
     * Adds elements to {@link ChannelQueryRequest#getExcludeTags() excludeTags} list.
     * @param elements An iterable of excludeTags elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder addAllExcludeTags(Iterable<String> elements) {
      this.excludeTags.addAll(elements);
      return this;
    }

    /**
     * Initializes the value for the {@link ChannelQueryRequest#getOptions() options} attribute.
     * @param options The value for options 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder options(ChannelQueryOptions options) {
      this.options = Preconditions.checkNotNull(options, "options");
      initBits &= ~INIT_BIT_OPTIONS;
      return this;
    }

    /**
     * Builds a new {@link ImmutableChannelQueryRequest ImmutableChannelQueryRequest}.
     * @return An immutable instance of ChannelQueryRequest
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public final ImmutableChannelQueryRequest build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableChannelQueryRequest(types, filter, tags.build(), excludeTags.build(), options);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_TYPES) != 0) attributes.add("types");
      if ((initBits & INIT_BIT_FILTER) != 0) attributes.add("filter");
      if ((initBits & INIT_BIT_OPTIONS) != 0) attributes.add("options");
      return "Cannot build ChannelQueryRequest, some of required attributes are not set " + attributes;
    }
  }
}
