/*
 * The empty nested drawable object exists only as the receiver for the drawable accessor
 * extensions.
 */
package com.lannotix.chat.ui.resources

internal object Res {
  public object drawable {
  }
}
