package com.syvavia.ekosdk.internal.api.socket.request;

import com.syvavia.ekosdk.EkoNotification;
import com.google.common.base.MoreObjects;
import com.google.common.base.Objects;
import com.google.common.base.Preconditions;
import com.google.common.primitives.Booleans;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;
import javax.annotation.concurrent.NotThreadSafe;

import org.immutables.value.Generated;

@Generated(from = "NotificationSaveSettingsRequest", generator = "Immutables")
@SuppressWarnings({"all"})
@ParametersAreNonnullByDefault
@Immutable
@CheckReturnValue
public final class ImmutableNotificationSaveSettingsRequest extends NotificationSaveSettingsRequest {
  public @Nullable String channelId;
  public EkoNotification.LEVEL level;
  public boolean isPushNotifiable;

  private ImmutableNotificationSaveSettingsRequest(
      @Nullable String channelId,
      EkoNotification.LEVEL level,
      boolean isPushNotifiable) {
    this.channelId = channelId;
    this.level = level;
    this.isPushNotifiable = isPushNotifiable;
  }

  /**
   * @return The value of the {@code channelId} attribute
   */
  @Override
  final String getChannelId() {
    return channelId;
  }

  /**
   * Retrieve value of {@code level} property defined at {@link NotificationSaveSettingsRequest}
   * @return accessor value
   */
  @Override
  final EkoNotification.LEVEL getLevel() {
    return level;
  }

  /**
   * Retrieve value of {@code isPushNotifiable} property defined at {@link NotificationSaveSettingsRequest}
   * @return accessor value
   */
  @Override
  final boolean isPushNotifiable() {
    return isPushNotifiable;
  }

