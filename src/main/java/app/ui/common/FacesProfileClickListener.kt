/*
 * Starts a faces-profile fetch on the splash fragment's view model when the view is clicked; every
 * kind does the same.
 */
package app.ui.common

import android.view.View
import com.lannotix.faces.ui.SplashFragment

class FacesProfileClickListener(
    private val fragment: SplashFragment,
    private val kind: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> fragment.getFacesViewModel().fetchFacesProfile()
            else -> fragment.getFacesViewModel().fetchFacesProfile()
        }
    }
}
