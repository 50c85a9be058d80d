package com.lannotix.sso.account.delete.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.clicklisteners.ClickDispatcher
import app.ui.lambdas.ClickActionListener
import com.lannotix.analytics.AnalyticsWrapper
import com.lannotix.sso.databinding.FragmentPasswordAuthBinding
import org.koin.android.ext.android.inject

/**
 * Asks an email user for the password before the account is deleted. Continue hands a non-blank
 * password to the listener; cancel closes the dialog.
 */
class PasswordAuthFragmentDialog : DialogFragment() {

    interface PasswordAuthFragmentListener {
        fun onContinueClicked(password: String)
    }

    val analyticsWrapper: AnalyticsWrapper by inject()

    lateinit var binding: FragmentPasswordAuthBinding

    @JvmField
    var listener: PasswordAuthFragmentListener? = null

    fun setListener(listener: PasswordAuthFragmentListener?) {
        this.listener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentPasswordAuthBinding.inflate(inflater)
        binding.secondButton.setOnClickListener(ClickDispatcher(3, this, binding))
        binding.firstButton.setOnClickListener(ClickActionListener(this, 5))
        return binding.root
    }
}
