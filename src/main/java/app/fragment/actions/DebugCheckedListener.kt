package app.fragment.actions

import android.widget.CompoundButton
import com.lannotix.fragment.DebugFragment
import com.lannotix.mobile.R

/**
 * kind 0 toggles bypassFacesMatch; any other kind toggles facesCheckInPointToReg.
 */
class DebugCheckedListener(val fragment: DebugFragment, val kind: Int) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(p0: CompoundButton, p1: Boolean) {
        val b = fragment
        when (kind) {
            0 -> {
                // Only react to user taps, not programmatic changes
                if (p0.isPressed) {
                    b.iPreferenceHelper.isBypassFacesMatch = p1
                }
            }
            else -> {
                if (p0.isPressed) {
                    b.iPreferenceHelper.isFacesCheckInPointToReg = p1
                    // Changing this flag also clears the stored faces token. Nothing is reloaded
                    // here, so the dialog asks for a restart.
                    b.iPreferenceHelper.facesToken = ""
                    b.showErrorMessageDialog(b.getString(R.string.please_restart_app))
                }
            }
        }
    }
}
