/*
 * Turns a long press on a settings row into a call to the adapter listener's openDialog for the
 * row's model, passing 0 or 1 according to the type code. The long press is always consumed.
 */
package app.filter.ui;

import android.view.View;

import com.lannotix.phoenix.adapters.SettingsListAdapter;
import com.lannotix.phoenix.adapters.SettingsListAdapterListener;

public final class SettingsLongClickListener implements View.OnLongClickListener {
    /**
     * 0 makes openDialog receive 0; any other value makes it receive 1.
     */
    public final int type;
    public final SettingsListAdapter adapter;
    public final SettingsListAdapter.Model model;

    public SettingsLongClickListener(SettingsListAdapter settingsListAdapter, SettingsListAdapter.Model model, int type) {
        this.type = type;
        this.adapter = settingsListAdapter;
        this.model = model;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        int type = this.type;
        SettingsListAdapter.Model model = this.model;
        SettingsListAdapter settingsListAdapter = this.adapter;
        switch (type) {
            case 0:
                int viewType = SettingsListAdapter.SettingsBooleanViewHolder.VIEW_TYPE;
                SettingsListAdapterListener settingsListAdapterListener = settingsListAdapter.listener;
                if (settingsListAdapterListener == null) {
                    return true;
                }
                settingsListAdapterListener.openDialog(model, 0);
                return true;
            // For example type 2 lands here and opens the dialog with 1.
            default:
                int viewType2 = SettingsListAdapter.SettingsLongViewHolder.VIEW_TYPE;
                SettingsListAdapterListener settingsListAdapterListener2 = settingsListAdapter.listener;
                if (settingsListAdapterListener2 == null) {
                    return true;
                }
                settingsListAdapterListener2.openDialog(model, 1);
                return true;
        }
    }
}
