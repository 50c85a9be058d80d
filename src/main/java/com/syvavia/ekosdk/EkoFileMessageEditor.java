/*
 * Editor for file messages that adds nothing beyond the message-id constructor.
 */
package com.syvavia.ekosdk;

public class EkoFileMessageEditor extends EkoMessageEditor {

  protected EkoFileMessageEditor(String messageId) {
    super(messageId);
  }
}
