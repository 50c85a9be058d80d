/*
 * Maps an app shortcut's intent action string to a SHORTCUTS value by exact, case-sensitive
 * comparison; a null, empty or unrecognised action gives DEFAULT.
 */
package com.lannotix.util;

public abstract class ShortcutHelper {
   public static ShortcutHelper.SHORTCUTS getShortcut(String action) {
      if (action != null) {
         if (action.length() != 0) {
            if (action.equals("com.lannotix.mobile.FLIGHT")) {
               return SHORTCUTS.SEARCH_FLIGHT;
            } else if (action.equals("com.lannotix.mobile.CHECKIN")) {
               return SHORTCUTS.CHECK_IN;
            } else if (action.equals("com.lannotix.mobile.PASS")) {
               return SHORTCUTS.BOARDING_PASS;
            } else if (action.equals("com.lannotix.mobile.appshortcuts.NOTIFICATION_INBOX")) {
               return SHORTCUTS.NOTIFICATION;
            } else if (action.equals("com.lannotix.mobile.PASS.INBOX")) {
               return SHORTCUTS.INBOX;
            } else if (action.equals("com.lannotix.mobile.MENU")) {
               return SHORTCUTS.MENU;
            } else {
               return SHORTCUTS.DEFAULT;
            }
         } else {
            return SHORTCUTS.DEFAULT;
         }
      } else {
         return SHORTCUTS.DEFAULT;
      }
   }

   /**
    * getShortcut returns DEFAULT on every fallback path, so its result is never null and callers
    * can switch on it directly.
    */
   public enum SHORTCUTS {
      DEFAULT,
      SEARCH_FLIGHT,
      CHECK_IN,
      BOARDING_PASS,
      NOTIFICATION,
      INBOX,
      MENU;

      SHORTCUTS() {
      }
   }
}
