/*
 * Callbacks that receive the adapter position of the item whose button was tapped.
 */
package com.lannotix.util;

public abstract class SwipeControllerActions {
   public abstract void onLeftClicked(int position);

   public abstract void onRightClicked(int position);
}
