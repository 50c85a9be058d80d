/*
 * Runs the forgot-password screen: an email field whose outline animates on focus, a submit
 * button, and an error dialog. A submit tap closes the keyboard. If isLoading is not true, it
 * records the tap in analytics and hands the fragment and its binding to ClickDispatcher.
 * showErrorMessage is public. It maps empty or unknown-host errors to local strings, and for the
 * user-locked message it makes the customer-support phrase a link to an activity supplied by
 * ssoClientManager. isLoading is shared state: the button reads it, and each open dialog observes
 * it to enable or disable OK.
 */
package com.lannotix.ui.sso

import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.clicklisteners.ClickDispatcher
import com.lannotix.analytics.AnalyticsWrapper
import com.lannotix.core.ui.BaseFragment
import com.lannotix.core.utils.closeKeyboard
import com.lannotix.core.utils.onBackPressed
import com.lannotix.mobile.R
import com.lannotix.mobile.databinding.FragmentForgetPasswordBinding
import com.lannotix.sso.client.SsoClientManager
import com.lannotix.sso.forgotpassword.ForgotPasswordErrorStateHelper
import org.koin.android.ext.android.inject
import com.lannotix.core.R as CoreR

/**
 * Binding is nullable in this class, so every use goes through binding? and does nothing while no
 * view exists.
 */
class ForgetPasswordFragment : BaseFragment<FragmentForgetPasswordBinding>() {
    override var customStyleId: Int? = CoreR.style.MaterialTheme
    /**
     * The submit runs through ClickDispatcher 27, which is given the whole binding.
     */
    val errorStateHelper: ForgotPasswordErrorStateHelper by inject()
    val analyticsWrapper: AnalyticsWrapper by inject()
    val ssoClientManager: SsoClientManager by inject()
    /**
     * The initial value is false, so the non-null assertion in the click handler holds unless
     * something later stores null. While the value is true, submit taps are ignored and the OK
     * button of an open dialog is disabled.
     */
    val isLoading : MutableLiveData<Boolean> = MutableLiveData(false)
    override val layoutId: Int get() = R.layout.fragment_forget_password
    override val toolbarView: Toolbar? get() = binding?.toolbar

    override fun onDestroyView() {
        // The keyboard is closed before super.onDestroyView so that the view is still present
        // while it is dismissed.
        closeKeyboard()
        super.onDestroyView()

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            forgetPasswordButton.setOnClickListener {
                closeKeyboard()
                if (!isLoading.value!!) {
                    analyticsWrapper.trackForgotPasswordTap()
                    ClickDispatcher(27, this@ForgetPasswordFragment, this@apply).onClick(it)
                }
            }
            // Gaining focus animates the outline width from its current value to 2F over 250 ms,
            // and losing focus animates it to 0F. Each helper may return null, and ?.run starts
            // only the animators it actually returns.
            forgetPasswordEmail.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
                if (hasFocus)
                    emailFieldContainer.run {
                        startStrokeWidthAnimation(
                            this,
                            this.strokeWidth,
                            2F,
                            250L
                        )?.run { start() }
                        startStrokeColorAnimation(
                            this,
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.aa_red
                            ),
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.aa_red
                            ),
                            250L
                        )?.run { start() }
                    }
                else
                    emailFieldContainer.run {
                        startStrokeWidthAnimation(
                            this,
                            this.strokeWidth,
                            0F,
                            250L
                        )?.run { start() }
                        startStrokeColorAnimation(
                            this,
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.aa_red
                            ),
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.aa_red
                            ),
                            250L
                        )?.run { start() }
                    }

            }
        }
    }

    override fun setUpToolbar(toolbar: Toolbar?) {
        super.setUpToolbar(toolbar)
        // The toolbar's navigation icon goes back through onBackPressed.
        toolbar?.setNavigationOnClickListener { onBackPressed() }
    }

    fun showErrorMessage(errorMsg: String?) {
        var errorMsgString = errorMsg
        // A null or empty message falls back to the generic connection error text.
        if (errorMsgString.isNullOrEmpty()) {
            errorMsgString = getString(R.string.connection_error)
        }
        // The match ignores case. For example, "java.net.UnknownHostException: host" lowercases to
        // a string containing "unknownhostexception" and is replaced. This check runs after the
        // fallback, so the fallback text is also tested.
        if (errorMsgString.lowercase().contains("unknownhostexception")) errorMsgString =
            getString(R.string.unknown_host)
        // If there is no activity, or the fragment is not attached, no dialog is shown and no
        // analytics event is sent.
        activity?.let { cxt ->
            if (isAdded && !isDetached) {
                val okString = cxt.resources.getString(R.string.ok_text)
                val builder = AlertDialog.Builder(cxt, R.style.AlertDialogTheme)
                val message: CharSequence = when {
                    //if error is user locked then apply span to message
                    errorMsgString.equals(cxt.getString(R.string.user_locked), ignoreCase = true) -> {
                        val message: CharSequence = getSpannableText(
                            getString(R.string.user_locked),
                            View.OnClickListener {
                                // If the entry point is null, tapping the link does nothing.
                                ssoClientManager.getContactDialerActivityEntryPoint(requireContext())
                                    ?.let {
                                        startActivity(Intent(requireContext(), it))
                                    }
                            })
                        message
                    }
                    else -> errorMsgString
                }
                builder.setMessage(message)
                builder.setCancelable(true)

                // The listener is empty, but AlertDialog dismisses itself when its button is
                // tapped, and that dismissal triggers the dismiss listener set below.
                builder.setPositiveButton(okString) { dialog, id ->

                }

                val alertDialog = builder.create()
                alertDialog.show()
                // Analytics receives the mapped message, not the raw errorMsg argument.
                analyticsWrapper.trackPopUpError(errorMsgString)

                // The message view can be looked up only after show(), which is why this step
                // follows it. A ClickableSpan does not respond to taps unless the TextView uses
                // LinkMovementMethod.
                alertDialog.findViewById<View>(android.R.id.message)?.let {
                    if (it is TextView) {
                        it.movementMethod = LinkMovementMethod.getInstance()
                    }
                }

                // Each dialog adds its own observer, bound to the view lifecycle and removed when
                // the dialog is dismissed. It gets the current value at once and keeps OK disabled
                // while loading.
                val loadingObserver = Observer<Boolean> { loading ->
                    alertDialog.run {
                        if (loading) {
                            getButton(AlertDialog.BUTTON_POSITIVE).isEnabled = false
                        } else getButton(
                            AlertDialog.BUTTON_POSITIVE
                        ).isEnabled = true
                    }
                }
                isLoading.observe(viewLifecycleOwner, loadingObserver)
                alertDialog.setOnDismissListener { isLoading.removeObserver(loadingObserver) }
            }
        }
    }

    private fun getSpannableText(text: String, clickListener: View.OnClickListener): SpannableString {
        // The text is parsed as HTML in legacy mode, so any tags are rendered and removed first.
        // The search below therefore works on plain-text indices.
        val spannableString = SpannableString(HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY))
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                clickListener.onClick(widget)
            }
        }
        // make the customer support part of the message clickable
        val start = spannableString.toString().indexOf(getString(R.string.customer_support))
        val end = getString(R.string.customer_support).length + start
        if (start >= 0) {
            // An EXCLUSIVE_EXCLUSIVE span does not grow when text is inserted at its edges, so it
            // covers exactly the phrase.
            spannableString.setSpan(clickableSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return spannableString
    }
}
