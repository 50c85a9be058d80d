/*
 * Binds the settings module's single data-bound layout, settings_fragment, and resolves its tag
 * and BR-id names. A view's layout resource id is first reduced to a small local code through
 * INTERNAL_LAYOUT_ID_LOOKUP, and the root view's tag then picks the binding class.
 * InnerLayoutIdLookup maps tags back to resource ids, and InnerBrLookup maps BR ids to property
 * names. The mappers of the modules this one depends on come from collectDependencies.
 */
package com.lannotix.settings;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lannotix.settings.databinding.SettingsFragmentBindingImpl;

import app.request.MiscHelpers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP;
    private static final int LAYOUT_SETTINGSFRAGMENT = 1;

    /**
     * Builds a new three-element list on each call; it lists the mappers that cover layouts and BR
     * ids from the libraries this module uses.
     */
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<>(3);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.lannotix.core.DataBinderMapperImpl());
        result.add(new com.lannotix.phoenix.DataBinderMapperImpl());
        return result;
    }

    static {
        // Capacity 1 matches the single layout this module binds.
        SparseIntArray sparseIntArray = new SparseIntArray(1);
        INTERNAL_LAYOUT_ID_LOOKUP = sparseIntArray;
        // This reads R.layout.settings_fragment once, at class init. Later changes to that
        // non-final field do not reach this table.
        sparseIntArray.put(R.layout.settings_fragment, LAYOUT_SETTINGSFRAGMENT);
    }

    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // SparseIntArray.get returns 0 for a missing key, so any layout not from this module gives
        // 0 and falls through to the null return.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }else if (localizedLayoutId == LAYOUT_SETTINGSFRAGMENT) {
                // Only the tag for the first configuration of the layout, suffix _0, is accepted;
                // any other tag on a settings_fragment view throws rather than returning null.
                if ("layout/settings_fragment_0".equals(tag)) {
                    return new SettingsFragmentBindingImpl(component, view);
                }
                throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for settings_fragment is invalid. Received: "));
            }
        }
        return null;
    }



    /**
     * Never builds a binding from several root views: for a known layout whose first root has no
     * tag it throws, and otherwise it returns null.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if (views != null && views.length != 0 && INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    /**
     * Turns a root-view tag into a layout resource id; a null or unregistered tag gives 0.
     */
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = (Integer) InnerLayoutIdLookup.sKeys.get(tag);
        if (tmpVal == null) {
            return 0;
        }
        return tmpVal.intValue();
    }

    public String convertBrIdToString(int localId) {
        // SparseArray.get gives null for an id outside 0..7.
        return (String) InnerBrLookup.sKeys.get(localId);
    }

    public abstract static class InnerBrLookup {
        public static final SparseArray<String> sKeys;

        static {
            SparseArray<String> sparseArray = new SparseArray<>(8);
            sKeys = sparseArray;
            // Id 0, "_all", is the entry that stands for every property at once.
            sparseArray.put(0, "_all");
            sKeys.put(1, "action");
            sKeys.put(2, "errorImageId");
            sKeys.put(3, "errorSubTitle");
            sKeys.put(4, "errorTitle");
            sKeys.put(5, "model");
            sKeys.put(6, "retryClickListener");
            sKeys.put(7, "viewModel");
        }
    }

    public abstract static class InnerLayoutIdLookup {
        public static final HashMap<String, Integer> sKeys;

        static {
            HashMap<String, Integer> hashMap = new HashMap<>(1);
            sKeys = hashMap;
            hashMap.put("layout/settings_fragment_0", Integer.valueOf(R.layout.settings_fragment));
        }
    }
}
