/*
 * Builds the navigation menu as one vertical list with four groups: a fixed top group, entries
 * loaded from local storage for the logged-in user, a fixed secondary group and a trailing options
 * group, all handed to a MenuAdapter. onCreate loads the stored entries first. onCreateView then
 * builds the fixed groups, reads login and debug flags from shared preferences, and attaches the
 * adapter plus two decorations that add up the first three group sizes to find where each group
 * ends. Clicks return through onMenuItemClick and go to the callback stored statically by
 * newInstance, or else to the host activity.
 */
package com.lannotix.fragment;

import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lannotix.adapter.MenuAdapter;
import com.lannotix.callback.MenuItemClickCallBack;
import com.lannotix.holder.ConstantHolder;
import com.lannotix.holder.CrashlyticsHolder;
import com.lannotix.mobile.GlobalApplication;
import com.lannotix.mobile.R;
import com.lannotix.model.HamburgerDynamicMenu;
import com.lannotix.model.StaticMenuModel;
import com.lannotix.util.AppUtils;
import com.lannotix.util.ConstantHelper;
import com.lannotix.util.JSonHelper;
import com.lannotix.util.LogHelper;
import com.lannotix.util.SQLhelper;
import com.lannotix.util.ViewUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class MenuFragment extends Fragment implements MenuItemClickCallBack {
    /**
     * Static, so every instance shares it and the most recent newInstance call decides which
     * callback receives clicks.
     */
    private static MenuItemClickCallBack itemClickCallback;
    /**
     * Starts empty and stays empty when the user is logged out or loading fails, so the adapter
     * and decorations then see a dynamic group of size zero.
     */
    List<HamburgerDynamicMenu> dynamicMenus = new ArrayList<>();
    Gson gson;
    private RecyclerView recyclerView;
    public MenuAdapter adapter;
    private SharedPreferences preferences;

    public static MenuFragment newInstance(MenuItemClickCallBack callBack) {
        MenuFragment fragment = new MenuFragment();
        // The callback goes into the static field rather than into the returned fragment, so it
        // also replaces the callback of any menu fragment already showing.
        itemClickCallback = callBack;
        CrashlyticsHolder.logMessage("MenuFragment new instance created");
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        gson = new GsonBuilder().create();
        SQLhelper sqLhelper = SQLhelper.getInstance();
        try {
            // Stored entries are loaded only for a logged-in user, keyed by the user name taken
            // from the stored user data.
            if (ConstantHelper.isLoggedIn(GlobalApplication.getInstance())) {
                String userName = ConstantHolder.getUserName(ConstantHolder.getUserData(GlobalApplication.getInstance()));
                // Parsing the stored text throws on malformed input; the catch below only logs it,
                // leaving dynamicMenus as the empty list.
                JSONArray getdynamicJsonArray = new JSONArray(sqLhelper.getDynamicMenuJson(userName));
                String getdynamicJsonArrayString = getdynamicJsonArray.toString();
                boolean hasMenuData = AppUtils.isNotEmpty(getdynamicJsonArrayString);
                if (hasMenuData) {
                    dynamicMenus = JSonHelper.parseDynamicMenus(getdynamicJsonArray);
                }

            }
        } catch (Exception e) {
            LogHelper.logError(e.getMessage());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_menu, container, false);

        CrashlyticsHolder.logMessage("MenuFragment onCreateView");
        // preferences is first assigned here, so createStaticMenuList, which reads it, must not
        // run before this line.
        preferences = GlobalApplication.getInstance().getSharedPreferences("AIRASIAAPP",
                0);

        List<StaticMenuModel> staticMenuList = new ArrayList<>();
        String accountName;
        // The account entry's title depends on the stored login flag.
        if (preferences.getBoolean("IS_LOGIN_V2", false)) {
            accountName = getString(R.string.menu_title_accounts);
        } else {
            accountName = getString(R.string.menu_title_account);
        }
        staticMenuList.add(new StaticMenuModel(ConstantHolder.MENU_ITEM_TYPE.MY_ACCOUNT, accountName, R.drawable.ic_menu_my_account));
        staticMenuList.add(new StaticMenuModel(ConstantHolder.MENU_ITEM_TYPE.BOARDING_PASSES, getString(R.string.boarding_passes), R.drawable.ic_menu_boarding_pass));
        List<StaticMenuModel> staticSecondaryMenuList = new ArrayList<>();
        staticSecondaryMenuList.add(new StaticMenuModel(ConstantHolder.MENU_ITEM_TYPE.LANGUAGE, getString(R.string.language), R.drawable.ic_menu_select_language));
        staticSecondaryMenuList.add(new StaticMenuModel(ConstantHolder.MENU_ITEM_TYPE.CURRENCY, getString(R.string.currency), R.drawable.ic_menu_currency));

        // The options group is not passed to the decorations, so no spacing or divider is added
        // after it.
        List<StaticMenuModel> staticMenuOptions = createStaticMenuList();
        // The decorations assume the adapter keeps this group order when they add group sizes to
        // find each group's last position.
        adapter = new MenuAdapter(getContext(), staticMenuList, dynamicMenus, staticSecondaryMenuList, staticMenuOptions, this);

        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);

        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getContext());

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(adapter);
        // Both decorations get the same spacing value, so the divider's horizontal inset equals
        // the gap it is drawn in.
        recyclerView.addItemDecoration(new VerticalSpaceItemDecoration(ViewUtils.getMenuItemSpacing(GlobalApplication.getInstance()), staticMenuList.size(), dynamicMenus.size(), staticSecondaryMenuList.size()));
        recyclerView.addItemDecoration(new DividerItemDecoration(ViewUtils.getMenuItemSpacing(GlobalApplication.getInstance()), staticMenuList.size(), dynamicMenus.size(), staticSecondaryMenuList.size()));
        return view;
    }

    @Override
    public final void onMenuItemClick(ConstantHolder.MENU_ITEM_TYPE type, Object data) {
        // Prefers the static callback and falls back to the host activity only when none was
        // given; if neither exists, the click is dropped.
        MenuItemClickCallBack callback = itemClickCallback;
        if (callback == null && getActivity() instanceof MenuItemClickCallBack) {
            callback = (MenuItemClickCallBack) getActivity();
        }
        if (callback != null) {
            callback.onMenuItemClick(type, data);
        }
    }

    public final List<StaticMenuModel> createStaticMenuList() {
        List<StaticMenuModel> staticMenuList = new ArrayList<>();
        // Every options entry has icon id 0, and the developer entry is added only while the
        // debug_mode preference is true.
        staticMenuList.add(new StaticMenuModel(ConstantHolder.MENU_ITEM_TYPE.CHAT_AVA, GlobalApplication.getInstance().getString(R.string.chat_ava), 0));
        staticMenuList.add(new StaticMenuModel(ConstantHolder.MENU_ITEM_TYPE.TERM_OF_USE, GlobalApplication.getInstance().getString(R.string.term_of_use), 0));
        staticMenuList.add(new StaticMenuModel(ConstantHolder.MENU_ITEM_TYPE.PRIVACY_POLICY, getString(R.string.privacy_policy), 0));
        staticMenuList.add(new StaticMenuModel(ConstantHolder.MENU_ITEM_TYPE.APP_VERSION, getString(R.string.app_version_title), 0));
        if (preferences.getBoolean("debug_mode", false)) {
            staticMenuList.add(new StaticMenuModel(ConstantHolder.MENU_ITEM_TYPE.DEBUG_MODE, "Developer Options", 0));
        }

        return staticMenuList;

    }

    /**
     * Adds bottom space after the last item of the top, dynamic and secondary groups. With group
     * sizes 2, 3 and 2, positions 1, 4 and 6 get spacing; with no dynamic entries, the first two
     * checks both hit position 1.
     */
    public class VerticalSpaceItemDecoration extends RecyclerView.ItemDecoration {


        private final int spacing;
        private int firstGroupSize, dynamicMenuSize, secondGroupSize = 0;


        public VerticalSpaceItemDecoration(int spacing, int firstGroupSize, int dynamicMenuSize, int secondGroupSize) {

            this.spacing = spacing;
            this.firstGroupSize = firstGroupSize;
            this.dynamicMenuSize = dynamicMenuSize;
            this.secondGroupSize = secondGroupSize;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view,
                                   RecyclerView parent, RecyclerView.State state) {
            // Uses the adapter position, so the check follows the item's place in the adapter's
            // data rather than its place on screen.
            int currentPosition = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewAdapterPosition();
            // Space only below the last item of each menu group
            if (currentPosition == firstGroupSize - 1 || currentPosition == firstGroupSize + dynamicMenuSize - 1 || currentPosition == firstGroupSize + dynamicMenuSize + secondGroupSize - 1) {

                outRect.bottom = spacing;
            }
        }
    }

    /**
     * Draws a 1dp line under the same group-ending items that VerticalSpaceItemDecoration pads,
     * inset by insetMargin at both ends.
     */
    public class DividerItemDecoration extends RecyclerView.ItemDecoration {

        private int firstGroupSize, dynamicMenuSize, secondGroupSize = 0;
        private int insetMargin = 0;

        public DividerItemDecoration(int insetMargin, int firstGroupSize, int dynamicMenuSize, int secondGroupSize) {

            this.insetMargin = insetMargin;
            this.firstGroupSize = firstGroupSize;
            this.dynamicMenuSize = dynamicMenuSize;
            this.secondGroupSize = secondGroupSize;
        }

        @Override
        public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
            Paint paint = new Paint();
            paint.setColor(ContextCompat.getColor(GlobalApplication.getInstance(), R.color.very_light_pink));
            paint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics()));
            int leftSpacing = insetMargin;
            int rightSpacing = insetMargin;
            int bottomSpacing = (int) (paint.getStrokeWidth() / 2) + (insetMargin / 2);

            // Only attached children are checked, so lines are drawn just for group ends currently
            // laid out; onDraw paints before the items, so lines sit beneath them.
            int childCount = parent.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View child = parent.getChildAt(i);
                int currentPosition = ((RecyclerView.LayoutParams) child.getLayoutParams()).getViewAdapterPosition();
                // Divider only below the last item of each menu group
                if (currentPosition == firstGroupSize - 1 || currentPosition == firstGroupSize + dynamicMenuSize - 1 || currentPosition == firstGroupSize + dynamicMenuSize + secondGroupSize - 1) {
                    c.drawLine(child.getLeft() + leftSpacing, child.getBottom() + bottomSpacing, child.getRight() - rightSpacing, child.getBottom() + bottomSpacing, paint);
                }
            }

        }


    }
}
