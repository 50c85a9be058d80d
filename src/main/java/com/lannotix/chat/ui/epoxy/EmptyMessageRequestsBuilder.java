/*
 * Chainable setters for an empty message-requests row: a string id and a search-click callback.
 */
package com.lannotix.chat.ui.epoxy;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface EmptyMessageRequestsBuilder {
    EmptyMessageRequestsBuilder idFromCharSequence(CharSequence id);

    EmptyMessageRequestsBuilder onSearchClicked(Function0<Unit> onSearchClicked);
}
