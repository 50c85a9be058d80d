package com.syvavia.ekosdk;

import com.google.common.base.MoreObjects;
import com.google.common.base.Objects;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.JsonObject;

import java.util.List;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;
import javax.annotation.concurrent.NotThreadSafe;

import org.immutables.value.Generated;

@Generated(from = "EkoChannel.CreateOption", generator = "Immutables")
@ParametersAreNonnullByDefault
@NotThreadSafe
class CreateOptionBuilder {
  private @Nullable String displayName;
  private @Nullable JsonObject metadata;
  private @Nullable EkoTags tags;
  private ImmutableList.Builder<String> userIds = null;

  CreateOptionBuilder() {
    if (!(this instanceof EkoChannel.CreateOption.Builder)) throw new UnsupportedOperationException("Use: new EkoChannel.CreateOption.Builder()");
  }

  @CanIgnoreReturnValue
  public final EkoChannel.CreateOption.Builder from(EkoChannel.CreateOption instance) {
    Preconditions.checkNotNull(instance, "instance");
    String displayNameValue = instance.getDisplayName();
    if (displayNameValue != null) {
      displayName(displayNameValue);
    }
    JsonObject metadataValue = instance.getMetadata();
    if (metadataValue != null) {
      metadata(metadataValue);
    }
    EkoTags tagsValue = instance.getTags();
    if (tagsValue != null) {
      tags(tagsValue);
    }
    List<String> userIdsValue = instance.getUserIds();
    if (userIdsValue != null) {
      addAllUserIds(userIdsValue);
    }
    return (EkoChannel.CreateOption.Builder) this;
  }

  @CanIgnoreReturnValue
  public final EkoChannel.CreateOption.Builder displayName(@Nullable String displayName) {
    this.displayName = displayName;
    return (EkoChannel.CreateOption.Builder) this;
  }

  @CanIgnoreReturnValue
  public final EkoChannel.CreateOption.Builder metadata(@Nullable JsonObject metadata) {
    this.metadata = metadata;
    return (EkoChannel.CreateOption.Builder) this;
  }

  @CanIgnoreReturnValue
  public final EkoChannel.CreateOption.Builder tags(@Nullable EkoTags tags) {
    this.tags = tags;
    return (EkoChannel.CreateOption.Builder) this;
  }

  @CanIgnoreReturnValue
  public final EkoChannel.CreateOption.Builder addUserIds(String element) {
    if (userIds == null) {
      userIds = ImmutableList.builder();
    }
    userIds.add(element);
    return (EkoChannel.CreateOption.Builder) this;
  }

  @CanIgnoreReturnValue
  public final EkoChannel.CreateOption.Builder addUserIds(String... elements) {
    if (userIds == null) {
      userIds = ImmutableList.builder();
    }
    userIds.add(elements);
    return (EkoChannel.CreateOption.Builder) this;
  }

  @CanIgnoreReturnValue
  public final EkoChannel.CreateOption.Builder userIds(Iterable<String> elements) {
    if (elements == null) {
      userIds = null;
      return (EkoChannel.CreateOption.Builder) this;
    } else {
      userIds = ImmutableList.builder();
      return addAllUserIds(elements);
    }
  }

  @CanIgnoreReturnValue
  public final EkoChannel.CreateOption.Builder addAllUserIds(Iterable<String> elements) {
    Preconditions.checkNotNull(elements, "userIds element");
    if (userIds == null) {
      userIds = ImmutableList.builder();
    }
    userIds.addAll(elements);
    return (EkoChannel.CreateOption.Builder) this;
  }

  public EkoChannel.CreateOption build() {
    return new ImmutableCreateOption(this);
  }

  @Immutable
  @CheckReturnValue
  static final class ImmutableCreateOption implements EkoChannel.CreateOption {
    private final @Nullable String displayName;
    private final @Nullable JsonObject metadata;
    private final @Nullable EkoTags tags;
    private final ImmutableList<String> userIds;

    private ImmutableCreateOption(CreateOptionBuilder builder) {
      this.displayName = builder.displayName;
      this.metadata = builder.metadata;
      this.tags = builder.tags;
      this.userIds = builder.userIds == null ? null : builder.userIds.build();
    }

    @Override
    public final @Nullable String getDisplayName() {
      return displayName;
    }

    @Override
    public final @Nullable JsonObject getMetadata() {
      return metadata;
    }

    @Override
    public final @Nullable EkoTags getTags() {
      return tags;
    }

    @Override
    public final @Nullable ImmutableList<String> getUserIds() {
      return userIds;
    }

    @Override
    public final boolean equals(@Nullable Object another) {
      if (this == another) return true;
      return another instanceof ImmutableCreateOption
          && equalTo((ImmutableCreateOption) another);
    }

    private boolean equalTo(ImmutableCreateOption another) {
      return Objects.equal(displayName, another.displayName)
          && Objects.equal(metadata, another.metadata)
          && Objects.equal(tags, another.tags)
          && Objects.equal(userIds, another.userIds);
    }

    @Override
    public final int hashCode() {
      int h = 5381;
      h += (h << 5) + Objects.hashCode(displayName);
      h += (h << 5) + Objects.hashCode(metadata);
      h += (h << 5) + Objects.hashCode(tags);
      h += (h << 5) + Objects.hashCode(userIds);
      return h;
    }

    @Override
    public final String toString() {
      return MoreObjects.toStringHelper("CreateOption")
          .omitNullValues()
          .add("displayName", displayName)
          .add("metadata", metadata)
          .add("tags", tags)
          .add("userIds", userIds)
          .toString();
    }
  }
}
