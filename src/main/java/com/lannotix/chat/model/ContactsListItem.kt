package com.lannotix.chat.model

import androidx.annotation.Keep
import com.lannotix.data.contacts.model.ContactsItem
import com.lannotix.phoenix.widgets.ItemListView

/**
This is the model for the list item (contact item/header)
@param item : model to pass to widget
@param header : if the item represents a header, default null
@param contact : the contact of the item, default null
 */
@Keep data class ContactsListItem(var item : ItemListView.Model? = null,
                                  var header : Boolean? = null,
                                  val contact : ContactsItem? = null)
