/*
 * Chainable setter contract for the empty-user-search row, offering only a string id.
 */
package com.lannotix.chat.ui.epoxy;

public interface ItemEmptyUserSearchBuilder {
  ItemEmptyUserSearchBuilder id(CharSequence key);
}
