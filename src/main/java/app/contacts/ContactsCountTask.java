/*
 * Runs a contacts read on whatever executor it is handed to, and settles a React Native promise
 * with the result. The constructor only stores the manager, the promise and the mode. Each call to
 * run builds a fresh ContactsProvider from the application context's ContentResolver, so no
 * provider is shared between runs. Mode 0 resolves with the contacts count, and any other mode
 * resolves with the full contacts list.
 */
package app.contacts;

import android.content.ContentResolver;

import com.facebook.react.bridge.Promise;
import com.rt2zz.reactnativecontacts.ContactsProvider;
import com.rt2zz.reactnativecontacts.impl.ContactsManagerImpl;

// One runnable type used across several contacts queries (see [mode]).
public final class ContactsCountTask implements Runnable {
    public final int mode;
    public final Promise promise;
    public final ContactsManagerImpl manager;

    public ContactsCountTask(ContactsManagerImpl manager, Promise promise, int mode) {
        this.mode = mode;
        this.promise = promise;
        this.manager = manager;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                Promise promise = this.promise;
                ContentResolver contentResolver = this.manager.getReactApplicationContext().getContentResolver();
                ContactsProvider contactsProvider = new ContactsProvider(contentResolver);
                try {
                    promise.resolve(contactsProvider.getContactsCount());
                } catch (Exception e) {
                    promise.reject(e);
                }
                break;
            }
            // Unlike mode 0, this branch has no try/catch, so an exception from getContacts leaves
            // run and the promise is never rejected.
            default: {
                Promise promise = this.promise;
                ContentResolver contentResolver = this.manager.getReactApplicationContext().getContentResolver();
                promise.resolve(new ContactsProvider(contentResolver).getContacts());
            }
        }
    }
}
