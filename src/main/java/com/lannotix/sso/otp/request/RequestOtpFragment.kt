/*
 * Shows a form for requesting a one-time password, prefilled from an OtpModel passed in the
 * fragment arguments. Names the model supplies are copied into RequestOtpViewModel and their
 * fields are locked. The mobile number is stored without its dialing code. The fragment then
 * reacts to the view model's status LiveData: LOADING shows a progress dialog, SUCCESS copies the
 * edited fields back into the model and publishes it through the activity-scoped
 * OtpSharedViewModel, and ERROR shows a dismissible card. Each handled status, and each positive
 * resend countdown, is reset afterwards so it takes effect only once.
 */
package com.lannotix.sso.otp.request

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.lannotix.core.ui.CustomProgressDialog
import com.lannotix.core.ui.countryCodeSearch.DialingCodeSearchActivity
import com.lannotix.core.utils.StringUtils
import com.lannotix.sso.R
import com.lannotix.sso.databinding.FragmentRequestOtpBinding
import com.lannotix.sso.otp.OtpModel
import com.lannotix.sso.otp.OtpSharedViewModel
import com.lannotix.sso.otp.TermsConditionsUtil
import com.google.android.material.textfield.TextInputEditText
import org.koin.androidx.viewmodel.ext.android.viewModel

class RequestOtpFragment : Fragment() {

