/*
 * Chainable setters for a user search result: string id, the Member shown, the matched query, and
 * a click callback receiving that Member.
 */
package com.lannotix.chat.ui.epoxy;

import com.lannotix.chat.model.members.Member;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface ItemSearchUserBuilder {
  ItemSearchUserBuilder id(CharSequence key);

  ItemSearchUserBuilder user(Member user);

  ItemSearchUserBuilder matchingQuery(String matchingQuery);

  ItemSearchUserBuilder onUserClicked(Function1<? super Member, Unit> onUserClicked);
}
