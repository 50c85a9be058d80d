package com.lannotix.sso.account.delete.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.lannotix.sso.R
import com.lannotix.sso.databinding.FragmentSocialAccountTypeDialogBinding
import deletion.SocialAccountTypeClickListener

/**
 * Shows the tip and lets the user sign in again with Facebook or Google; either choice goes to the
 * listener and closes the dialog.
 */
class SocialAccountTypeFragmentDialog(private val tip: String) : DialogFragment() {

    interface SocialAccountTypeFragmentListener {
        fun onFbClicked()
        fun onGoogleClicked()
    }

    @JvmField
    var listener: SocialAccountTypeFragmentListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentSocialAccountTypeDialogBinding.inflate(inflater)
        binding.root.findViewById<TextView>(R.id.tv_description).text = tip
        binding.btnFacebook.setOnClickListener(SocialAccountTypeClickListener(this, 0))
        binding.btnGoogle.setOnClickListener(SocialAccountTypeClickListener(this, 1))
        return binding.root
    }
}
