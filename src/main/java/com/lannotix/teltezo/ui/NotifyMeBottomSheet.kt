package com.lannotix.teltezo.ui

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.screens.ClickHandler
import app.teltezo.listeners.BottomSheetShowListener
import com.lannotix.analytics.AnalyticsWrapper
import com.lannotix.teltezo.databinding.NotifyMeBottomSheetBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import listeners.ClickDispatcher
import org.koin.android.ext.android.inject

/**
 * The notify-me sheet of the pass onboarding: a guest leaves an email to hear when passes open.
 * Submit checks the email and hands it to the listener; close hides the keyboard and the sheet.
 */
class NotifyMeBottomSheet : BottomSheetDialogFragment() {

    companion object {
        fun prepareBottomSheet(): NotifyMeBottomSheet = NotifyMeBottomSheet()
    }

    interface NotifyMeInterface {
        fun onSubmit(email: String)
    }

    val analyticsWrapper: Lazy<AnalyticsWrapper> = inject()

    @JvmField var notifyMeListener: NotifyMeInterface? = null

    fun setNotifyMeInterface(listener: NotifyMeInterface) {
        notifyMeListener = listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).apply { setOnShowListener(BottomSheetShowListener(0)) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = NotifyMeBottomSheetBinding.inflate(inflater, container, false)
        binding.btnSubmit.setOnClickListener(ClickDispatcher(28, this, binding))
        binding.close.setOnClickListener(ClickHandler(this, 8))
        return binding.root
    }
}
