/*
 * Chainable setters for a section header: string id, font style, title text, an ExtraLabel and a
 * no-argument callback for its more action.
 */
package com.lannotix.chat.ui.epoxy;

import com.lannotix.chat.model.ExtraLabel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface MoreHeaderViewBuilder {
  MoreHeaderViewBuilder id(CharSequence key);

  /**
   * Set the font style
   */
  MoreHeaderViewBuilder fontStyle(String style);

  MoreHeaderViewBuilder title(String text);

  MoreHeaderViewBuilder extraLabel(ExtraLabel extraLabel);

  MoreHeaderViewBuilder onMoreClickedCallback(
      Function0<Unit> onMoreClickedCallback);
}
