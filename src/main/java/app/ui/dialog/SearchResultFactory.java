/*
 * On each invoke, builds a new object bound to the held search result fragment. Mode 0 yields a
 * SearchFieldTouchListener created with mode 3, and any other mode yields a LabelViewUpdateScope
 * created with mode 1.
 */
package app.ui.dialog;

import com.lannotix.universalsearch.ui.SearchResultFragment;

import kotlin.jvm.functions.Function0;

import chat.ui.callbacks.SearchFieldTouchListener;

public final class SearchResultFactory implements Function0 {
    // 0: touch listener, otherwise label update scope
    public final int classId;
    public final SearchResultFragment fragment;

    public SearchResultFactory(SearchResultFragment searchResultFragment, int i) {
        this.classId = i;
        this.fragment = searchResultFragment;
    }

    @Override
    public final Object invoke() {
        SearchResultFragment searchResultFragment = this.fragment;
        switch (this.classId) {
            case 0:
                SearchResultFragment.Companion companion = SearchResultFragment.Companion;
                // A fresh instance comes back on every call, so a caller that needs one shared
                // object must keep the first result.
                return new SearchFieldTouchListener(searchResultFragment, 3);
            default:
                SearchResultFragment.Companion companion2 = SearchResultFragment.Companion;
                return new LabelViewUpdateScope(searchResultFragment, 1);
        }
    }
}
