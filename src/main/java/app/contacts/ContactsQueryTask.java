/*
 * Runs one lookup against the device contacts, driven by a single query string, and resolves a
 * React Native promise with whatever the lookup returns. The mode decides how the query is read: 0
 * as an email address, 1 as a contact id for the full contact, 2 as a contact id for its photo
 * URI, and anything else as free text to match. Each branch builds its own ContactsProvider from
 * the application's ContentResolver at run time.
 */
package app.contacts;

import android.content.ContentResolver;

import com.facebook.react.bridge.Promise;
import com.rt2zz.reactnativecontacts.ContactsProvider;
import com.rt2zz.reactnativecontacts.impl.ContactsManagerImpl;

// One runnable type used across several contacts queries (see [mode]).
public final class ContactsQueryTask implements Runnable {
    public final int mode;
    public final ContactsManagerImpl manager;
    /**
     * Passed unchanged to the chosen lookup, so its format must suit the mode, e.g. an id string
     * for modes 1 and 2.
     */
    public final String query;
    public final Promise promise;

    public ContactsQueryTask(ContactsManagerImpl manager, String query, Promise promise, int mode) {
        this.mode = mode;
        this.manager = manager;
        this.query = query;
        this.promise = promise;
    }

    @Override
    public final void run() {
        ContentResolver contentResolver;
        // No branch catches exceptions, so a failing lookup escapes run and the promise is left
        // unsettled.
        switch (this.mode) {
            case 0:
                contentResolver = this.manager.getReactApplicationContext().getContentResolver();
                this.promise.resolve(new ContactsProvider(contentResolver).getContactsByEmailAddress(this.query));
                break;
            case 1:
                contentResolver = this.manager.getReactApplicationContext().getContentResolver();
                this.promise.resolve(new ContactsProvider(contentResolver).getContactById(this.query));
                break;
            case 2:
                contentResolver = this.manager.getReactApplicationContext().getContentResolver();
                this.promise.resolve(new ContactsProvider(contentResolver).getPhotoUriFromContactId(this.query));
                break;
            default:
                contentResolver = this.manager.getReactApplicationContext().getContentResolver();
                this.promise.resolve(new ContactsProvider(contentResolver).getContactsMatchingString(this.query));
                break;
        }
    }
}
