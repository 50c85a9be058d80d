/*
 * Clickable span that opens the localised auto check-in terms page in the fragment and draws the
 * link in a fixed colour without underline.
 */
package com.lannotix.postbooking.checkin.fragments

import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.lannotix.core.utils.LocalisedUrl
import com.lannotix.postbooking.R

class TermsClickableSpan(
    private val fragment: CheckInFragmentV2
) : ClickableSpan() {
    /**
     * The URL is resolved once at construction, so a later language change does not alter it.
     */
    private val url: String = LocalisedUrl
        .getLocalisedTermsUrl(fragment.autoCheckinUrl, fragment.iPreferenceHelper.languageOrDefault)

    override fun onClick(widget: View) {
        val title = fragment.getString(R.string.auto_check_in_tnc_title)
        fragment.openTermsPage(url, false, title, true)
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.setColor(Color.parseColor("#0CE865"))
        ds.setUnderlineText(false)
    }
}
