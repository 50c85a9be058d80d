package com.lannotix.sso.account.delete.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.lannotix.sso.R
import java.text.DateFormat
import java.util.Date
import androidx.fragment.app.DialogFragment
import com.lannotix.analytics.AnalyticsWrapper
import com.lannotix.sso.databinding.FragmentDialogCancelDeletionBinding
import deletion.DeletionArgumentReader
import deletion.DeletionDialogClickListener
import org.koin.java.KoinJavaComponent.inject

/**
 * Tells a user whose account is scheduled for deletion and asks whether to cancel the deletion.
 * Yes hands the sign-in type back to the listener; both answers close the dialog.
 */
class CancelDeletionFragmentDialog : DialogFragment() {

    interface CancelDeletionFragmentListener {
        fun onYesClicked(type: String)
    }

    @JvmField
    val analyticsWrapper: Lazy<AnalyticsWrapper> = inject(AnalyticsWrapper::class.java)

    /** The sign-in type the dialog was created with. */
    @JvmField
    val signInType: Lazy<String> = lazy { DeletionArgumentReader(this, 1).invoke() as String }

    @JvmField
    var listener: CancelDeletionFragmentListener? = null

    fun setListener(listener: CancelDeletionFragmentListener?) {
        this.listener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentDialogCancelDeletionBinding.inflate(inflater)
        val date = DateFormat.getDateInstance().format(Date(DeletionArgumentReader(this, 0).invoke() as Long))
        binding.tvDescription.text = getString(R.string.account_cancel_deletion_text_description, date)
        binding.btnYes.setOnClickListener(DeletionDialogClickListener(this, 0))
        binding.btnNo.setOnClickListener(DeletionDialogClickListener(this, 1))
        return binding.root
    }

    companion object {
        fun create(type: String, scheduledDeletionDate: Long?): CancelDeletionFragmentDialog =
            CancelDeletionFragmentDialog().apply {
                arguments = bundleOf("type" to type, "scheduledDeletionDate" to (scheduledDeletionDate ?: 0L))
            }
    }
}
