/*
 * Shows a list of LabelModel items as LabelView rows, building on ListView.Adapter, which supplies
 * differ and setItems. Each bind styles the label from its model, using either custom colors or a
 * preset color code. It then sets the text, an optional size, a start icon and a typeface, and a
 * click handler that passes the model to listener.
 */
package com.lannotix.phoenix.adapters

import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import com.lannotix.phoenix.components.LabelView
import com.lannotix.phoenix.components.ListView
import com.lannotix.phoenix.databinding.PhoenixLabelViewItemBinding
import com.lannotix.phoenix.extensions.convertDpToPixel
import com.lannotix.phoenix.models.LabelModel
import com.lannotix.phoenix.widgets.LabelClickListner


class LabelsViewAdapter :
    ListView.Adapter<LabelModel, LabelsViewAdapter.LabelsViewHolder>() {

    @JvmField var listener: LabelClickListner? = null

    /**
     * Rows count as the same item when their ids match.
     */
    override fun areItemsTheSame(oldItem: LabelModel, newItem: LabelModel): Boolean {
        return oldItem.id == newItem.id
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LabelsViewHolder {
        return LabelsViewHolder(
            PhoenixLabelViewItemBinding.inflate(
                (LayoutInflater.from(parent.context)),
                parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: LabelsViewHolder, position: Int) {
        holder.onBind(differ.currentList[position])
    }

    fun setList(list: List<LabelModel>) {
        setItems(list)

    }
    /**
     * Any exception while reading the current list is logged as a warning, and the adapter then
     * reports no items instead of failing.
     */
    override fun getItemCount() =
        try {
            differ.currentList.size
        }catch (e: Exception){
            Log.w("LabelsViewAdapter", "getItemCount::", e)
            0
        }


    fun setListener(labelClickListener: LabelClickListner) {
        listener = labelClickListener
    }

    inner class LabelsViewHolder(private val binding: PhoenixLabelViewItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun onBind(labelModel: LabelModel) {
            binding.label.apply {
                when (labelModel.colorCode) {
                    // CUSTOM uses the model's own background and text colors, while every other
                    // code picks preset colors; labelStyle is passed either way.
                    LabelView.ColorCode.CUSTOM ->
                        setLabelStyle(
                            labelModel.backgroundColor, labelModel.color, labelModel.labelStyle
                        )

                    else -> setColorCode(
                        labelModel.colorCode,
                        labelModel.labelStyle
                    )
                }
                text = labelModel.text
                labelModel.textSize?.let {
                    // textSize is read as pixels, not sp, so a value of 14 gives 14 px.
                    setTextSize(TypedValue.COMPLEX_UNIT_PX, it.toFloat())
                }
                labelModel.iconRes?.let {
                    setCompoundDrawablesRelativeWithIntrinsicBounds(
                        ResourcesCompat.getDrawable(resources, it.toInt(), null),
                        null, null, null
                    )
                    // Icon padding is given in dp and converted to whole pixels, with the fraction
                    // truncated by toInt.
                    compoundDrawablePadding = convertDpToPixel(
                        binding.label, labelModel.iconPaddingDp
                    ).toInt()
                }
                labelModel.textTypeFace?.let {
                    // Keeps the label's current typeface and applies the model's value as its
                    // style.
                    this.setTypeface(typeface, it.toInt())
                }
                // A new listener is set on each bind so that it carries this label's model.
                setOnClickListener {
                    // An unset listener drops the click.
                    listener?.onItemClicked(labelModel)
                }
            }
        }
    }
}
