package com.lannotix.chat.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.lambdas.ClickActionListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lannotix.chat.R
import com.lannotix.chat.databinding.FragmentAlertDialogDobBinding

/** The date-of-birth notice sheet: a title, a description and a "Got it" button that closes it. */
class AlertDialogDOBSheet : BottomSheetDialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentAlertDialogDobBinding.bind(
            inflater.inflate(R.layout.fragment_alert_dialog_dob, container, false)
        )
        binding.btnGotIt.setOnClickListener(ClickActionListener(this, 28))
        return binding.root
    }
}
