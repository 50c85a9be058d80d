/*
 * Handles a click on the selfie step: action 0 skips faces, and any other value uploads the selfie
 * photo.
 */
package app.faces2

import android.view.View
import com.lannotix.faces.ui.steps.SelfieStepFragment

 class SelfieStepClickListener(
    private val fragment: SelfieStepFragment,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            0 -> fragment.skipFaces()
            else -> fragment.viewModel.uploadSelfiePhoto()
        }
    }
}
