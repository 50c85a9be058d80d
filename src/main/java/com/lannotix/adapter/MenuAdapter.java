/*
 * Builds a navigation menu as one RecyclerView list from four consecutive sections: top static
 * items, dynamic items, bottom static items and footer items, in that order. getItemViewType maps
 * a global position to a section by subtracting the sizes of the earlier sections.
 * onBindViewHolder repeats that subtraction to turn the position into an index within that
 * section's list. Every row click goes to the MenuItemClickCallBack with the item's menu id, plus
 * the dynamic menu object for middle rows or a marker string for the footer value text. Bottom
 * rows read their value text from shared preferences.
 */
package com.lannotix.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.lannotix.callback.MenuItemClickCallBack;
import com.lannotix.etx.ImageViewExtKt;
import com.lannotix.holder.ConstantHolder;
import com.lannotix.mobile.GlobalApplication;
import com.lannotix.mobile.R;
import com.lannotix.model.HamburgerDynamicMenu;
import com.lannotix.model.StaticMenuModel;
import com.lannotix.util.ConstantHelper;
import com.lannotix.util.ViewUtils;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class MenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The four view type codes, in section order; onCreateViewHolder treats any value other than
     * the first three as a footer.
     */
    private final int viewTypeTop = 0;
    private final int viewTypeMiddle = 1;
    private final int viewTypeBottom = 2;
    private final int viewTypeFooter = 3;

    private Context context;
    private final LayoutInflater inflater;
    /**
     * Opened once in the constructor from a fixed private preferences file and read again on each
     * bottom-row bind.
     */
    private SharedPreferences prefs;
    private List<StaticMenuModel> topMenus;
    private List<StaticMenuModel> bottomMenus;
    private List<HamburgerDynamicMenu> dynamicMenus;
    /**
     * All four section lists must be non-null, because getItemCount and getItemViewType call
     * size() on each of them on every call.
     */
    public List<StaticMenuModel> footerMenus;
    MenuItemClickCallBack clickCallBack;

    public MenuAdapter(Context context, List<StaticMenuModel> topMenus, List<HamburgerDynamicMenu> dynamicMenus, List<StaticMenuModel> bottomMenus, List<StaticMenuModel> footerMenus, MenuItemClickCallBack clickCallBack) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.topMenus = topMenus;
        this.dynamicMenus = dynamicMenus;
        this.bottomMenus = bottomMenus;
        this.footerMenus = footerMenus;
        this.clickCallBack = clickCallBack;
        prefs = context.getSharedPreferences("AIRASIAAPP", Context.MODE_PRIVATE);
    }

    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        // Top, middle and bottom rows share this one row layout; only footers use a different
        // layout.
        View view = inflater.inflate(R.layout.list_item_menu, parent, false);
        if (viewType == viewTypeTop) {
            return new TopSectionViewHolder(view);
        } else if (viewType == viewTypeMiddle) {
            return new MiddleSectionViewHolder(view);
        } else if (viewType == viewTypeBottom) {
            return new BottomSectionViewHolder(view);
        } else {
            View footerView = inflater.inflate(R.layout.menu_footer_layout, parent, false);
            return new FooterViewHolder(footerView);
        }
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TopSectionViewHolder) {
            TopSectionViewHolder topHolder = (TopSectionViewHolder) holder;
            // Top rows come first, so the position is already the index into topMenus.
            StaticMenuModel model = topMenus.get(position);
            topHolder.iconView.setImageDrawable(ContextCompat.getDrawable(context, model.getDrawableId()));
            topHolder.menuText.setText(model.getMenuText());
            topHolder.menu = model;
            // The listener captures the model of this bind, so a recycled holder reports the item
            // it was last bound to.
            topHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickCallBack.onMenuItemClick(model.getMenuId(), null);
                }
            });
        }
        if (holder instanceof MiddleSectionViewHolder) {
            MiddleSectionViewHolder dynamicHolder = (MiddleSectionViewHolder) holder;
            // Example: with 3 top items, position 5 is dynamic item 2.
            HamburgerDynamicMenu menu = dynamicMenus.get(position - topMenus.size());
            dynamicHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickCallBack.onMenuItemClick(ConstantHolder.MENU_ITEM_TYPE.DYNAMIC_MENU, menu);
                }
            });
            ImageViewExtKt.loadImage(menu.getMobileIcon(), dynamicHolder.iconView);
            dynamicHolder.headlineText.setText(menu.getHeadline());
        }
        if (holder instanceof BottomSectionViewHolder) {
            BottomSectionViewHolder bottomHolder = (BottomSectionViewHolder) holder;
            // Example: with 3 top and 2 dynamic items, position 6 is bottom item 1.
            StaticMenuModel model = bottomMenus.get(position - dynamicMenus.size() - topMenus.size());
            bottomHolder.iconView.setImageDrawable(ContextCompat.getDrawable(context, model.getDrawableId()));
            bottomHolder.menuText.setText(model.getMenuText());
            bottomHolder.menu = model;
            // Each bottom row shows the default currency from preferences, except the CURRENCY
            // row. That row shows the stored currencyPrefer value, or "MYR" when none is saved.
            String valueText = ConstantHelper.getDefaultCurrency(prefs);
            if (bottomHolder.menu.getMenuId() == ConstantHolder.MENU_ITEM_TYPE.CURRENCY) {
                valueText = prefs.getString("currencyPrefer", "MYR");
            }
            bottomHolder.valueText.setText(valueText);
            bottomHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickCallBack.onMenuItemClick(model.getMenuId(), null);
                }
            });
        }
        if (holder instanceof FooterViewHolder) {
            FooterViewHolder footerHolder = (FooterViewHolder) holder;
            // Example: with 3 top, 2 dynamic and 4 bottom items, position 10 is footer item 1.
            StaticMenuModel model = footerMenus.get(position - bottomMenus.size() - dynamicMenus.size() - topMenus.size());
            footerHolder.menu = model;
            footerHolder.menuText.setText(model.getMenuText());
            // Compound drawables are cleared first because only DEBUG_MODE sets one, and a
            // recycled footer holder could still carry it from an earlier bind.
            footerHolder.menuText.setCompoundDrawables(null, null, null, null);
            // Ids with no case here change no visibility, so the arrow and version views keep
            // whatever state the layout or an earlier bind left them in.
            switch (model.getMenuId()) {
                case CHAT_AVA:
                case TERM_OF_USE:
                case PRIVACY_POLICY:
                    ViewUtils.hide(footerHolder.arrowView);
                    ViewUtils.show(footerHolder.versionText);
                    break;
                case CHINA_HYPERLINK:
                    ViewUtils.show(footerHolder.versionText, footerHolder.arrowView);
                    // Both texts are fixed escaped strings that replace the model's text for this
                    // row.
                    footerHolder.menuText.setText("\u7ca4ICP\u590717160544\u53f7");
                    footerHolder.valueText.setText("\u8bc1\u7167\u4fe1\u606f");
                    break;
                case APP_VERSION:
                    ViewUtils.show(footerHolder.arrowView);
                    ViewUtils.show(footerHolder.versionText);
                    footerHolder.versionText.setText(ConstantHelper.getAppVersion());
                    break;
                case DEBUG_MODE: {
                    ViewUtils.show(footerHolder.versionText, footerHolder.arrowView);
                    Drawable img = GlobalApplication.getInstance().getResources().getDrawable(R.drawable.info_icon);
                    // The fixed 60 by 60 bounds are needed because setCompoundDrawables draws the
                    // drawable with its current bounds rather than its intrinsic size.
                    img.setBounds(0, 0, 60, 60);
                    footerHolder.menuText.setCompoundDrawables(img, null, null, null);
                    break;
                }
            }
            footerHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickCallBack.onMenuItemClick(model.getMenuId(), null);
                }
            });

            // The value text has its own listener that sends the marker string "license hyperlink"
            // as the second argument, unlike the row listener, which sends null.
            footerHolder.valueText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickCallBack.onMenuItemClick(model.getMenuId(), "license hyperlink");
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return topMenus.size() + dynamicMenus.size() + bottomMenus.size() + footerMenus.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each branch tests the position against the running end of one section. Any position at
        // or past the end of the bottom section falls through to viewTypeFooter.
        if (position < topMenus.size()) {
            return viewTypeTop;
        } else if (position - topMenus.size() < dynamicMenus.size()) {
            return viewTypeMiddle;
        } else if (position - topMenus.size() - dynamicMenus.size() < bottomMenus.size()) {
            return viewTypeBottom;
        } else {
            return viewTypeFooter;
        }
    }

    public class TopSectionViewHolder extends RecyclerView.ViewHolder {
        ImageView iconView, arrowView;
        TextView menuText;
        StaticMenuModel menu;

        TopSectionViewHolder(View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.img_icon);
            menuText = itemView.findViewById(R.id.text_menu_text);
            arrowView = itemView.findViewById(R.id.img_arrow);
        }
    }

    public class MiddleSectionViewHolder extends RecyclerView.ViewHolder {
        ImageView iconView, arrowView;
        TextView headlineText;

        MiddleSectionViewHolder(View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.img_icon);
            headlineText = itemView.findViewById(R.id.text_menu_text);
            arrowView = itemView.findViewById(R.id.img_arrow);
        }
    }

    public class BottomSectionViewHolder extends RecyclerView.ViewHolder {
        ImageView iconView, arrowView;
        TextView menuText, valueText;
        StaticMenuModel menu;

        BottomSectionViewHolder(View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.img_icon);
            menuText = itemView.findViewById(R.id.text_menu_text);
            arrowView = itemView.findViewById(R.id.img_arrow);
            valueText = itemView.findViewById(R.id.text_menu_value_text);
        }
    }

    public class FooterViewHolder extends RecyclerView.ViewHolder {
        ImageView arrowView;
        TextView menuText, valueText, versionText;
        StaticMenuModel menu;

        /**
         * The footer layout has a separate version text and no icon view.
         */
        FooterViewHolder(View itemView) {
            super(itemView);
            menuText = itemView.findViewById(R.id.text_menu_text);
            versionText = itemView.findViewById(R.id.menu_app_version);
            arrowView = itemView.findViewById(R.id.img_arrow);
            valueText = itemView.findViewById(R.id.text_menu_value_text);
        }
    }

}
