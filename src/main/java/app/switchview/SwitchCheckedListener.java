/*
 * Forwards each checked-state change of a compound button, with its new state, to a static method
 * on ReactSwitchManager.
 */
package app.switchview;

import android.widget.CompoundButton;

import com.facebook.react.views.switchview.ReactSwitchManager;

public final class SwitchCheckedListener implements CompoundButton.OnCheckedChangeListener {
    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        ReactSwitchManager.a(compoundButton, isChecked);
    }
}
