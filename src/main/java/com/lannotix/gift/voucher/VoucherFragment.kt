package com.lannotix.gift.voucher

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelLazy
import app.callbacks.ViewStubInflateListener
import app.callbacks8.CallbackDispatcher
import com.lannotix.core.ui.BaseFragment
import com.lannotix.core.utils.getRemoteString
import com.lannotix.core.utils.hide
import com.lannotix.core.utils.show
import com.lannotix.gift.R
import com.lannotix.gift.databinding.FragmentVoucherBinding
import com.lannotix.phoenix.extensions.copyToClipboard
import com.lannotix.phoenix.widgets.VouchersViewListener
import org.koin.android.ext.android.getKoinScope
import voucher.VoucherClickListener

/**
 * The gift voucher list: the vouchers of VoucherViewModel, reloaded by a pull or the error
 * layout's retry button; a tap on a voucher copies its code.
 */
class VoucherFragment : BaseFragment<FragmentVoucherBinding>(), VouchersViewListener {

    @JvmField
    val viewModelLazy: Lazy<VoucherViewModel> = ViewModelLazy(
        VoucherViewModel::class,
        VoucherFragmentViewModelStoreProvider(VoucherFragmentStoreOwnerProvider(VoucherFragmentViewModelOwner(this))),
        VoucherFragmentFactoryProvider(VoucherFragmentViewModelOwner(this), null, null, getKoinScope())
    )

    val viewModel: VoucherViewModel by viewModelLazy

    val voucherViewModel: VoucherViewModel get() = viewModel

    /** Whether the layout's header has a title to show above the list. */
    var hasHeader = false

    override val layoutId: Int get() = R.layout.fragment_voucher

    override val toolbarView: Toolbar? get() = binding?.toolbar

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.let {
            hasHeader = !it.voucherHeader.title.text.isNullOrEmpty()
            if (!hasHeader) it.voucherHeader.hide()
            it.voucherHeader.infoIcon.setOnClickListener(VoucherClickListener(this, 0))
            it.refreshLayout.setOnRefreshListener(app.callbacks7.CallbackDispatcher(this, 14))
            it.layoutSomethingWentWrongStub.setOnInflateListener(ViewStubInflateListener(this, 7))
        }
        viewModel.getVoucherLiveData().observe(viewLifecycleOwner, VoucherFragmentObserver(CallbackDispatcher(this, 6)))
        viewModel.getVouchers()
    }

    /** Shows or hides the no-voucher view; the header comes back once loading is over. */
    fun showEmptyState(show: Boolean, isLoading: Boolean) {
        binding?.noVoucherView?.run { if (show) show() else hide() }
        if (hasHeader && !isLoading) binding?.voucherHeader?.show()
    }

    /** Shows the something-went-wrong layout, inflating its stub the first time. */
    fun showErrorState(show: Boolean) {
        val stub = binding?.layoutSomethingWentWrongStub ?: return
        if (show) {
            if (!stub.isInflated) stub.viewStub?.inflate() else stub.root?.show()
        } else if (stub.isInflated) {
            stub.root?.hide()
        }
    }

    override fun onItemClicked(voucherCode: String) {
        context?.copyToClipboard(voucherCode)
        showSnackBar(getRemoteString(R.string.gift_voucher_text_copied))
    }
}
