/*
 * Callback that posts contact list items to the view model's filteredContacts. Mode 0 converts a
 * supplied contact list as is. Any other mode treats the argument as a search query and filters
 * the repository's current contacts.
 */
package app.actions

import com.lannotix.chat.viewmodel.ContactsViewModel
import com.lannotix.data.contacts.model.ContactsItem

class ContactsFilter(private val model: ContactsViewModel, private val mode: Int) :
    (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (mode) {
            0 -> {
                val list = p1 as List<ContactsItem>?
                model.filteredContacts.postValue(ContactsViewModel.toListItems(list))
            }
            else -> {
                val filter = (p1 as String).trim()
                // If the repository holds no value yet, nothing is added and an empty list is
                // posted.
                val contacts = model.contactsRepository.contactListLiveData.value
                val filtered = mutableListOf<ContactsItem>()
                // Queries matching phoneRegex match the start of the phone number, others the start
                // of the name; only entries of type 0 match a non-empty query.
                contacts?.forEach { c ->
                    if (filter.isEmpty()) {
                        filtered.add(c)
                    } else if (model.phoneRegex.matches(filter)) {
                        // Parentheses are stripped before the prefix test, so the query "555"
                        // matches the phone "(555)123".
                        if (c.type == 0 && c.phone?.replace(Regex("\\(*\\)*"), "")
                                ?.indexOf(filter) == 0
                        ) {
                            filtered.add(c)
                        }
                    } else if (c.name?.indexOf(filter, ignoreCase = true) == 0 && c.type == 0) {
                        filtered.add(c)
                    }
                }
                model.filteredContacts.postValue(ContactsViewModel.toListItems(filtered))
            }
        }
    }
}
