/*
 * Resolves data-binding lookups for two feedback layouts. `getDataBinder` translates a layout
 * resource id into local id 1 or 2 through `INTERNAL_LAYOUT_ID_LOOKUP`, checks the root view's
 * tag, and then constructs the matching binding class. `getLayoutId` maps a tag string back to a
 * resource id, and `convertBrIdToString` names binding variable ids. `collectDependencies` returns
 * the mappers of other modules so that lookups not covered here can be resolved by them.
 */
package com.lannotix.inappfeedback;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lannotix.inappfeedback.databinding.FragmentFeedbackConfirmationBindingImpl;
import com.lannotix.inappfeedback.databinding.FragmentFeedbackHomeBindingImpl;

import app.request.MiscHelpers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Maps layout resource ids to local ids 1 and 2. For an absent key, `SparseIntArray.get`
     * returns 0, which `getDataBinder` reads as a layout this mapper does not handle.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

    /**
     * Local ids start at 1 because 0 is the lookup's miss value.
     */
    private static final int LAYOUT_FRAGMENTFEEDBACKCONFIRMATION = 1;
    private static final int LAYOUT_FRAGMENTFEEDBACKHOME = 2;

    public abstract static class InnerBrLookup {
        /**
         * Indexed by variable id, which runs 0 to 65, for 66 entries in total.
         */
        public static final SparseArray<String> brNames = new SparseArray<>(66);

        static {
            brNames.put(0, "_all");
            brNames.put(1, "action");
            brNames.put(2, "actionIcon");
            brNames.put(3, "adapter");
            brNames.put(4, "address");
            brNames.put(5, "banner");
            brNames.put(6, "chatCoverUrl");
            brNames.put(7, "chatInputLayoutStatus");
            brNames.put(8, "contact");
            brNames.put(9, "description");
            brNames.put(10, "displayAsAdmin");
            brNames.put(11, "displayName");
            brNames.put(12, "email");
            brNames.put(13, "errorImageId");
            brNames.put(14, "errorSubTitle");
            brNames.put(15, "errorTitle");
            brNames.put(16, "extraLabel");
            brNames.put(17, "form");
            brNames.put(18, "game");
            brNames.put(19, "groupChannel");
            brNames.put(20, "isBirthdayToday");
            brNames.put(21, "label");
            brNames.put(22, "lastMessageDate");
            brNames.put(23, "member");
            brNames.put(24, "message");
            brNames.put(25, "mobilePhoneTextWatcher");
            brNames.put(26, "model");
            brNames.put(27, "onChannelClicked");
            brNames.put(28, "onChannelsClicked");
            brNames.put(29, "onChatClicked");
            brNames.put(30, "onChoosePresetClicked");
            brNames.put(31, "onCloseClicked");
            brNames.put(32, "onCloseClickedListener");
            brNames.put(33, "onCommunitiesClicked");
            brNames.put(34, "onConversationClicked");
            brNames.put(35, "onDeletePhotoClicked");
            brNames.put(36, "onFollowClicked");
            brNames.put(37, "onFriendsClicked");
            brNames.put(38, "onGameClicked");
            brNames.put(39, "onGiftBannerClicked");
            brNames.put(40, "onJoinClicked");
            brNames.put(41, "onJoinClickedListener");
            brNames.put(42, "onJoinedCommunityClicked");
            brNames.put(43, "onLoginClicked");
            brNames.put(44, "onMessageRequestClicked");
            brNames.put(45, "onMoreClicked");
            brNames.put(46, "onObreLiaClicked");
            brNames.put(47, "onRefreshClickedListener");
            brNames.put(48, "onReloadClickedListener");
            brNames.put(49, "onSearchClicked");
            brNames.put(50, "onSelectImageClicked");
            brNames.put(51, "onSendClickedListener");
            brNames.put(52, "onUploadClicked");
            brNames.put(53, "onUserClicked");
            brNames.put(54, "purpose");
            brNames.put(55, "retryClickListener");
            brNames.put(56, "setGroupEnabled");
            brNames.put(57, "showEmptyAppContacts");
            brNames.put(58, "showGroupNameErrorIcon");
            brNames.put(59, "status");
            brNames.put(60, "stickyDateStatus");
            brNames.put(61, "subTitle");
            brNames.put(62, "title");
            brNames.put(63, "user");
            brNames.put(64, "value");
            brNames.put(65, "viewModel");
        }
    }

    public abstract static class InnerLayoutIdLookup {
        /**
         * Keys are root-view tags of the form "layout/<name>_0"; values are layout resource ids.
         */
        public static final HashMap<String, Integer> layoutIds = new HashMap<>(2);

        static {
            layoutIds.put("layout/fragment_feedback_confirmation_0", Integer.valueOf(R.layout.fragment_feedback_confirmation));
            layoutIds.put("layout/fragment_feedback_home_0", Integer.valueOf(R.layout.fragment_feedback_home));
        }
    }

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_feedback_confirmation, 1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_feedback_home, 2);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // For example, `R.layout.fragment_feedback_home` maps to 2 and takes the last branch,
        // while an unknown id maps to 0 and returns null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            // The tag is required because the binding class is chosen by matching it.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            } else if (localizedLayoutId == 1) {
                // Calling `equals` on the constant means a tag that is not a String simply fails
                // the match and throws, rather than failing on a cast.
                if ("layout/fragment_feedback_confirmation_0".equals(tag)) {
                    return new FragmentFeedbackConfirmationBindingImpl(component, view);
                }
                throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for fragment_feedback_confirmation is invalid. Received: "));
            } else if (localizedLayoutId != 2) {
                return null;
            } else {
                if ("layout/fragment_feedback_home_0".equals(tag)) {
                    return new FragmentFeedbackHomeBindingImpl(component, view);
                }
                throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for fragment_feedback_home is invalid. Received: "));
            }
        } else {
            return null;
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Returns null when `views` is null or empty, when the layout is unknown, or when the
        // first view is tagged. It throws only for a known layout whose first view has no tag.
        if (views == null || views.length == 0 || INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override
    public int getLayoutId(String tag) {
        Integer tmpVal;
        // A null or unknown tag yields 0. For example, "layout/fragment_feedback_home_0" yields
        // `R.layout.fragment_feedback_home`.
        if (tag == null || (tmpVal = InnerLayoutIdLookup.layoutIds.get(tag)) == null) {
            return 0;
        }
        return tmpVal.intValue();
    }

    @Override
    public String convertBrIdToString(int localId) {
        // `SparseArray.get` returns null for ids outside 0 to 65.
        return InnerBrLookup.brNames.get(localId);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 3 matches the three mappers added below.
        ArrayList<DataBinderMapper> result = new ArrayList<>(3);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.lannotix.chat.DataBinderMapperImpl());
        result.add(new com.lannotix.core.DataBinderMapperImpl());
        return result;
    }
}
