/*
 * Writes debug switch states into the fragment's preference helper. Kind 0 stores the face-match
 * bypass flag. Any other kind stores the faces-check-in flag, empties the faces token and shows a
 * dialog asking for a restart.
 */
package app.fragment.actions

import android.widget.CompoundButton
import com.lannotix.fragment.DebugFragment
import com.lannotix.mobile.R

class DebugCheckedListener(val fragment: DebugFragment, val kind: Int) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (kind) {
            0 -> {
                // Only react to user taps, not programmatic changes
                if (buttonView.isPressed) {
                    fragment.iPreferenceHelper.isBypassFacesMatch = isChecked
                }
            }
            else -> {
                // Uses the same pressed-state guard as kind 0, so setting the switch in code
                // neither clears the token nor shows the dialog.
                if (buttonView.isPressed) {
                    fragment.iPreferenceHelper.isFacesCheckInPointToReg = isChecked
                    fragment.iPreferenceHelper.facesToken = ""
                    fragment.showErrorMessageDialog(fragment.getString(R.string.please_restart_app))
                }
            }
        }
    }
}