    companion object {
        /**
         * Stores the model under "otp_model", the same key onCreateView reads it back from, so the
         * two keys must match.
         */
        fun newInstance(otpModel: OtpModel): RequestOtpFragment =
            RequestOtpFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("otp_model", otpModel)
                }
            }
    }

    private val requestOtpViewModel: RequestOtpViewModel by viewModel()
    /**
     * Activity-scoped, so other fragments of the same activity see the model and countdown this
     * fragment publishes.
     */
    private val otpSharedViewModel: OtpSharedViewModel by activityViewModels()

    /**
     * Stays null when no arguments were given, and then both prefilling and the SUCCESS write-back
     * are skipped.
     */
    var otpModel: OtpModel? = null

    private var progressDialog: CustomProgressDialog? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding: FragmentRequestOtpBinding = FragmentRequestOtpBinding.inflate(inflater, container, false)
        // A lifecycle owner is needed for the layout's LiveData bindings to update the views.
        binding.setLifecycleOwner(viewLifecycleOwner)
        binding.viewModel = requestOtpViewModel
        otpModel = arguments?.getParcelable("otp_model")
        binding.email = otpModel?.email ?: ""
        // Null when no context is attached, in which case showing and dismissing the dialog do
        // nothing.
        progressDialog = context?.let { CustomProgressDialog(it) }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //set first name
        otpModel?.firstName?.let {
            // A blank name leaves the field editable, while a non-blank one is locked and dimmed
            // to half opacity.
            if (it.isNotBlank()) {
                requestOtpViewModel.givenName.value = it
                requireView().findViewById<TextInputEditText>(R.id.edit_text_given_name).isEnabled = false
                requireView().findViewById<TextInputEditText>(R.id.edit_text_given_name).alpha = 0.5F
            }
        }

        //set last name
        otpModel?.lastName?.let {
            if (it.isNotBlank()) {
                requestOtpViewModel.surname.value = it
                requireView().findViewById<TextInputEditText>(R.id.edit_text_surname).isEnabled = false
                requireView().findViewById<TextInputEditText>(R.id.edit_text_surname).alpha = 0.5F
            }
        }

        //set mobile number
        otpModel?.mobilePhone?.let { mobileNumber ->
            if (mobileNumber.isNotBlank()) {
                val dialingcode = otpModel?.dialingCode
                if (dialingcode.isNullOrBlank()) {
                    requestOtpViewModel.mobilePhone.value = mobileNumber
                } else {
                    // For example, mobilePhone "441234" with dialingCode "44" gives "1234", and a
                    // number that does not start with the code is left unchanged.
                    requestOtpViewModel.mobilePhone.value = mobileNumber.removePrefix(dialingcode)
                }
            }
        }

        //set dialing code
        otpModel?.dialingCode?.let { dialingCode ->
            if (dialingCode.isNotBlank()) {
                // For example, "44" is shown as "+ 44", the same format onActivityResult uses.
                requestOtpViewModel.dialingCodeText.value = "+ %s".format(dialingCode)
            }
        }

        //country code search
        requireView().findViewById<View>(R.id.view_dialing_code).setOnClickListener {
            // The chosen code comes back through onActivityResult.
            DialingCodeSearchActivity.start(this)
        }

        //close error card
        requireView().findViewById<AppCompatImageView>(R.id.img_close).setOnClickListener {
            requireView().findViewById<View>(R.id.otp_error_card).visibility = View.GONE
        }


        //status observer
        requestOtpViewModel.status.observe(viewLifecycleOwner, {
            when (it) {
                // Replacing null with NO_ACTION re-fires this observer, which then dismisses any
                // progress dialog.
                null -> requestOtpViewModel.status.value = STATUS.NO_ACTION
                STATUS.NO_ACTION -> dismissProgressDialog()
                STATUS.LOADING -> showProgressDialog()
                STATUS.SUCCESS -> {
                    // Mutates the same OtpModel instance read from the arguments. The dialing code
                    // keeps only its digits, so "+ 44" becomes "44", matching the unprefixed form
                    // used when prefilling.
                    otpModel?.let { model ->
                        model.dialingCode = requireView().findViewById<TextInputEditText>(R.id.edit_text_dialing_code)
                            .text.toString().filter { charValue -> charValue.isDigit() }
                        model.mobilePhone = requireView().findViewById<TextInputEditText>(R.id.edit_text_mobile)
                            .text.toString()
                        model.firstName = requireView().findViewById<TextInputEditText>(R.id.edit_text_given_name)
                            .text.toString()
                        model.lastName = requireView().findViewById<TextInputEditText>(R.id.edit_text_surname)
                            .text.toString()

                        otpSharedViewModel.otpModelLiveData.value = model
                    }
                    // Resetting consumes the event and also dismisses the dialog through the
                    // NO_ACTION branch, so the model is not published again when the observer is
                    // re-attached.
                    requestOtpViewModel.status.value = STATUS.NO_ACTION
                }
                STATUS.ERROR -> {
                    requireView().findViewById<CardView>(R.id.otp_error_card).visibility = View.VISIBLE
                    requireView().findViewById<TextView>(R.id.txt_otp_error_msg).apply {
                        // Falls back to a generic error string when the status carries a blank
                        // message.
                        text = if (it.msg.isNotBlank()) it.msg else getString(R.string.error_unknown)
                    }
                    requestOtpViewModel.status.value = STATUS.NO_ACTION
                }
            }
        })

        //resend countdown observer
        requestOtpViewModel.resendCountdown.observe(viewLifecycleOwner, { resendInSeconds ->
            requestOtpViewModel.status.value = STATUS.NO_ACTION
            // Every emission first resets the status to NO_ACTION. Writing 0 re-runs this observer
            // with 0, which does nothing further, so each positive countdown is forwarded exactly
            // once.
            if (resendInSeconds > 0) {
                requestOtpViewModel.resendCountdown.value = 0
                otpSharedViewModel.otpCountdown.value = resendInSeconds
            }
        })

        //terms and conditions links
        StringUtils.makeTextLinkable(
            getString(R.string.privacy_policy),
            requireView().findViewById(R.id.text_terms),
            "https://www.carrier.example/%s/about-us/privacy-policy.page".format(
                TermsConditionsUtil.toLocaleSegment(requestOtpViewModel.preferenceHelper.value.getLanguageCode())
            )
        )
        // All three calls target the same text view, each making a different phrase in it
        // linkable. The URLs are localised by the language code from the preference helper.
        StringUtils.makeTextLinkable(
            getString(R.string.terms_conditions),
            requireView().findViewById(R.id.text_terms),
            "https://www.carrier.example/%s/about-us/terms-and-conditions.page".format(
                TermsConditionsUtil.toLocaleSegment(requestOtpViewModel.preferenceHelper.value.getLanguageCode())
            )
        )
        StringUtils.makeTextLinkable(
            getString(R.string.terms_of_use),
            requireView().findViewById(R.id.text_terms),
            TermsConditionsUtil.termsOfUseUrl(requestOtpViewModel.preferenceHelper.value.getLanguageCode())
        )
        // Delegates to the host activity's back handling.
        requireView().findViewById<AppCompatImageButton>(R.id.btn_back).setOnClickListener { activity?.onBackPressed() }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Only request code 1 with RESULT_OK updates the dialing code, and other results are
            // ignored.
            1 -> if (resultCode == Activity.RESULT_OK) {
                requestOtpViewModel.dialingCodeText.value = "+ %s".format(data?.getStringExtra("dialing_code"))
            }
        }
    }

    private fun dismissProgressDialog() {
        // Dismisses only when the dialog exists and is showing.
        if (progressDialog?.isShowing == true) progressDialog?.dismiss()
    }

    override fun onDestroyView() {
        // Closes the dialog before the view goes away, so it does not outlive the view.
        dismissProgressDialog()
        super.onDestroyView()
    }

    private fun showProgressDialog() {
        // A null activity yields null rather than false here, so the dialog is shown only while an
        // attached activity is not finishing.
        if (activity?.isFinishing == false) {
            progressDialog?.show()
        }
    }
}
