/*
 * Holds lazily built StringResource values from the Compose resources library. Each property wraps
 * a ResourceStringSupplier1, ResourceStringSupplier2 or ResourceStringSupplier3 instance,
 * constructed with an integer, in a Lazy, so no StringResource exists until a caller reads that
 * Lazy's value. Two snake_case getters, avalon_checkin_something_went_wrong and avalon_close,
 * unwrap their Lazy for callers that want a plain StringResource. No initializer reads another
 * property, so the order of the declarations does not matter.
 */
package com.lannotix.avalon.ui.resources

import org.jetbrains.compose.resources.StringResource

/**
 * Being internal, the object and therefore its public members are visible only inside this module.
 */
internal object CommonMainString0 {
  /**
   * lazy here takes the supplier instance as its initializer function and uses the default
   * synchronized mode. The first read of value runs it once, and every later read returns the
   * cached StringResource, even across threads.
   */
  public val stringResource1: Lazy<StringResource> = lazy(ResourceStringSupplier1(0))

  public val stringResource2: Lazy<StringResource> = lazy(ResourceStringSupplier1(2))

  public val stringResource3: Lazy<StringResource> = lazy(ResourceStringSupplier1(14))

  public val stringResource4: Lazy<StringResource> = lazy(ResourceStringSupplier1(26))

  /**
   * Indices repeat across supplier classes, for example 8 here and ResourceStringSupplier1(8) in
   * avalonCloseResource, yet each class and index pair occurs once: ResourceStringSupplier1 and
   * ResourceStringSupplier2 each take 0 through 29.
   */
  public val stringResource5: Lazy<StringResource> = lazy(ResourceStringSupplier2(8))

  public val stringResource6: Lazy<StringResource> = lazy(ResourceStringSupplier2(20))

  /**
   * ResourceStringSupplier3 is built only with 0 through 7, which, with the 30 instances of each
   * other class, gives 68 Lazy properties in all.
   */
  public val stringResource7: Lazy<StringResource> = lazy(ResourceStringSupplier3(0))

  public val stringResource8: Lazy<StringResource> = lazy(ResourceStringSupplier3(1))

  public val stringResource9: Lazy<StringResource> = lazy(ResourceStringSupplier3(2))

  public val stringResource10: Lazy<StringResource> = lazy(ResourceStringSupplier3(3))

  /**
   * This getter has no backing field and reads the Lazy on every call. Declaring it above
   * avalonCheckinSomethingWentWrongResource is fine because a getter only runs once all of the
   * object's initializers have finished.
   */
  public val avalon_checkin_something_went_wrong: StringResource
      get() = avalonCheckinSomethingWentWrongResource.value

  /**
   * Properties are not in index order, so find a supplier call by its class and integer rather
   * than by position.
   */
  public val stringResource11: Lazy<StringResource> = lazy(ResourceStringSupplier1(11))

  public val stringResource12: Lazy<StringResource> = lazy(ResourceStringSupplier1(22))

  public val stringResource13: Lazy<StringResource> = lazy(ResourceStringSupplier2(3))

  public val stringResource14: Lazy<StringResource> = lazy(ResourceStringSupplier2(14))

  public val stringResource15: Lazy<StringResource> = lazy(ResourceStringSupplier2(25))

  public val stringResource16: Lazy<StringResource> = lazy(ResourceStringSupplier3(4))

  public val stringResource17: Lazy<StringResource> = lazy(ResourceStringSupplier3(5))

  public val stringResource18: Lazy<StringResource> = lazy(ResourceStringSupplier3(6))

  public val stringResource19: Lazy<StringResource> = lazy(ResourceStringSupplier3(7))

  public val stringResource20: Lazy<StringResource> = lazy(ResourceStringSupplier1(1))

  public val stringResource21: Lazy<StringResource> = lazy(ResourceStringSupplier1(3))

  public val stringResource22: Lazy<StringResource> = lazy(ResourceStringSupplier1(4))

  public val stringResource23: Lazy<StringResource> = lazy(ResourceStringSupplier1(5))

  public val stringResource24: Lazy<StringResource> = lazy(ResourceStringSupplier1(6))

  /**
   * Public as a Lazy, so callers can check isInitialized or read value directly instead of going
   * through avalon_checkin_something_went_wrong.
   */
  public val avalonCheckinSomethingWentWrongResource: Lazy<StringResource> =
      lazy(ResourceStringSupplier1(7))

  public val avalonCloseResource: Lazy<StringResource> = lazy(ResourceStringSupplier1(8))

