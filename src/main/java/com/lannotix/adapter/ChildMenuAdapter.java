/*
 * Shows a RecyclerView list of either language or currency choices, chosen by the menu item type
 * given to the constructor. Item count, row binding and click handling all switch on that same
 * type. Each row is a single static-menu layout held by the inner holder. The bind step stores the
 * row's model on the holder, and the holder's click listener later reads it, so a click acts on
 * whatever row the holder was last bound to. Language clicks change the locale directly, while
 * currency clicks are passed to the supplied callback.
 */
package com.lannotix.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lannotix.analytics.AnalyticsWrapper;
import com.lannotix.callback.ChildMenuItemClickCallBack;
import com.lannotix.core.holder.ConstantHolder;
import com.lannotix.core.model.SettingsModel;
import com.lannotix.core.utils.prefrences.IPreferenceHelper;
import com.lannotix.mobile.R;
import com.lannotix.model.MenuCurrencyModel;
import com.lannotix.util.GlobalApplicationHelper;
import com.lannotix.util.LogHelper;
import com.lannotix.util.ViewUtils;

import java.util.List;

import org.koin.java.KoinJavaComponent;

/**
 * <b>ChildMenuAdapter</b> is the Recycler view adapter which is used to show the child menu ie language etc
 */

public class ChildMenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Activity activity;
    public final LayoutInflater inflater;
    /**
     * Decides which list drives the item count, the row text and the click action; it is fixed for
     * the adapter's lifetime.
     */
    public final ConstantHolder.MENU_ITEM_TYPE menuItemType;
    /**
     * Read only when menuItemType is LANGUAGE, so for CURRENCY it is never touched.
     */
    public final List<SettingsModel> languageSettings;
    public final List<MenuCurrencyModel> currencyModels;
    public final ChildMenuItemClickCallBack clickCallback;
    /**
     * Compared case-insensitively with each language key to decide which row shows the check icon,
     * so it must not be null in language mode.
     */
    public final String selectedLanguageKey;

    public ChildMenuAdapter(Activity activity, ConstantHolder.MENU_ITEM_TYPE menuItemType, List<SettingsModel> languageSettings, List<MenuCurrencyModel> currencyModels, ChildMenuItemClickCallBack clickCallback, String[] mcBookNowTablabels,
                            String[] mcbookings, String[] mchelpSupport, String selectedLanguageKey) {
        AnalyticsWrapper analyticsWrapper = KoinJavaComponent.get(AnalyticsWrapper.class);
        IPreferenceHelper preferencesHelper = KoinJavaComponent.get(IPreferenceHelper.class);
        this.activity = activity;
        // The inflater is built once from the activity and reused for every row created in
        // onCreateViewHolder.
        this.inflater = LayoutInflater.from(activity);
        this.menuItemType = menuItemType;
        this.languageSettings = languageSettings;
        this.currencyModels = currencyModels;
        this.clickCallback = clickCallback;
        this.selectedLanguageKey = selectedLanguageKey;
    }

    @Override
    public int getItemCount() {
        // Returns the size of whichever list matches menuItemType, and 0 for any type not handled
        // here.
        switch (menuItemType) {
            case LANGUAGE:
                return languageSettings.size();
            case CURRENCY:
                return currencyModels.size();
            case DYNAMIC_MENU:
                throw new NullPointerException();
            default:
                return 0;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        switch (menuItemType) {
            case LANGUAGE: {
                StaticMenuViewHolder staticMenuViewHolder = (StaticMenuViewHolder) holder;
                SettingsModel languageModel = languageSettings.get(position);
                // Holders are recycled, so the visibility of both text views is set again on every
                // bind rather than only once.
                ViewUtils.hideTheViews(staticMenuViewHolder.valueView);
                ViewUtils.showTheViews(staticMenuViewHolder.keyView);
                // Uses the key's part before the first dash, upper-cased, so key "en-US" with
                // language "English" shows "EN - English"; a key with no dash is used whole.
                staticMenuViewHolder.keyView.setText(languageModel.getKey().split("-")[0].toUpperCase() + " - " + languageModel.getLanguage());
                // Kept on the holder so the click listener, which is attached once per holder,
                // acts on the row currently bound.
                staticMenuViewHolder.languageModel = languageModel;
                // Both sides are lower-cased, so "en-US" matches a selected key of "EN-us".
                if (languageModel.getKey().toLowerCase().equals(staticMenuViewHolder.parentAdapter().selectedLanguageKey.toLowerCase())) {
                    // Both branches set the visibility so a recycled row never keeps a check mark
                    // from an earlier position.
                    staticMenuViewHolder.checkIcon.setVisibility(View.VISIBLE);
                } else {
                    staticMenuViewHolder.checkIcon.setVisibility(View.GONE);
                }
            }
            break;
            case CURRENCY: {
                StaticMenuViewHolder staticMenuViewHolder = (StaticMenuViewHolder) holder;
                MenuCurrencyModel currencyModel = currencyModels.get(position);
                ViewUtils.hideTheViews(staticMenuViewHolder.valueView);
                ViewUtils.showTheViews(staticMenuViewHolder.keyView);
                // Row text is the currency code, a dash, then its name.
                staticMenuViewHolder.keyView.setText(currencyModel.getCurrency() + " - " + currencyModel.getCurrencyName());
                // Stored for the click listener, which passes this model to the callback.
                staticMenuViewHolder.currencyModel = currencyModel;
            }
            break;
            case DYNAMIC_MENU: {
                StaticMenuViewHolder staticMenuViewHolder = (StaticMenuViewHolder) holder;
                throw new NullPointerException();
            }
            default:
                break;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent with attach set to false gives the row its layout params while
        // leaving the attaching to RecyclerView.
        View view = inflater.inflate(R.layout.child_static_menu_layout, parent, false);
        // Every menu type uses this one holder and layout, so viewType is not consulted.
        return new StaticMenuViewHolder(view);
    }

    /**
     * Declared as an inner class so it can reach the enclosing adapter's type, activity and
     * callback through parentAdapter().
     */
    public class StaticMenuViewHolder extends RecyclerView.ViewHolder {

        public final TextView keyView;
        public final TextView valueView;
        public final ImageView checkIcon;
        public SettingsModel languageModel;
        public MenuCurrencyModel currencyModel;

        public StaticMenuViewHolder(@NonNull View itemView) {
            super(itemView);
            keyView = itemView.findViewById(R.id.child_static_menu_key);
            valueView = itemView.findViewById(R.id.child_static_menu_value);
            checkIcon = itemView.findViewById(R.id.check);

            // The listener reads the holder's model fields at click time, not at creation, so
            // rebinding a holder changes what its click acts on.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ChildMenuAdapter parentAdapter = parentAdapter();
                    switch (parentAdapter.menuItemType) {
                        case LANGUAGE: {
                            //to change locale
                            GlobalApplicationHelper.changeLanguage(parentAdapter.activity, languageModel, null);
                        }
                        break;
                        case CURRENCY: {
                            //currency change
                            LogHelper.debug("StaticMenuViewHolder CURRENCY!!!");
                            // The currency choice is reported to the callback rather than applied
                            // here.
                            parentAdapter.clickCallback.currencyClick(currencyModel);
                        }
                        break;
                        case DYNAMIC_MENU: {
                            parentAdapter.clickCallback.dynamicClick(null);
                        }
                        break;
                        default:
                            break;
                    }
                }
            });
        }

        final ChildMenuAdapter parentAdapter(){
            // Returns the enclosing adapter instance that created this holder.
            return ChildMenuAdapter.this;
        }
    }

}
