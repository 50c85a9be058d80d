/*
 * Groups a snackbar's container, text and link styles into one serializable value, each defaulting
 * to its type's own defaults.
 */
package com.lannotix.phoenix.models

import kotlinx.serialization.Serializable

@Serializable
public data class SnackbarState(
  val container: SnackbarContainer = SnackbarContainer(),
  val text: SnackbarText = SnackbarText(),
  val link: SnackbarLink = SnackbarLink(),
) {
  public companion object {
    /**
     * The getter builds a fresh default instance on every access, so callers never share one
     * object.
     */
    internal val snackbar: SnackbarState
      get() = SnackbarState()
  }
}