  /**
   * The first read builds the StringResource from ResourceStringSupplier1(8), and later reads
   * return that same instance.
   */
  public val avalon_close: StringResource
      get() = avalonCloseResource.value

  public val stringResource25: Lazy<StringResource> = lazy(ResourceStringSupplier1(9))

  public val stringResource26: Lazy<StringResource> = lazy(ResourceStringSupplier1(10))

  public val stringResource27: Lazy<StringResource> = lazy(ResourceStringSupplier1(12))

  public val stringResource28: Lazy<StringResource> = lazy(ResourceStringSupplier1(13))

  public val stringResource29: Lazy<StringResource> = lazy(ResourceStringSupplier1(15))

  public val stringResource30: Lazy<StringResource> = lazy(ResourceStringSupplier1(16))

  public val stringResource31: Lazy<StringResource> = lazy(ResourceStringSupplier1(17))

  public val stringResource32: Lazy<StringResource> = lazy(ResourceStringSupplier1(18))

  public val stringResource33: Lazy<StringResource> = lazy(ResourceStringSupplier1(19))

  public val stringResource34: Lazy<StringResource> = lazy(ResourceStringSupplier1(20))

  public val stringResource35: Lazy<StringResource> = lazy(ResourceStringSupplier1(21))

  public val stringResource36: Lazy<StringResource> = lazy(ResourceStringSupplier1(23))

  public val stringResource37: Lazy<StringResource> = lazy(ResourceStringSupplier1(24))

  public val stringResource38: Lazy<StringResource> = lazy(ResourceStringSupplier1(25))

  public val stringResource39: Lazy<StringResource> = lazy(ResourceStringSupplier1(27))

  public val stringResource40: Lazy<StringResource> = lazy(ResourceStringSupplier1(28))

  public val stringResource41: Lazy<StringResource> = lazy(ResourceStringSupplier1(29))

  /**
   * From here ResourceStringSupplier2 runs in ascending order, skipping the indices 3, 8, 14, 20
   * and 25 already used near the top.
   */
  public val stringResource42: Lazy<StringResource> = lazy(ResourceStringSupplier2(0))

  public val stringResource43: Lazy<StringResource> = lazy(ResourceStringSupplier2(1))

  public val stringResource44: Lazy<StringResource> = lazy(ResourceStringSupplier2(2))

  public val stringResource45: Lazy<StringResource> = lazy(ResourceStringSupplier2(4))

  public val stringResource46: Lazy<StringResource> = lazy(ResourceStringSupplier2(5))

  public val stringResource47: Lazy<StringResource> = lazy(ResourceStringSupplier2(6))

  public val stringResource48: Lazy<StringResource> = lazy(ResourceStringSupplier2(7))

  public val stringResource49: Lazy<StringResource> = lazy(ResourceStringSupplier2(9))

  public val stringResource50: Lazy<StringResource> = lazy(ResourceStringSupplier2(10))

  public val stringResource51: Lazy<StringResource> = lazy(ResourceStringSupplier2(11))

  public val stringResource52: Lazy<StringResource> = lazy(ResourceStringSupplier2(12))

  public val stringResource53: Lazy<StringResource> = lazy(ResourceStringSupplier2(13))

  public val stringResource54: Lazy<StringResource> = lazy(ResourceStringSupplier2(15))

  public val stringResource55: Lazy<StringResource> = lazy(ResourceStringSupplier2(16))

  public val stringResource56: Lazy<StringResource> = lazy(ResourceStringSupplier2(17))

  public val stringResource57: Lazy<StringResource> = lazy(ResourceStringSupplier2(18))

  public val stringResource58: Lazy<StringResource> = lazy(ResourceStringSupplier2(19))

  public val stringResource59: Lazy<StringResource> = lazy(ResourceStringSupplier2(21))

  public val stringResource60: Lazy<StringResource> = lazy(ResourceStringSupplier2(22))

  public val stringResource61: Lazy<StringResource> = lazy(ResourceStringSupplier2(23))

  public val stringResource62: Lazy<StringResource> = lazy(ResourceStringSupplier2(24))

  public val stringResource63: Lazy<StringResource> = lazy(ResourceStringSupplier2(26))

  public val stringResource64: Lazy<StringResource> = lazy(ResourceStringSupplier2(27))

  public val stringResource65: Lazy<StringResource> = lazy(ResourceStringSupplier2(28))

  /**
   * Index 29 is the highest value passed to any supplier class here.
   */
  public val stringResource66: Lazy<StringResource> = lazy(ResourceStringSupplier2(29))
}
