/*
 * Shows a list of strings in a RecyclerView, one PhoenixViewTextBinding row each, with every row's
 * text size set by the constructor's textSize in sp (16 by default). setList passes the list to an
 * AsyncListDiffer that diffs it in the background before notifying this adapter, and counts and
 * binds read its current list. Strings carry no separate identity, so an edited string is treated
 * as one item removed and another inserted.
 */
package com.lannotix.phoenix.adapters

import android.util.TypedValue.COMPLEX_UNIT_SP
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.lannotix.phoenix.databinding.PhoenixViewTextBinding

class TextViewAdapter(private val textSize: Float = 16.0F) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val differ = AsyncListDiffer(this, DIFF_CALLBACK)

    override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
    ): RecyclerView.ViewHolder {
        return ViewHolder(
                PhoenixViewTextBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only creates ViewHolder, so this branch matches every holder.
        when (holder) {
            is ViewHolder -> holder.run {
                onBind(differ.currentList[position])
            }
        }

    }

    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    /**
     * Submitting null clears all rows, as the differ treats it like an empty list.
     */
    fun setList(orderData: List<String>?) {
        differ.submitList(orderData)
    }


    inner class ViewHolder(
            private val binding: PhoenixViewTextBinding
    ) :
            RecyclerView.ViewHolder(binding.root) {
        fun onBind(data: String?) {
            // Trimming drops surrounding whitespace, so "  Paid \n" shows as "Paid".
            data?.let { binding.textView.text = it.trim() }
            // Applied on every bind, so recycled rows get the same size as new ones.
            binding.textView.setTextSize(COMPLEX_UNIT_SP, textSize)
        }
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<String>() {
            override fun areContentsTheSame(
                    oldItem: String,
                    newItem: String
            ): Boolean {
                return (oldItem == newItem)
            }

            override fun areItemsTheSame(
                    oldItem: String,
                    newItem: String
            ): Boolean {
                return oldItem == newItem
            }
        }
    }
}
