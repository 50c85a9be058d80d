/*
 * Res.string is an empty nested object, giving a Res.string namespace with no members of its own.
 */
package com.lannotix.avalon.ui.resources

public object Res {
  public object string
}
