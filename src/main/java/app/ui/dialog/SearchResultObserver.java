/*
 * Reacts to values pushed to the search result screen. In mode 0 the pushed term triggers a search
 * for the view model's latest searched word and logs that word as a started search. In other modes
 * a Resource sets the screen state. Success hides the loading shimmer and shows either the result
 * list or a no-results message. Error and no-network hide the shimmer, show a toast and call the
 * back-press helper. Loading shows the shimmer only while neither the list nor the empty message
 * is visible. Each view is reached through the fragment's binding with null checks, so a missing
 * view just skips its update.
 */
package app.ui.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.lannotix.analytics.AnalyticsWrapper;
import com.lannotix.core.mvvm.Resource;
import com.lannotix.core.utils.CoreExtensionsKt;
import com.lannotix.universalsearch.Category;
import com.lannotix.universalsearch.R;
import com.lannotix.universalsearch.SearchResponse;
import com.lannotix.universalsearch.UniversalSearchViewModel;
import com.lannotix.universalsearch.databinding.FragmentSearchResultBinding;
import com.lannotix.universalsearch.ui.SearchResultFragment;

import java.util.HashSet;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SearchResultObserver implements Function1 {
    // 0: search term submitted, otherwise search result resource
    public final int classId;
    public final SearchResultFragment fragment;

    public SearchResultObserver(SearchResultFragment searchResultFragment, int classId) {
        this.classId = classId;
        this.fragment = searchResultFragment;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.classId) {
            case 0:
                SearchResultFragment searchResultFragment = this.fragment;
                // The incoming term is only cast. The query and the analytics event both read
                // getLatestSearchedWord, which SearchTextListener keeps in step with the typed
                // text.
                String term = (String) value;
                searchResultFragment.getViewModel().getSearchResults(searchResultFragment.getViewModel().getLatestSearchedWord());
                searchResultFragment.getAnalyticsWrapper()
                        .trackUniversalSearchEventInitiated(searchResultFragment.getViewModel().getLatestSearchedWord());
                return Unit.INSTANCE;
            default:
                SearchResultFragment searchResultFragment2 = this.fragment;
                Resource resource = (Resource) value;
                // A null resource leaves the screen unchanged.
                if (resource == null) {
                    return Unit.INSTANCE;
                }
                // The branches are numbered as the view model sets the statuses: success, error,
                // network error, loading (this version's Status declares them in another order).
                Resource.Status status = resource.getStatus();
                // Maps the status to a branch number, with -1 for any status not listed. For
                // example, NETWORK_NOT_CONNECTED gives 2, which hides the shimmer, shows the
                // no-internet toast and goes back.
                int statusBranch = status == Resource.Status.SUCCESS ? 0 : status == Resource.Status.ERROR ? 1
                        : status == Resource.Status.NETWORK_NOT_CONNECTED ? 2 : status == Resource.Status.LOADING ? 3 : -1;
                // 0 renders the data. 1 and 2 show a short toast (0 is LENGTH_SHORT) and leave
                // the screen. 3 may show the shimmer.
                if (statusBranch != 0) {
                    if (statusBranch == 1) {
                        // Error branch: the shimmer is hidden first so the loading placeholder
                        // stops before the generic failure toast and the back-press helper run.
                        FragmentSearchResultBinding binding = searchResultFragment2.getBinding();
                        if (binding != null) {
                            ScrollView shimmerView = binding.shimmerView;
                            if (shimmerView != null) {
                                CoreExtensionsKt.hide(shimmerView);
                            }
                        }
                        Toast.makeText(searchResultFragment2.getContext(),
                                searchResultFragment2.getString(R.string.something_went_wrong), 0).show();
                        CoreExtensionsKt.onBackPressed(searchResultFragment2);
                    } else if (statusBranch == 2) {
                        // The no-internet branch does the same steps as the error branch,
                        // differing only in the toast text.
                        FragmentSearchResultBinding binding2 = searchResultFragment2.getBinding();
                        if (binding2 != null) {
                            ScrollView shimmerView = binding2.shimmerView;
                            if (shimmerView != null) {
                                CoreExtensionsKt.hide(shimmerView);
                            }
                        }
                        Toast.makeText(searchResultFragment2.getContext(),
                                searchResultFragment2.getString(R.string.no_internet), 0).show();
                        CoreExtensionsKt.onBackPressed(searchResultFragment2);
                    } else if (statusBranch == 3) {
                        FragmentSearchResultBinding binding3 = searchResultFragment2.getBinding();
                        View rvResults;
                        // getVisibility() != 0 means not VISIBLE. The shimmer appears only when
                        // the list and the no-results layout are both hidden, so a reload over
                        // existing results or an existing empty message keeps them on screen
                        // without a placeholder.
                        if (binding3 == null || (rvResults = binding3.rvResults) == null || rvResults.getVisibility() != 0) {
                            FragmentSearchResultBinding binding4 = searchResultFragment2.getBinding();
                            View noResultLayout;
                            if (binding4 == null || (noResultLayout = binding4.noResultLayout) == null
                                    || noResultLayout.getVisibility() != 0) {
                                FragmentSearchResultBinding binding5 = searchResultFragment2.getBinding();
                                if (binding5 != null) {
                                    ScrollView shimmerView = binding5.shimmerView;
                                    if (shimmerView != null) {
                                        CoreExtensionsKt.show(shimmerView);
                                    }
                                }
                            }
                        }
                    } else {
                        // Any other status is treated as an unhandled enum value and throws.
                        throw new NoWhenBranchMatchedException();
                    }
                } else {
                    // Success always hides the shimmer first, whether or not results arrived.
                    FragmentSearchResultBinding binding6 = searchResultFragment2.getBinding();
                    if (binding6 != null) {
                        ScrollView shimmerView = binding6.shimmerView;
                        if (shimmerView != null) {
                            CoreExtensionsKt.hide(shimmerView);
                        }
                    }
                    SearchResponse searchResponse = (SearchResponse) resource.getData();
                    List<Category> data = searchResponse == null ? null : searchResponse.getData();
                    // Null data, a null list and an empty list all count as no results. For
                    // example, a success with an empty category list hides the list and shows the
                    // message with the searched word.
                    if (data == null || data.isEmpty()) {
                        FragmentSearchResultBinding binding7 = searchResultFragment2.getBinding();
                        if (binding7 != null) {
                            RecyclerView rvResults = binding7.rvResults;
                            if (rvResults != null) {
                                CoreExtensionsKt.hide(rvResults);
                            }
                        }
                        FragmentSearchResultBinding binding8 = searchResultFragment2.getBinding();
                        if (binding8 != null) {
                            LinearLayout noResultLayout = binding8.noResultLayout;
                            if (noResultLayout != null) {
                                CoreExtensionsKt.show(noResultLayout);
                            }
                        }
                        FragmentSearchResultBinding binding9 = searchResultFragment2.getBinding();
                        if (binding9 != null) {
                            TextView tvNoResult = binding9.tvNoResult;
                            if (tvNoResult != null) {
                                // The message is formatted with the view model's latest searched
                                // word read at render time, not with anything from the response.
                                tvNoResult.setText(searchResultFragment2.getString(R.string.oops_no_results_found_for,
                                        searchResultFragment2.getViewModel().getLatestSearchedWord()));
                            }
                        }
                    } else {
                        FragmentSearchResultBinding binding10 = searchResultFragment2.getBinding();
                        if (binding10 != null) {
                            LinearLayout noResultLayout = binding10.noResultLayout;
                            if (noResultLayout != null) {
                                CoreExtensionsKt.hide(noResultLayout);
                            }
                        }
                        // The fragment's collected product list events go to the view model, then
                        // the same set is cleared, so the next result batch starts collecting from
                        // empty.
                        UniversalSearchViewModel viewModel = searchResultFragment2.getViewModel();
                        HashSet hashSet = searchResultFragment2.getProductListEvents();
                        viewModel.sendProductListEvent(hashSet);
                        hashSet.clear();
                        String latestSearchedWord = searchResultFragment2.getViewModel().getLatestSearchedWord();
                        // The adapter gets the categories together with the searched word, then
                        // the list is made visible. The no-results layout was hidden just above,
                        // so only one of the two is shown.
                        searchResultFragment2.getAdapter().setData(data, latestSearchedWord);
                        FragmentSearchResultBinding binding11 = searchResultFragment2.getBinding();
                        if (binding11 != null) {
                            RecyclerView rvResults = binding11.rvResults;
                            if (rvResults != null) {
                                CoreExtensionsKt.show(rvResults);
                            }
                        }
                    }
                }
                // Unit is returned because the Kotlin Function1 contract expects a value even from
                // a callback with only side effects.
                return Unit.INSTANCE;
        }
    }
}
