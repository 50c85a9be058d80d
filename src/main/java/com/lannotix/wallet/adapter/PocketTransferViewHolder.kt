/*
 * Shows a static pocket-transfer row that needs no item. Both texts are remote strings from the
 * parent's context, and tapping the form text calls the supplied callback.
 */
package com.lannotix.wallet.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lannotix.core.utils.getRemoteString
import com.lannotix.wallet.R
import com.lannotix.wallet.databinding.WalletLayoutPocketTransferBinding

class PocketTransferViewHolder(
    private val parent: ViewGroup,
    private val binding: WalletLayoutPocketTransferBinding,
    private val onPocketTransferListener: () -> Unit)
    : RecyclerView.ViewHolder(binding.root) {

    fun onBind(){
        binding.descPocketTransfer.text = parent.context.getRemoteString(
            R.string.wallet_transfer_text_description
        )
        binding.transferForm.text = parent.context.getRemoteString(
            R.string.wallet_transfer_text_form
        )
        // Only the form text view is clickable, not the whole row.
        binding.transferForm.setOnClickListener {
            onPocketTransferListener.invoke()
        }
    }

}
