/*
 * Handles clicks on the friends list screen, picking one of five behaviors by the code given at
 * construction; the clicked View is never read. Code 0 navigates up, and any code above 3 opens
 * social profile editing; both act only when the account bridge is set. Code 1 loads contact-based
 * friends if the contacts permission is already held and asks for it otherwise. Code 2 clears
 * focus from the search box and shows the keyboard, and code 3 moves to the new chat option screen
 * through the navigation graph.
 */
package app.account;

import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;
import androidx.navigation.fragment.FragmentKt;

import com.lannotix.account.AccountHelper;
import com.lannotix.account.databinding.FragmentAccountFriendsListBinding;
import com.lannotix.account.fragments.FriendsListFragment;
import com.lannotix.account.fragments.FriendsListFragmentDirections;
import com.lannotix.core.utils.CoreUtils;

public final class FriendsListClickListener implements View.OnClickListener {

    /**
     * Values 0 to 3 pick fixed branches; any other value, including a negative one, opens profile
     * editing.
     */
    public final int actionType;

    public final FriendsListFragment fragment;

    public FriendsListClickListener(FriendsListFragment friendsListFragment, int actionType) {
        this.actionType = actionType;
        this.fragment = friendsListFragment;
    }

    @Override
    public final void onClick(View view) {
        CoreUtils coreUtils;
        FragmentActivity activity;
        switch (this.actionType) {
            case 0:
                AccountHelper.Companion.AccountBridge bridge = AccountHelper.Companion.getBridge();
                if (bridge != null) {
                    FriendsListFragment upFragment = this.fragment;
                    bridge.navigateUp(upFragment);
                }
                break;
            case 1:
                FriendsListFragment contactsFragment = this.fragment;
                // requireActivity throws IllegalStateException when the fragment is not attached,
                // so this branch expects a click while the fragment is on screen.
                FragmentActivity requiredActivity = contactsFragment.requireActivity();
                String READ_CONTACTS = "android.permission.READ_CONTACTS";
                int permission = ContextCompat.checkSelfPermission(requiredActivity, READ_CONTACTS);
                // checkSelfPermission returns PackageManager.PERMISSION_GRANTED, which is 0, when
                // the app already holds the permission; only then are the friends loaded directly.
                if (permission == 0) {
                    contactsFragment.getAccountViewModelV2().getContactsFriends(true);
                } else {
                    // The click ends once the request is launched; nothing in this branch loads
                    // friends after the user answers.
                    contactsFragment.getPermissionLauncher().launch(READ_CONTACTS);
                }
                break;
            case 2:
                FriendsListFragment searchFragment = this.fragment;
                // The binding and the field are both null-checked, so a click after the view is
                // gone skips the focus step but still tries the keyboard.
                FragmentAccountFriendsListBinding viewBinding = searchFragment.getBinding();
                if (viewBinding != null) {
                    View edittext = viewBinding.editTextSearch;
                    if (edittext != null) {
                        edittext.clearFocus();
                    }
                }
                // getActivity returns null when the fragment is detached, which skips the keyboard
                // without throwing, unlike branch 1.
                activity = searchFragment.getActivity();
                if (activity != null) {
                    coreUtils = CoreUtils.INSTANCE;
                    coreUtils.showKeyboard(activity);
                }
                break;
            case 3:
                FriendsListFragment chatFragment = this.fragment;
                NavController navController = FragmentKt.findNavController(chatFragment);
                // findNavController throws IllegalStateException if the fragment has no
                // NavController, and navigate throws IllegalArgumentException if the action does
                // not apply to the current destination; neither exception is caught here.
                navController.navigate(FriendsListFragmentDirections.Companion.actionFriendsListFragmentToNewChatOptionFragment());
                break;
            default:
                AccountHelper.Companion.AccountBridge profileBridge = AccountHelper.Companion.getBridge();
                if (profileBridge != null) {
                    FriendsListFragment profileFragment = this.fragment;
                    profileBridge.openEditSocialProfile(profileFragment);
                }
                break;
        }
    }
}
