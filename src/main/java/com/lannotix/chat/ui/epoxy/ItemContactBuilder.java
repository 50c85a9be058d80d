/*
 * Declares the chainable setters for a contact row: an id key, the ContactsItem to show, and a
 * callback that receives a ContactsItem.
 */
package com.lannotix.chat.ui.epoxy;

import com.lannotix.data.contacts.model.ContactsItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A generated EpoxyModelBuilder for creating ItemContact.
 */
public interface ItemContactBuilder {

    ItemContactBuilder id(CharSequence key);

    ItemContactBuilder contact(ContactsItem contact);

    ItemContactBuilder onContactClicked(Function1<? super ContactsItem, Unit> onContactClicked);

}
