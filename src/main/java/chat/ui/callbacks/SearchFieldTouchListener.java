/*
 * Dispatches touches for several screens by kind, with target holding the matching fragment,
 * binding or detector. Kinds 0, 2 and 3 react only to action 1 and compare the touch's raw x with
 * the field's right edge less its trailing area. On a hit they fetch the binding again, empty the
 * field and consume the event. Kind 1 shows the video controller on action 0 and lets the touch
 * continue; any other kind hands the event to a ScaleGestureDetector. A false return leaves the
 * event to the view's own handling.
 */
package chat.ui.callbacks;

import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.lannotix.chat.databinding.FragmentContactListBinding;
import com.lannotix.chat.databinding.FragmentPlayerBinding;
import com.lannotix.chat.databinding.FragmentSearchUserBinding;
import com.lannotix.chat.ui.fragment.ContactsFragment;
import com.lannotix.chat.ui.fragment.SearchUserFragment;
import com.lannotix.universalsearch.databinding.FragmentSearchResultBinding;
import com.lannotix.universalsearch.databinding.UniversalSearchBarBinding;
import com.lannotix.universalsearch.ui.SearchResultFragment;

// One touch listener shared by several screens (see [kind]); kinds 0, 2 and 3 clear a
// search field when a touch ends over its trailing drawable.
public final class SearchFieldTouchListener implements View.OnTouchListener {
    public final int kind;
    /**
     * Cast per kind: ContactsFragment for 0, FragmentPlayerBinding for 1, SearchUserFragment for
     * 2, SearchResultFragment for 3 and ScaleGestureDetector for any other value; a mismatch
     * throws ClassCastException.
     */
    public final Object target;

    public SearchFieldTouchListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.kind) {
            case 0:
                TextView textView;
                AppCompatEditText appCompatEditText;
                if (motionEvent.getAction() == 1) {
                    ContactsFragment contactsFragment = (ContactsFragment) this.target;
                    FragmentContactListBinding fragmentContactListBinding = (FragmentContactListBinding) contactsFragment.getBinding();
                    // The trailing area is the compound padding on the right; e.g. right 500 and
                    // padding 48 make any x of 452 or more a hit.
                    if (fragmentContactListBinding != null && (appCompatEditText = fragmentContactListBinding.searchEditText) != null && motionEvent.getRawX() >= appCompatEditText.getRight() - appCompatEditText.getCompoundPaddingRight()) {
                        FragmentContactListBinding currentContactListBinding = (FragmentContactListBinding) contactsFragment.getBinding();
                        if (currentContactListBinding != null && (textView = currentContactListBinding.searchEditText) != null) {
                            // Emptying the field is the only effect, and returning true then keeps
                            // the touch from reaching the edit text.
                            textView.setText("");
                        }
                        return true;
                    }
                }
                // A miss, a null binding or any other action returns false, so the field still
                // receives the touch.
                return false;
            case 1:
                if (motionEvent.getAction() == 0) {
                    ((FragmentPlayerBinding) this.target).videoView.showController();
                }
                // Returns false even after showing the controller, so the player view still
                // receives the touch.
                return false;
            case 2:
                EditText editText;
                if (motionEvent.getAction() == 1) {
                    SearchUserFragment searchUserFragment = (SearchUserFragment) this.target;
                    FragmentSearchUserBinding fragmentSearchUserBinding = (FragmentSearchUserBinding) searchUserFragment.getBinding();
                    // Same hit test as kind 0, applied to the search-user screen's field.
                    if (fragmentSearchUserBinding != null && (editText = fragmentSearchUserBinding.searchEditText) != null && motionEvent.getRawX() >= editText.getRight() - editText.getCompoundPaddingRight()) {
                        FragmentSearchUserBinding currentSearchUserBinding = (FragmentSearchUserBinding) searchUserFragment.getBinding();
                        if (currentSearchUserBinding != null && (textView = currentSearchUserBinding.searchEditText) != null) {
                            textView.setText("");
                        }
                        return true;
                    }
                }
                return false;
            case 3:
                AppCompatEditText searchBarEditText;
                if (motionEvent.getAction() == 1) {
                    SearchResultFragment searchResultFragment = (SearchResultFragment) this.target;
                    FragmentSearchResultBinding fragmentSearchResultBinding = (FragmentSearchResultBinding) searchResultFragment.getBinding();
                    if (fragmentSearchResultBinding != null) {
                        UniversalSearchBarBinding universalSearchBarBinding = fragmentSearchResultBinding.universalSearchBar;
                        // Here the trailing width is the bounds of the right compound drawable
                        // (index 2 of getCompoundDrawables), not the padding used by kinds 0 and
                        // 2.
                        if (universalSearchBarBinding != null && (searchBarEditText = universalSearchBarBinding.searchEditText) != null && motionEvent.getRawX() >= searchBarEditText.getRight() - searchBarEditText.getCompoundDrawables()[2].getBounds().width()) {
                            FragmentSearchResultBinding currentSearchResultBinding = (FragmentSearchResultBinding) searchResultFragment.getBinding();
                            if (currentSearchResultBinding != null) {
                                UniversalSearchBarBinding currentSearchBarBinding = currentSearchResultBinding.universalSearchBar;
                                if (currentSearchBarBinding != null && (textView = currentSearchBarBinding.searchEditText) != null) {
                                    textView.setText("");
                                }
                            }
                            return true;
                        }
                    }
                }
                return false;
            default:
                // The detector's result is returned as is, so the event counts as consumed only
                // when the detector reports it handled.
                return ((ScaleGestureDetector) this.target).onTouchEvent(motionEvent);
        }
    }
}
