/*
 * Shows a list of SelectionView options and styles which one is the current theme and which one is
 * picked. currentId, set through setCurrentThemeId, marks the current item, and
 * selectedItemPosition holds the picked position or -1 for none. Each bind records the view
 * showing the current item in preSelectionView so the picked row's bind can restyle it, keeping
 * the current and picked looks apart. Items are diffed by title, so two options with the same
 * title count as one item.
 */
package com.lannotix.phoenix.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.lannotix.phoenix.R
import com.lannotix.phoenix.extensions.hide
import com.lannotix.phoenix.extensions.show
import com.lannotix.phoenix.widgets.SelectionView
import com.lannotix.phoenix.widgets.SelectionViewAdapterListener
import app.helpers.ItemClickListener

class SelectionViewAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    @JvmField var listener: SelectionViewAdapterListener? = null
    /**
     * Set during bind to the view showing the current item, so a later bind of the picked row can
     * restyle it.
     */
    var preSelectionView: SelectionView? = null
    var currentId: String? = ""
        private set

    companion object {
        private const val defaultViewType = 0
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<SelectionView.Model>() {
            override fun areItemsTheSame(
                oldItem: SelectionView.Model,
                newItem: SelectionView.Model
            ): Boolean {
                return oldItem.title == newItem.title
            }

            override fun areContentsTheSame(
                oldItem: SelectionView.Model,
                newItem: SelectionView.Model
            ): Boolean {
                return oldItem == newItem
            }
        }
    }

    private val differ = AsyncListDiffer(this, DIFF_CALLBACK)

    /**
     * -1 means no pick yet, and binds then style only the current item; any other value is the
     * adapter position of the picked row.
     */
    var selectedItemPosition: Int = -1
    var previousIndex: Int = -1

    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is SelectionViewHolder -> holder.onBind(differ.currentList[position], position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Views are built in code rather than inflated; a parentless view is its own rootView, so
        // the holder wraps selectionView itself.
        val selectionView = SelectionView(parent.context)
        selectionView.layoutParams =
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return SelectionViewHolder(selectionView)
    }

    fun setCurrentThemeId(currentId: String?) {
        this.currentId = currentId
    }

    fun setList(data: List<SelectionView.Model>) {
        differ.submitList(data)
    }

    fun setListener(selectionViewAdapterListener: SelectionViewAdapterListener?) {
        listener = selectionViewAdapterListener
    }

    inner class SelectionViewHolder(
        val selectionView: SelectionView
    ) : RecyclerView.ViewHolder(selectionView.rootView) {
        fun onBind(data: SelectionView.Model?, position: Int) {
            with(selectionView) {
                data?.let { setData(it) }
                // A null currentId also matches null data or an item whose id is null.
                if (data?.id == currentId) {
                    preSelectionView = this
                }
                setOnClickListener(
                    ItemClickListener(
                        this@SelectionViewAdapter,
                        position,
                        data,
                        this@SelectionViewHolder
                    )
                )
                // Example with items a, b, c, currentId b and selectedItemPosition 2: binding b
                // records b's view and shows its label without the check; binding c sees
                // preSelectionView is another view, restyles b the same way, then shows c's check
                // with the highlight; a has label, check and highlight cleared.
                if (selectedItemPosition == -1 && data?.id == currentId) {
                    // Selected When default
                    binding.tvSelected.show()
                    binding.ivChecked.show()
                    setBackgroundResource(R.drawable.phoenix_bg_selection_view)
                } else if (selectedItemPosition > -1) {
                    // Selection event  triggers
                    if (position == selectedItemPosition) {
                        if (preSelectionView != this) {
                            preSelectionView?.apply {
                                binding.tvSelected.show()
                                binding.ivChecked.hide()
                                setBackgroundResource(android.R.color.transparent)
                            }
                        }
                        // When the picked row is the current item, the bind above has just set
                        // preSelectionView to this view, so this apply styles this row as both
                        // current and checked.
                        if (currentId == data?.id) {
                            preSelectionView?.apply {
                                binding.tvSelected.show()
                                binding.ivChecked.show()
                                setBackgroundResource(R.drawable.phoenix_bg_selection_view)
                            }
                        } else {
                            //Selected item
                            binding.tvSelected.hide()
                            binding.ivChecked.show()
                            setBackgroundResource(R.drawable.phoenix_bg_selection_view)
                        }


                    } else if (currentId == data?.id) {
                        preSelectionView?.apply {
                            binding.tvSelected.show()
                            binding.ivChecked.hide()
                            setBackgroundResource(android.R.color.transparent)
                        }
                    } else {
                        //other items
                        binding.tvSelected.hide()
                        binding.ivChecked.hide()
                        setBackgroundResource(android.R.color.transparent)
                    }
                }
            }
        }
    }
}
