/*
 * Builds objects for the user-search screen when called. Code 0 returns a background-colour span
 * in the search highlight colour, and any other code returns a search-field touch listener created
 * with code 2.
 */
package chat.ui.callbacks;

import android.text.style.BackgroundColorSpan;

import androidx.core.content.ContextCompat;

import com.lannotix.chat.R;
import com.lannotix.chat.ui.fragment.SearchUserFragment;

import kotlin.jvm.functions.Function0;

public final class SearchUserSpanProvider implements Function0 {
    public final int action;
    public final SearchUserFragment fragment;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        SearchUserFragment searchUserFragment = this.fragment;
        switch (this.action) {
            case 0:
                // The colour is resolved again on each call, and requireContext throws if the
                // fragment is detached.
                return new BackgroundColorSpan(ContextCompat.getColor(searchUserFragment.requireContext(), R.color.search_text_highlight));
            default:
                // Each call creates a new listener bound to the same fragment.
                return new SearchFieldTouchListener(searchUserFragment, 2);
        }
    }

    public SearchUserSpanProvider(SearchUserFragment searchUserFragment, int action) {
        this.action = action;
        this.fragment = searchUserFragment;
    }
}
