/*
 * Shows the BriraZo settings screen, where tapping the unlink view opens a dialog and a dialog
 * button click asks PaymentViewModel to unlink. The dialog receives its listener through the
 * shared GenericDialogViewModel, not through the dialog instance. A true unlink status is reported
 * through the static Bridge in the companion object.
 */
package com.lannotix.wallet.fragment

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.activityViewModels
import com.lannotix.core.ui.BaseFragment
import com.lannotix.core.utils.GenericDialogUtils
import com.lannotix.dialog.generic.ui.GenericDialog
import com.lannotix.dialog.generic.viewmodel.GenericDialogViewModel
import com.lannotix.wallet.PaymentViewModel
import com.lannotix.wallet.R
import com.lannotix.wallet.databinding.WalletFragmentBriraZoSettingBinding

class WalletBriraZoSettingFragment : BaseFragment<WalletFragmentBriraZoSettingBinding>() {

    override val layoutId: Int
        get() = R.layout.wallet_fragment_big_pay_setting

    /**
     * Both view models are scoped to the activity, so the dialog and other fragments of that
     * activity share these instances.
     */
    private val paymentViewModel: PaymentViewModel by activityViewModels()
    private val genericDialogViewModel: GenericDialogViewModel by activityViewModels()


    override val toolbarView: Toolbar?
        get() = binding?.toolbarSettings


    companion object {
        /**
         * Static and set outside this fragment; while it is null, a successful unlink reaches no
         * listener.
         */
        var briraZoBridge: Bridge? = null
    }

    interface Bridge {
        fun linkingStatus(isUnlink: Boolean)
    }

    // Confirming the unlink dialog starts the unlinking.
    private fun buildUnlinkDialogue() {
        showDialog(object : GenericDialog.GenericDialogListener() {
            // Runs for whichever button the dialog reports; neither buttonAction nor
            // buttonActionURL is checked before unlinking.
            override fun onGenericDialogButtonClicked(
                buttonAction: String?,
                buttonActionURL: String?,
            ) {
                super.onGenericDialogButtonClicked(buttonAction, buttonActionURL)
                paymentViewModel.performUnlinking()
            }
        })
    }

    private fun showDialog(listener: GenericDialog.GenericDialogListener) {
        genericDialogViewModel.genericDialogListener = listener
        GenericDialog.newInstance(GenericDialogUtils.getBrirazoUnlinkDialogue(requireContext()))
            .show(childFragmentManager, GenericDialog.simpleName)
    }

    fun observe() {
        paymentViewModel.briraZoUnlinkStatus.observe(viewLifecycleOwner) { data ->
            if (data?.data == true) {
                briraZoBridge?.linkingStatus(false)
            }
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observe()
        binding?.unlinkView?.setOnClickListener {
            buildUnlinkDialogue()
        }

    }

    val viewModel: GenericDialogViewModel
        get() = genericDialogViewModel
}
