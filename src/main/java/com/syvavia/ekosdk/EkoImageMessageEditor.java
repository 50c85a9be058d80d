/*
 * Editor for image messages that adds nothing beyond the message-id constructor.
 */
package com.syvavia.ekosdk;

public class EkoImageMessageEditor extends EkoMessageEditor {

  protected EkoImageMessageEditor(String messageId) {
    super(messageId);
  }
}
