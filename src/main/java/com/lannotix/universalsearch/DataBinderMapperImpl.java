/*
 * Creates the data-binding objects for nine search-screen layouts and translates between layout
 * resource ids, view tags and binding field names. getDataBinder turns a resource id into a local
 * index through INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag against the expected
 * "layout/<name>_0" string before constructing the matching binding class. getLayoutId goes the
 * other way, from a tag string to a resource id, through InnerLayoutIdLookup. collectDependencies
 * supplies two more mappers, and every table here is static and filled in static initializers when
 * its class loads.
 */
package com.lannotix.universalsearch;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lannotix.universalsearch.databinding.ClearAllDialogBindingImpl;
import com.lannotix.universalsearch.databinding.DiscoverItemBindingImpl;
import com.lannotix.universalsearch.databinding.FragmentInitialSearchBindingImpl;
import com.lannotix.universalsearch.databinding.FragmentSearchResultBindingImpl;
import com.lannotix.universalsearch.databinding.FragmentSearchSeeAllBindingImpl;
import com.lannotix.universalsearch.databinding.LayoutSearchCardBindingImpl;
import com.lannotix.universalsearch.databinding.RecentSearchItemBindingImpl;
import com.lannotix.universalsearch.databinding.SearchItemBindingImpl;
import com.lannotix.universalsearch.databinding.UniversalSearchBarBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local indices, independent of the R.layout values; the static block below stores these same
     * numbers as literals, so the constants, those puts and the switch cases must change together.
     */
    private static final int LAYOUT_CLEARALLDIALOG = 1;
    private static final int LAYOUT_DISCOVERITEM = 2;
    private static final int LAYOUT_FRAGMENTINITIALSEARCH = 3;
    private static final int LAYOUT_FRAGMENTSEARCHRESULT = 4;
    private static final int LAYOUT_FRAGMENTSEARCHSEEALL = 5;
    private static final int LAYOUT_LAYOUTSEARCHCARD = 6;
    private static final int LAYOUT_RECENTSEARCHITEM = 7;
    private static final int LAYOUT_SEARCHITEM = 8;
    private static final int LAYOUT_UNIVERSALSEARCHBAR = 9;
    /**
     * Maps an R.layout id to the local index 1 to 9 used by the switch in getDataBinder; its
     * capacity of 9 matches the nine entries put below.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(9);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.clear_all_dialog, 1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.discover_item, 2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_initial_search, 3);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_result, 4);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_see_all, 5);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_search_card, 6);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recent_search_item, 7);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_item, 8);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.universal_search_bar, 9);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent mapperComponent, View view, int layoutId) {
        // SparseIntArray.get returns 0 for an absent key, so a layout id from any other module
        // gives 0 here and the method returns null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId <= 0) {
            return null;
        }
        // The tag is read only after the id check, so an unknown layout whose view has no tag
        // returns null instead of throwing.
        Object tagObj = view.getTag();
        if (tagObj == null) {
            throw new RuntimeException("view must have a tag");
        }
        // Example: a view inflated from R.layout.search_item maps to index 8, and its tag must
        // equal "layout/search_item_0"; any other non-null tag throws IllegalArgumentException
        // naming the tag received.
        switch (localizedLayoutId) {
            case LAYOUT_CLEARALLDIALOG /*1*/:
                if ("layout/clear_all_dialog_0".equals(tagObj)) {
                    return new ClearAllDialogBindingImpl(mapperComponent, view);
                }
                throw new IllegalArgumentException("The tag for clear_all_dialog is invalid. Received: " + tagObj);
            case LAYOUT_DISCOVERITEM /*2*/:
                if ("layout/discover_item_0".equals(tagObj)) {
                    return new DiscoverItemBindingImpl(mapperComponent, view);
                }
                throw new IllegalArgumentException("The tag for discover_item is invalid. Received: " + tagObj);
            case LAYOUT_FRAGMENTINITIALSEARCH /*3*/:
                if ("layout/fragment_initial_search_0".equals(tagObj)) {
                    return new FragmentInitialSearchBindingImpl(mapperComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_initial_search is invalid. Received: " + tagObj);
            case LAYOUT_FRAGMENTSEARCHRESULT /*4*/:
                if ("layout/fragment_search_result_0".equals(tagObj)) {
                    return new FragmentSearchResultBindingImpl(mapperComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_search_result is invalid. Received: " + tagObj);
            case LAYOUT_FRAGMENTSEARCHSEEALL /*5*/:
                if ("layout/fragment_search_see_all_0".equals(tagObj)) {
                    return new FragmentSearchSeeAllBindingImpl(mapperComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_search_see_all is invalid. Received: " + tagObj);
            case LAYOUT_LAYOUTSEARCHCARD /*6*/:
                if ("layout/layout_search_card_0".equals(tagObj)) {
                    return new LayoutSearchCardBindingImpl(mapperComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_search_card is invalid. Received: " + tagObj);
            case LAYOUT_RECENTSEARCHITEM /*7*/:
                if ("layout/recent_search_item_0".equals(tagObj)) {
                    return new RecentSearchItemBindingImpl(mapperComponent, view);
                }
                throw new IllegalArgumentException("The tag for recent_search_item is invalid. Received: " + tagObj);
            case LAYOUT_SEARCHITEM /*8*/:
                if ("layout/search_item_0".equals(tagObj)) {
                    return new SearchItemBindingImpl(mapperComponent, view);
                }
                throw new IllegalArgumentException("The tag for search_item is invalid. Received: " + tagObj);
            case LAYOUT_UNIVERSALSEARCHBAR /*9*/:
                if ("layout/universal_search_bar_0".equals(tagObj)) {
                    return new UniversalSearchBarBindingImpl(mapperComponent, view);
                }
                throw new IllegalArgumentException("The tag for universal_search_bar is invalid. Received: " + tagObj);
            // Reached only if the lookup held an index outside 1 to 9, which the static block
            // never stores.
            default:
                return null;
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent mapperComponent, View[] views, int layoutId) {
        // This overload never constructs a binding: it returns null for a null or empty array, an
        // unknown layout, or a tagged first view, and throws only when the layout is known and
        // views[0] has no tag.
        if (views == null || views.length == 0 || INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Sized for the two mappers added below, with the library base-adapter mapper placed ahead
        // of the core module's mapper.
        List<DataBinderMapper> result = new ArrayList<>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.lannotix.core.DataBinderMapperImpl());
        return result;
    }

    @Override
    public String convertBrIdToString(int id) {
        // SparseArray.get yields null for a missing key, so any id outside 0 to 7 returns null.
        return (String) InnerBrLookup.brIdNames.get(id);
    }

    @Override
    public int getLayoutId(String tag) {
        Integer tmpVal;
        // A null tag and an unknown tag both give 0, the same "not found" value SparseIntArray
        // produces in getDataBinder; for example "layout/discover_item_0" returns
        // R.layout.discover_item.
        if (tag == null || (tmpVal = (Integer) InnerLayoutIdLookup.layoutIdMap.get(tag)) == null) {
            return 0;
        }
        return tmpVal.intValue();
    }

    public abstract static class InnerLayoutIdLookup {
        /**
         * Keys are exactly the tag strings getDataBinder compares against, so adding or renaming a
         * layout means editing this map, the id lookup and the switch together.
         */
        public static final HashMap<String, Integer> layoutIdMap = new HashMap<>(9);

        static {
            layoutIdMap.put("layout/clear_all_dialog_0", R.layout.clear_all_dialog);
            layoutIdMap.put("layout/discover_item_0", R.layout.discover_item);
            layoutIdMap.put("layout/fragment_initial_search_0", R.layout.fragment_initial_search);
            layoutIdMap.put("layout/fragment_search_result_0", R.layout.fragment_search_result);
            layoutIdMap.put("layout/fragment_search_see_all_0", R.layout.fragment_search_see_all);
            layoutIdMap.put("layout/layout_search_card_0", R.layout.layout_search_card);
            layoutIdMap.put("layout/recent_search_item_0", R.layout.recent_search_item);
            layoutIdMap.put("layout/search_item_0", R.layout.search_item);
            layoutIdMap.put("layout/universal_search_bar_0", R.layout.universal_search_bar);
        }
    }

    public abstract static class InnerBrLookup {
        /**
         * Each binding field id is its position in this table, starting from 0 for "_all"; the
         * capacity of 8 matches the entries put below.
         */
        public static final SparseArray<String> brIdNames = new SparseArray<>(8);

        static {
            brIdNames.put(0, "_all");
            brIdNames.put(1, "action");
            brIdNames.put(2, "errorImageId");
            brIdNames.put(3, "errorSubTitle");
            brIdNames.put(4, "errorTitle");
            brIdNames.put(5, "model");
            brIdNames.put(6, "retryClickListener");
            brIdNames.put(7, "viewModel");
        }
    }
}
