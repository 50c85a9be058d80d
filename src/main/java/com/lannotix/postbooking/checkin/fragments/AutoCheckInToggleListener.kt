package com.lannotix.postbooking.checkin.fragments

import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.CompoundButton
import com.lannotix.core.ui.fregments.CoreWebViewFragment
import com.lannotix.core.utils.LocalisedUrl
import com.lannotix.postbooking.R
import com.lannotix.postbooking.checkin.CheckInAnalyticsManager
import com.lannotix.postbooking.databinding.FragmentCheckInV2Binding

/**
 * Reacts to the auto check-in switch by updating the description, the time row and the terms flow
 * of CheckInFragmentV2.
 */
internal class AutoCheckInToggleListener(
    private val fragment: CheckInFragmentV2,
    private val binding: FragmentCheckInV2Binding
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        val descriptionText = binding.autoCheckinDescription
        if (!isChecked) {
            fragment.autoCheckInOff.value = true
            binding.autoCheckinEnabledOn.visibility = View.GONE
            // Without LinkMovementMethod, links in the rebuilt description would not respond to
            // taps.
            descriptionText.movementMethod = LinkMovementMethod.getInstance()
            descriptionText.text = fragment.autoCheckinDescriptionText(false)
            fragment.composeView.setContent { fragment.SwitchViewContent() }
        } else {
            // When toggled ON, open terms and show enabled label
            val urlTerms = LocalisedUrl.getLocalisedTermsUrl(
                fragment.autoCheckinUrl,
                fragment.iPreferenceHelper.languageOrDefault
            )

            // Uses the production or staging terms host based on CoreManager.isProduction, with %s
            // filled by the user's language. The result returns to the fragment's
            // termsLauncher. If the bridge is null, no page opens, but the label still changes.
            CoreWebViewFragment.webViewModulesBridge?.openForResult(
                fragment = fragment,
                launcher = fragment.termsLauncher,
                url = urlTerms,
                title = fragment.getString(R.string.auto_check_in_tnc_title)
            )
            // Show enabled description while the user reviews the terms
            descriptionText.text = fragment.getString(R.string.auto_check_in_tnc_enabled)
        }
        // Fires for both directions, after the UI has been updated.
        CheckInAnalyticsManager.trackAutoCheckinToggle(isChecked)
    }
}
