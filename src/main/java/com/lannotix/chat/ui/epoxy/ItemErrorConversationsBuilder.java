/*
 * Chainable setter contract for the conversation-list error row: a string id, a font style and a
 * no-argument reload callback.
 */
package com.lannotix.chat.ui.epoxy;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface ItemErrorConversationsBuilder {
  ItemErrorConversationsBuilder id(CharSequence key);

  /**
   * Set the font style
   */
  ItemErrorConversationsBuilder fontStyle(String style);

  ItemErrorConversationsBuilder onReloadClicked(
      Function0<Unit> onReloadClicked);
}
