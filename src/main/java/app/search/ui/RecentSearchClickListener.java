/*
 * Sends a click on a recent-search row to the RecentSearchAdapter's listener with the value of
 * getSearch(). Type 0 selects that search and any other type clears it.
 */
package app.search.ui;

import android.view.View;

import com.lannotix.universalsearch.adapters.RecentSearchAdapter;
import com.lannotix.universalsearch.data.RecentSearch;

public final class RecentSearchClickListener implements View.OnClickListener {
    public final int type;
    public final RecentSearchAdapter adapter;
    public final RecentSearch search;

    public RecentSearchClickListener(RecentSearchAdapter recentSearchAdapter, RecentSearch recentSearch, int type) {
        this.type = type;
        this.adapter = recentSearchAdapter;
        this.search = recentSearch;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int type = this.type;
        RecentSearch recentSearch = this.search;
        RecentSearchAdapter recentSearchAdapter = this.adapter;
        switch (type) {
            case 0:
                // The listener is dereferenced without a null check, so it must be set on the
                // adapter before any click reaches here.
                recentSearchAdapter.listener.onRecentSearchClick(recentSearch.getSearch());
                return;
            default:
                recentSearchAdapter.listener.onClear(recentSearch.getSearch());
                return;
        }
    }
}
