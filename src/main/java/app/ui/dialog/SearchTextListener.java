/*
 * Reacts to strings from the initial search screen in three modes. Mode 0 writes the string into
 * the search field and, when isSet holds, puts the cursor at its end and focuses the field. Mode 1
 * goes to the search result screen, but only while the initial search screen is the current
 * destination. Other modes store the typed text as the latest searched word and restyle the field:
 * a clear icon with a touch handler when text is present, otherwise the microphone bar when
 * dictation is on, or else the plain style.
 */
package app.ui.dialog;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.FragmentKt;

import com.lannotix.core.utils.CoreExtensionsKt;
import com.lannotix.universalsearch.R;
import com.lannotix.universalsearch.databinding.FragmentInitialSearchBinding;
import com.lannotix.universalsearch.databinding.UniversalSearchBarBinding;
import com.lannotix.universalsearch.ui.InitialSearchFragment;
import com.lannotix.universalsearch.ui.InitialSearchFragmentDirections;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SearchTextListener implements Function1 {
    // 0: fill search field, 1: open search results, otherwise react to typed text
    public final int classId;
    public final InitialSearchFragment fragment;

    public SearchTextListener(InitialSearchFragment initialSearchFragment, int classId) {
        this.classId = classId;
        this.fragment = initialSearchFragment;
    }

    @Override
    public final Object invoke(Object value) {
        InitialSearchFragment initialSearchFragment = this.fragment;
        int classId = this.classId;
        // The cast happens before the switch, so in every mode the argument must be a String or
        // null.
        String text = (String) value;
        switch (classId) {
            case 0: {
                int i = InitialSearchFragment.initialIndex;
                FragmentInitialSearchBinding binding = initialSearchFragment.getBinding();
                if (binding != null) {
                    UniversalSearchBarBinding searchBar = binding.universalSearchBar;
                    if (searchBar != null) {
                        AppCompatEditText searchEditText = searchBar.searchEditText;
                        if (searchEditText != null) {
                            searchEditText.setText(text);
                            if (CoreExtensionsKt.isSet(text)) {
                                // The selection goes to text.length(), the index after the last
                                // character. For example, "shoes" puts the cursor at 5, after the
                                // final s.
                                searchEditText.setSelection(text.length());
                                searchEditText.requestFocus();
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            case 1: {
                int i = InitialSearchFragment.initialIndex;
                NavDestination currentDestination = FragmentKt.findNavController(initialSearchFragment).getCurrentDestination();
                // Checking the current destination keeps a repeated submit from firing this action
                // while the result screen is showing. The action is not defined there, and the
                // navigation library would throw.
                if (currentDestination != null && currentDestination.getId() == R.id.initialSearchFragment) {
                    FragmentKt.findNavController(initialSearchFragment)
                            .navigate(InitialSearchFragmentDirections.Companion.actionFromInitialSearchFragmentToSearchResultFragment());
                }
                return Unit.INSTANCE;
            }
            default: {
                int i = InitialSearchFragment.initialIndex;
                // A null text is stored as an empty string, so the view model never holds null.
                // SearchResultObserver reads this value for the query and the no-results message.
                initialSearchFragment.getViewModel().setLatestSearchedWord(text == null ? "" : text);
                FragmentInitialSearchBinding binding = initialSearchFragment.getBinding();
                if (binding != null) {
                    UniversalSearchBarBinding searchBar = binding.universalSearchBar;
                    if (searchBar != null) {
                        AppCompatEditText searchEditText = searchBar.searchEditText;
                        if (searchEditText != null) {
                            if (CoreExtensionsKt.isSet(text)) {
                                searchEditText.setPadding(50, 0, 50, 0);
                                searchEditText.setCompoundDrawablesWithIntrinsicBounds(null, null,
                                        ContextCompat.getDrawable(searchEditText.getContext(), R.drawable.ic_close_24px), null);
                                // Installing SearchBarTouchListener mode 0 replaces any microphone
                                // touch handler, so a tap on the right icon now clears the text
                                // instead of starting dictation.
                                searchEditText.setOnTouchListener(new SearchBarTouchListener(initialSearchFragment, 0));
                            } else if (initialSearchFragment.getDictationEnabled()) {
                                initialSearchFragment.setupMicSearchBar(searchEditText);
                            } else {
                                initialSearchFragment.resetSearchBarStyle();
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