  /**
   * Copy the current immutable object by setting a <i>present</i> value for the optional {@link NotificationSaveSettingsRequest#getChannelId() channelId} attribute.
   * A value equality used to compare attribute values.
   * @param value The value for channelId
   * @return A modified copy of {@code this} object
   */
  public final ImmutableNotificationSaveSettingsRequest withChannelId(String value) {
    if (Objects.equal(this.channelId, value)) return this;
    return new ImmutableNotificationSaveSettingsRequest(value, this.level, this.isPushNotifiable);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link NotificationSaveSettingsRequest#getLevel() level} attribute.
   * A value equality used to compare attribute values.
   * @param value A new value for level
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableNotificationSaveSettingsRequest withLevel(EkoNotification.LEVEL value) {
    if (this.level == value) return this;
    EkoNotification.LEVEL newValue = Preconditions.checkNotNull(value, "level");
    return new ImmutableNotificationSaveSettingsRequest(this.channelId, newValue, this.isPushNotifiable);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link NotificationSaveSettingsRequest#isPushNotifiable() isPushNotifiable} attribute.
   * A value equality used to compare attribute values.
   * @param value A new value for isPushNotifiable
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableNotificationSaveSettingsRequest withIsPushNotifiable(boolean value) {
    if (this.isPushNotifiable == value) return this;
    return new ImmutableNotificationSaveSettingsRequest(this.channelId, this.level, value);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableNotificationSaveSettingsRequest} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public final boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableNotificationSaveSettingsRequest
        && equalTo((ImmutableNotificationSaveSettingsRequest) another);
  }

  private boolean equalTo(ImmutableNotificationSaveSettingsRequest another) {
    return Objects.equal(channelId, another.channelId)
        && level.equals(another.level)
        && isPushNotifiable == another.isPushNotifiable;
  }

  /**
   * Computes a hash code from attributes: {@code channelId}, {@code level}, {@code isPushNotifiable}.
   * @return hashCode value
   */
  @Override
  public final int hashCode() {
    int h = 5381;
    h += (h << 5) + Objects.hashCode(channelId);
    h += (h << 5) + level.hashCode();
    h += (h << 5) + Booleans.hashCode(isPushNotifiable);
    return h;
  }

  /**
   * Prints the immutable value {@code NotificationSaveSettingsRequest} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public final String toString() {
    return MoreObjects.toStringHelper("NotificationSaveSettingsRequest")
        .omitNullValues()
        .add("channelId", channelId)
        .add("level", level)
        .add("isPushNotifiable", isPushNotifiable)
        .toString();
  }

  /**
   * Creates an immutable copy of a {@link NotificationSaveSettingsRequest} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable ImmutableNotificationSaveSettingsRequest instance
   */
  public static ImmutableNotificationSaveSettingsRequest copyOf(NotificationSaveSettingsRequest instance) {
    if (instance instanceof ImmutableNotificationSaveSettingsRequest) {
      return (ImmutableNotificationSaveSettingsRequest) instance;
    }
    return ImmutableNotificationSaveSettingsRequest.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableNotificationSaveSettingsRequest ImmutableNotificationSaveSettingsRequest}.
   * <pre>
   * ImmutableNotificationSaveSettingsRequest.builder()
   *    .channelId(String | null) // nullable {@link NotificationSaveSettingsRequest#getChannelId() channelId}
   *    .level(com.syvavia.ekosdk.EkoNotification.LEVEL) // required {@link NotificationSaveSettingsRequest#getLevel() level}
   *    .isPushNotifiable(boolean) // required {@link NotificationSaveSettingsRequest#isPushNotifiable() isPushNotifiable}
   *    .build();
   * </pre>
   * @return A new ImmutableNotificationSaveSettingsRequest builder
   */
  public static ImmutableNotificationSaveSettingsRequest.Builder builder() {
    return new ImmutableNotificationSaveSettingsRequest.Builder();
  }

  public ImmutableNotificationSaveSettingsRequest() {
  }

  /**
   * Builds instances of type {@link ImmutableNotificationSaveSettingsRequest ImmutableNotificationSaveSettingsRequest}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @NotThreadSafe
  public static final class Builder {
    private static final long INIT_BIT_LEVEL = 0x1L;
    private static final long INIT_BIT_IS_PUSH_NOTIFIABLE = 0x2L;
    private long initBits = 0x3L;

    private @Nullable String channelId;
    private @Nullable EkoNotification.LEVEL level;
    private boolean isPushNotifiable;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code NotificationSaveSettingsRequest} instance.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder from(NotificationSaveSettingsRequest instance) {
      Preconditions.checkNotNull(instance, "instance");
      @Nullable String channelIdValue = instance.getChannelId();
      if (channelIdValue != null) {
        channelId(channelIdValue);
      }
      level(instance.getLevel());
      isPushNotifiable(instance.isPushNotifiable());
      return this;
    }

    /**
     * Initializes the value for the {@link NotificationSaveSettingsRequest#getChannelId() channelId} attribute.
     * @param channelId The value for channelId (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder channelId(@Nullable String channelId) {
      this.channelId = channelId;
      return this;
    }

    /**
     * Initializes the value for the {@link NotificationSaveSettingsRequest#getLevel() level} attribute.
     * @param level The value for level 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder level(EkoNotification.LEVEL level) {
      this.level = Preconditions.checkNotNull(level, "level");
      initBits &= ~INIT_BIT_LEVEL;
      return this;
    }

    /**
     * Initializes the value for the {@link NotificationSaveSettingsRequest#isPushNotifiable() isPushNotifiable} attribute.
     * @param isPushNotifiable The value for isPushNotifiable 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder isPushNotifiable(boolean isPushNotifiable) {
      this.isPushNotifiable = isPushNotifiable;
      initBits &= ~INIT_BIT_IS_PUSH_NOTIFIABLE;
      return this;
    }

    /**
     * Builds a new {@link ImmutableNotificationSaveSettingsRequest ImmutableNotificationSaveSettingsRequest}.
     * @return An immutable instance of NotificationSaveSettingsRequest
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public final ImmutableNotificationSaveSettingsRequest build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableNotificationSaveSettingsRequest(channelId, level, isPushNotifiable);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_LEVEL) != 0) attributes.add("level");
      if ((initBits & INIT_BIT_IS_PUSH_NOTIFIABLE) != 0) attributes.add("isPushNotifiable");
      return "Cannot build NotificationSaveSettingsRequest, some of required attributes are not set " + attributes;
    }
  }
}
