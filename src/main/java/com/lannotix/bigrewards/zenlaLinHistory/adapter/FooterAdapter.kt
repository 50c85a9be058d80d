/*
 * Shows the footer row of a paged list: a progress indicator while the next page loads, and a
 * retry control otherwise that calls the supplied retry lambda. LoadStateAdapter creates this
 * single holder and rebinds it whenever the load state changes.
 */
package com.lannotix.bigrewards.zenlaLinHistory.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.recyclerview.widget.RecyclerView
import com.lannotix.bigrewards.zenlaLinHistory.databinding.FooterLayoutBinding

class FooterAdapter(val retry: () -> Unit) :
    LoadStateAdapter<FooterAdapter.FooterViewHolder>() {

    override fun onBindViewHolder(holder: FooterViewHolder, loadState: LoadState) {
        with(holder.loadStateViewBinding) {
            // Progress and retry depend on the same check, so exactly one of them is visible for
            // any state.
            loadStateProgress.isVisible = loadState is LoadState.Loading
            ivRetry.isVisible = loadState !is LoadState.Loading
            ivRetry.setOnClickListener { retry() }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): FooterViewHolder =
        FooterViewHolder(
            FooterLayoutBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    inner class FooterViewHolder(val loadStateViewBinding: FooterLayoutBinding) :
        RecyclerView.ViewHolder(loadStateViewBinding.root)
}
