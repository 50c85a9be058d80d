/*
 * Shows StepView.Model rows through an AsyncListDiffer that matches items by id and compares
 * contents with equals. The bottom padding given to the constructor is applied to each step view's
 * subheading once, when the view holder is created, not on every bind. Clicks on a row forward its
 * model to the StepsViewListener only when the model is non-null.
 */
package com.lannotix.phoenix.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.lannotix.phoenix.databinding.PhoenixViewStepsBinding
import com.lannotix.phoenix.widgets.StepView
import com.lannotix.phoenix.widgets.StepsViewListener

class StepsListAdapter(private val subheadingBottomPadding: Int) :
    RecyclerView.Adapter<StepsListAdapter.ViewHolder>() {
    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<StepView.Model>() {
            override fun areItemsTheSame(
                oldItem: StepView.Model,
                newItem: StepView.Model
            ): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(
                oldItem: StepView.Model,
                newItem: StepView.Model
            ): Boolean {
                return oldItem == newItem
            }
        }
    }

    /**
     * The listener is read at click time, so setting it later still affects rows that are already
     * bound.
     */
    @JvmField var listener: StepsViewListener? = null

    private val differ = AsyncListDiffer(this, DIFF_CALLBACK)

    inner class ViewHolder(private val viewBinding: PhoenixViewStepsBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {
        fun onBind(data: StepView.Model?) {
            viewBinding.stepView.apply {
                setData(data)
                // Rows bound with null data ignore clicks. Otherwise the adapter's listener,
                // qualified explicitly, receives the model.
                setOnClickListener { data?.let { this@StepsListAdapter.listener?.onItemClicked(it) } }
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) =
        holder.onBind(differ.currentList[position])

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = PhoenixViewStepsBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        // A negative padding keeps the subheading's own bottom padding
        binding.stepView.binding.subHeading.apply {
            // For example, a value of 24 sets the subheading's bottom padding to 24 pixels, while
            // -1 keeps the padding it was inflated with.
            val newPaddingBottom = if (subheadingBottomPadding < 0)
                paddingBottom else subheadingBottomPadding
            // Relative padding keeps the start and end sides correct in right-to-left layouts
            // while only the bottom changes.
            setPaddingRelative(paddingStart, paddingTop, paddingEnd, newPaddingBottom)
        }
        return ViewHolder(binding)
    }

    override fun getItemCount() = differ.currentList.size

    /**
     * Passing null clears the list. Resubmitting the same list instance is ignored by the differ.
     */
    fun setList(list: List<StepView.Model>?) = differ.submitList(list)

    fun setListener(stepViewListener: StepsViewListener) {
        listener = stepViewListener
    }
}
