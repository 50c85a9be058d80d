/*
 * Forwards a click on one contact row to the adapter's listener, passing the ContactsItem captured
 * at construction. Kind 0 calls onItemClicked, and any other kind calls onAvatarClicked.
 */
package app.chat;

import android.view.View;

import com.lannotix.chat.ui.fragment.adapter.ContactsAdapter;
import com.lannotix.chat.ui.fragment.adapter.ContactsAdapterAdapterListener;
import com.lannotix.data.contacts.model.ContactsItem;

public final class ContactsItemClickListener implements View.OnClickListener {
    public final int kind;
    public final ContactsAdapter adapter;
    public final ContactsItem item;

    public ContactsItemClickListener(ContactsAdapter contactsAdapter, ContactsItem contactsItem, int kind) {
        this.kind = kind;
        this.adapter = contactsAdapter;
        this.item = contactsItem;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                int i = ContactsAdapter.viewType;
                ContactsAdapterAdapterListener contactsAdapterAdapterListener = adapter.listener;
                // The listener is read at click time, so one set or cleared after binding is
                // honoured; with none set, the click is ignored.
                if (contactsAdapterAdapterListener != null) {
                    contactsAdapterAdapterListener.onItemClicked(item);
                    break;
                }
                break;
            default:
                int i2 = ContactsAdapter.viewType;
                ContactsAdapterAdapterListener contactsAdapterAdapterListener2 = adapter.listener;
                if (contactsAdapterAdapterListener2 != null) {
                    // This uses the same null check as the item branch; only the callback differs.
                    contactsAdapterAdapterListener2.onAvatarClicked(item);
                    break;
                }
                break;
        }
    }
}
