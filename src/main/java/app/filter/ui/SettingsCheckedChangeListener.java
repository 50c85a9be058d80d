/*
 * Reports a user toggle of a settings switch to the SettingsListAdapter's listener as a string
 * value for newModel. Switching on gives a value taken from currentModel, and switching off gives
 * "-1".
 */
package app.filter.ui;

import android.widget.CompoundButton;

import com.lannotix.phoenix.adapters.SettingsListAdapter;
import com.lannotix.phoenix.adapters.SettingsListAdapterListener;

import kotlin.text.StringsKt;

public final class SettingsCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingsListAdapter.Model currentModel;
    public final SettingsListAdapter adapter;
    public final SettingsListAdapter.Model newModel;

    public SettingsCheckedChangeListener(SettingsListAdapter.Model currentModel, SettingsListAdapter settingsListAdapter, SettingsListAdapter.Model newModel) {
        this.currentModel = currentModel;
        this.adapter = settingsListAdapter;
        this.newModel = newModel;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        int viewType = SettingsListAdapter.SettingsLongViewHolder.VIEW_TYPE;
        // isPressed is only true during a press, so checked changes applied by code while the
        // button isn't pressed are ignored and report nothing.
        if (buttonView.isPressed()) {
            String value = this.currentModel.getValue();
            // When q holds for the current value and "-1", "1" is reported on check; otherwise the
            // current value is reported unchanged.
            String checkedValue = StringsKt.q(value, "-1") ? "1" : this.currentModel.getValue();
            SettingsListAdapterListener settingsListAdapterListener = this.adapter.listener;
            if (settingsListAdapterListener != null) {
                SettingsListAdapter.Model model = this.newModel;
                String localValue;
                if (isChecked) {
                    localValue = checkedValue;
                } else {
                    localValue = "-1";
                }
                // The value is read from currentModel but reported against newModel.
                settingsListAdapterListener.fillLocalValue(model, localValue);
            }
        }
    }
}
