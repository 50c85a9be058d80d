/*
 * Inflates the NFC passport-scan layout into itself and fills its tutorial widget with header,
 * footer and scan-button strings.
 */
package com.lannotix.faces.ui.steps.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.lannotix.faces.R
import com.lannotix.phoenix.widgets.FacesNFCTutorialView

class ReadRFIDTutorialView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var view: View? = null

    init {
        // With this as root, inflate attaches the layout and returns this view, so view holds this
        // layout itself.
        view = inflate(context, R.layout.view_nfc_passport_scan, this)

        // The safe calls skip setup if tutorialWidget is absent from the layout.
        view?.findViewById<FacesNFCTutorialView>(R.id.tutorialWidget)
            ?.setData(
                FacesNFCTutorialView.ScreenTitles(
                    header = context.getString(R.string.faces_read_nfc_header),
                    footer = context.getString(R.string.faces_read_nfc_footer),
                    scanButtonText = context.getString(R.string.faces_button_read_chp)
                )
            )

    }
}
