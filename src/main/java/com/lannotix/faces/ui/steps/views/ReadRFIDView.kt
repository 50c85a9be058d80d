/*
 * Inflates the same NFC passport-scan layout as ReadRFIDTutorialView and sets only the header and
 * footer on its tutorial widget.
 */
package com.lannotix.faces.ui.steps.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.lannotix.faces.R
import com.lannotix.phoenix.widgets.FacesNFCTutorialView

class ReadRFIDView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var view: View? = null

    init {
        view = inflate(context, R.layout.view_nfc_passport_scan, this)

        // scanButtonText is omitted here, so ScreenTitles uses its own default for it; a missing
        // tutorialWidget skips setup.
        view?.findViewById<FacesNFCTutorialView>(R.id.tutorialWidget)
            ?.setData(
                FacesNFCTutorialView.ScreenTitles(
                    header = context.getString(R.string.faces_read_nfc_header),
                    footer = context.getString(R.string.faces_read_nfc_footer)
                )
            )
    }
}
