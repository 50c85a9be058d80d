/*
 * Dispatches clicks on the contacts screen by kind. Kind 0 goes back, kind 1 logs a sync tap and
 * loads contacts, and any other kind handles the allow-access button.
 */
package chat.ui.callbacks;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.lannotix.chat.ui.fragment.ContactsFragment;
import com.lannotix.chat.viewmodel.ContactsViewModel;
import com.lannotix.core.utils.CoreExtensionsKt;

// One click listener for several buttons of the owning fragment (see [kind]).
public final class ContactsFragmentClickListener implements View.OnClickListener {
    public final int kind;
    public final ContactsFragment fragment;

    public ContactsFragmentClickListener(ContactsFragment contactsFragment, int kind) {
        this.kind = kind;
        this.fragment = contactsFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                CoreExtensionsKt.onBackPressed(this.fragment);
                break;
            }
            case 1: {
                this.fragment.getChatAnalytics().trackChatSyncContactTap();
                this.fragment.loadContacts();
                break;
            }
            default: {
                this.fragment.getChatAnalytics().trackChatAllowAccessTap();
                // The request view is set to the SYNC call-to-action before the settings screen is
                // started.
                this.fragment.getContactsViewModel().showRequestContactsView(true, ContactsViewModel.ControlFlags.CallToActionStatus.SYNC);
                // Opens this app's system details settings page, found by package name;
                // requireActivity throws IllegalStateException if the fragment has no activity.
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.fromParts("package", this.fragment.requireActivity().getPackageName(), null));
                intent.addFlags(268468224);
                this.fragment.startActivity(intent);
                break;
            }
        }
    }
}
