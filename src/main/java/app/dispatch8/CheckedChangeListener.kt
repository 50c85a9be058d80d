/*
 * One checked-change listener class serves four screens, with type choosing the handler and
 * receiver and extra cast to whatever that handler needs. Type 0, and any unmatched value, reset
 * the terms checkbox on the login or sign-up binding once it becomes checked. Type 1 sends a
 * settings switch's new state to the settings adapter's listener. Type 2 sends a country row's
 * state to the visited-country adapter's listener. A receiver or extra of the wrong class throws
 * ClassCastException only when the callback fires, not at construction.
 */
package app.dispatch8

import android.widget.CompoundButton
import androidx.appcompat.content.res.AppCompatResources
import com.lannotix.account.adapter.VisitedCountryListAdapter
import com.lannotix.account.models.CountryItem
import com.lannotix.core.utils.hide
import com.lannotix.fragment.SignUpFragment
import com.lannotix.mobile.R
import com.lannotix.mobile.databinding.FragmentNewLoginBinding
import com.lannotix.mobile.databinding.FragmentSignupBinding
import com.lannotix.phoenix.adapters.SettingsListAdapter
import com.lannotix.ui.sso.LoginFragment

class CheckedChangeListener(
    private val type: Int,
    private val receiver: Any,
    private val extra: Any
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (type) {
            0 -> listener_tncCheckBoxChanged(buttonView, isChecked)
            1 -> listener_switchedSettingsPreferenceSwitch(buttonView, isChecked)
            2 -> setOnItemCheckedChange(buttonView, isChecked)
            else -> listener_signupTncCheckBoxChanged(buttonView, isChecked)
        }
    }

    /**
     * on change of the checkbox to checked, change following items on UI
     * - dismiss tncErrorIcon and tncErrorMessage
     * - change checkbox color [R.color.checkbox_selector]
     */
    private fun listener_tncCheckBoxChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // Only a check hides the error icon and message and retints the box; unchecking leaves the
        // views exactly as they are.
        if (isChecked) {
            var binding: FragmentNewLoginBinding = receiver as FragmentNewLoginBinding
            with(binding) {
                this.huaweiLoginTncErrorIcon.hide()
                this.huaweiLoginTncErrorMessage.hide()
                // requireView throws IllegalStateException if the fragment's view has been
                // destroyed, so this must only fire while the login fragment is showing.
                this.huaweiCheckLoginTnc.buttonTintList = AppCompatResources.getColorStateList(
                    (extra as LoginFragment).requireView().context,
                    R.color.checkbox_selector
                )
            }
        }
    }

    /**
     * Mirrors the login terms handler for the sign-up binding, and casts extra to SignUpFragment
     * instead of LoginFragment.
     */
    private fun listener_signupTncCheckBoxChanged(buttonView: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            var binding: FragmentSignupBinding = receiver as FragmentSignupBinding
            with(binding) {
                this.huaweiSignupTNCErrorIcon.hide()
                this.huaweiSignupTNCErrorMessage.hide()
                this.huaweiCheckSignupTnC.buttonTintList = AppCompatResources.getColorStateList(
                    (extra as SignUpFragment).requireView().context,
                    R.color.checkbox_selector
                )
            }
        }
    }


    /**
     * The value reaches fillLocalValue as the string "true" or "false"; if the adapter has no
     * listener, the change is dropped.
     */
    private fun listener_switchedSettingsPreferenceSwitch(
        buttonView: CompoundButton,
        isChecked: Boolean
    ) {
        // Only react to user interaction, not to programmatic state changes
        if (buttonView.isPressed) {
            (receiver as SettingsListAdapter).listener?.fillLocalValue(
                extra as SettingsListAdapter.Model,
                isChecked.toString()
            )
        }
    }

    /**
     * There is no isPressed check here, so programmatic state changes such as rebinding a recycled
     * row are forwarded as well.
     */
    private fun setOnItemCheckedChange(buttonView: CompoundButton, isChecked: Boolean) {
        (receiver as VisitedCountryListAdapter).listener?.setOnItemCheckedChange(
            extra as CountryItem,
            isChecked
        )
    }

}
