/*
 * Shows a form for entering either a new mobile number or a new email, chosen by the updatePhone
 * navigation argument. As the user types, text watchers turn the submit button on or off: the
 * phone form needs a non-empty dial code and number, and the email form needs a valid address and
 * shows an error otherwise. Toolbar navigation, dial-code and submit clicks are passed to
 * UpdateDetailClickListener instances, and three LiveData streams from the shared SSOViewModel are
 * passed to UpdateDetailObserver instances, each built with this fragment and a distinct integer.
 */
package com.lannotix.ui.sso

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import app.dispatch6.TaggedCallbackDispatcher
import app.dispatch8.UpdateDetailClickListener
import app.dispatch8.UpdateDetailObserver
import com.lannotix.core.ui.BaseFragment
import com.lannotix.core.utils.isValidEmail
import com.lannotix.mobile.R
import com.lannotix.mobile.databinding.FragmentUpdateDetailBinding
import com.lannotix.phoenix.extensions.hide
import com.lannotix.phoenix.extensions.visible
import com.lannotix.sso.SSOViewModel

class UpdateDetailFragment : BaseFragment<FragmentUpdateDetailBinding>() {

    /**
     * Scoped to the host activity, so other fragments in that activity share this instance and its
     * LiveData.
     */
    val viewModel by activityViewModels<SSOViewModel>()

    val args: UpdateDetailFragmentArgs by navArgs()

    /**
     * Registering in a property initializer runs at construction, before the fragment is created,
     * which registerForActivityResult requires.
     */
    val activityLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        TaggedCallbackDispatcher(this, 13)::onActivityResult
    )

    override val layoutId: Int get() {
        return R.layout.fragment_update_detail
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.apply {
            toolbar.setNavigationOnClickListener(UpdateDetailClickListener(this@UpdateDetailFragment, 0))
            // updateEmail is not read here, so any args with updatePhone false get the email form.
            val isUpdatingPhone = args.updatePhone

            if (isUpdatingPhone) {
                updateTitle.text = resources.getString(R.string.enter_new_mobile_number)
                textInputEmail.hide()
                phoneGroup.visible()
            } else {
                updateTitle.text = resources.getString(R.string.enter_new_email)
                textInputEmail.visible()
                phoneGroup.hide()
            }

            dialCodeTouchInterceptor.setOnClickListener(
                UpdateDetailClickListener(
                    this@UpdateDetailFragment,
                    1
                )
            )

            // Both watchers are property initializers that ran at construction, so they are
            // already set even though they are declared further down.
            editTextMobileNumber.addTextChangedListener(mobilePhoneTextWatcher)
            editTextEmail.addTextChangedListener(emailTextWatcher)
            submit.setOnClickListener(UpdateDetailClickListener(this@UpdateDetailFragment, 2))
        }

        // Observing with viewLifecycleOwner removes these observers when the view is destroyed, so
        // a recreated view does not stack duplicates.
        viewModel.requestOtpOnPhoneNumberStatusLiveData.observe(
            viewLifecycleOwner,
            UpdateDetailObserver(this, 0)
        )

        viewModel.changeUserNameLiveData.observe(
            viewLifecycleOwner,
            UpdateDetailObserver(this, 1)
        )

        viewModel.switchToOtpRateLimitFragmentLiveData.observe(
            viewLifecycleOwner,
            UpdateDetailObserver(this, 2)
        )
    }

    private val mobilePhoneTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

        // Submit is enabled once both the dial code and the number are non-empty. Clearing either
        // field afterwards disables the button again.
        override fun afterTextChanged(s: Editable) {
            // A null binding yields "", which fails the check below and leaves submit disabled.
            val name = binding?.editTextMobileNumber?.text?.toString() ?: ""
            // Dial code without its "+ " prefix
            val code = binding?.editTextDialCode?.text?.toString()
                ?.replace("+ ", "") ?: ""

            if (code.isNotEmpty() && name.isNotEmpty()) {
                binding?.apply {
                    // Null when the fragment is detached, which would leave the button without
                    // text.
                    val buttonText = activity?.getString(R.string.otp_verify)
                    submit.text = buttonText
                    submit.isClickable = true
                    submit.isEnabled = true
                    submit.visible()
                    submit.setBackgroundResource(R.drawable.button_green_round)
                }
            } else {
                // Only disables the button; text, visibility and background keep whatever an
                // earlier enabling set.
                binding?.submit?.isClickable = false
                binding?.submit?.isEnabled = false
            }
        }
    }

    private val emailTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable) {

            val name = binding?.editTextEmail?.text?.toString() ?: ""

            // Valid input clears the error and enables submit. Empty or invalid input shows the
            // error and disables submit.
            if (name.isNotEmpty() && name.isValidEmail()) {
                binding?.apply {
                    textInputEmail.isErrorEnabled = false
                    val buttonText = activity?.getString(R.string.otp_verify)
                    submit.text = buttonText
                    submit.isClickable = true
                    submit.isEnabled = true
                    submit.visible()
                    submit.setBackgroundResource(R.drawable.button_green_round)
                }
            } else {
                // Runs on every edit, so the error appears as soon as the user types a first
                // character such as "a".
                binding?.textInputEmail?.isErrorEnabled = true
                binding?.textInputEmail?.error =
                    resources.getString(R.string.error_invalid_email)
                binding?.submit?.isClickable = false
                binding?.submit?.isEnabled = false
            }
        }
    }
}
