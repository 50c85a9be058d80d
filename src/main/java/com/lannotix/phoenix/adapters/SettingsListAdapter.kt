/*
 * Shows settings entries as list rows whose control is picked from the text of the base value: a
 * switch for true/false, a switch for whole numbers where -1 means off, and a dialog for any other
 * text. Each row displays the local override when it is non-empty and the base value otherwise,
 * and tints rows that have an override. The adapter does not store edits itself. Switch changes
 * and dialog requests go to the SettingsListAdapterListener with the row's model and the new local
 * value as text.
 */
package com.lannotix.phoenix.adapters

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.lannotix.phoenix.R
import com.lannotix.phoenix.components.ListView
import com.lannotix.phoenix.databinding.PhoenixItemSettingsListBinding

class SettingsListAdapter constructor(val context: Context) : ListView.Adapter<SettingsListAdapter.Model, RecyclerView.ViewHolder>() {

    companion object {
        const val VIEW_TYPE_BOOLEAN = 0
        const val VIEW_TYPE_LONG = 1
        const val VIEW_TYPE_STRING = 2
    }

    /**
     * The listener is read when each event fires, so one set after binding still gets events.
     * While it is null, events are dropped.
     */
    @JvmField var listener: SettingsListAdapterListener? = null

    /**
     * key identifies the row for diffing. value is the base setting and alone decides the row
     * type. A non-empty localValue overrides value for display and switch state. isEnabled is not
     * read anywhere in this adapter.
     */
    data class Model(
        val key: String,
        val value: String?,
        val localValue: String?,
        val isEnabled: Boolean
    )

    fun setListener(settingsListAdapterListener: SettingsListAdapterListener) {
        listener = settingsListAdapterListener
    }

    override fun getItemCount() = differ.currentList.size

    /**
     * The type comes from value only, never localValue, so an override of another shape keeps the
     * row's control. For example, "TRUE" gives boolean, "-5" gives long, and "abc" or null gives
     * string.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getValueType(differ.currentList[position].value)) {
            VIEW_TYPE_BOOLEAN -> VIEW_TYPE_BOOLEAN
            VIEW_TYPE_LONG -> VIEW_TYPE_LONG
            else -> VIEW_TYPE_STRING
        }
    }

    /**
     * Rows are the same setting when their keys match, so a new value for a known key updates that
     * row instead of inserting a new one.
     */
    override fun areItemsTheSame(oldItem: Model, newItem: Model): Boolean {
        return oldItem.key == newItem.key
    }

    /**
     * Each holder class is only created for its matching view type, so the empty else branch is
     * not reached by rows from getItemViewType.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is SettingsBooleanViewHolder -> holder.onBind(differ.currentList[position])
            is SettingsLongViewHolder -> holder.onBind(differ.currentList[position])
            is SettingsStringViewHolder -> holder.onBind(differ.currentList[position])
            else -> {
            }
        }
    }

    /**
     * All three types inflate the same row layout, and the holder class decides which controls
     * show. Any other type throws, although getItemViewType returns only these three.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_BOOLEAN -> {
                SettingsBooleanViewHolder(PhoenixItemSettingsListBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }

            VIEW_TYPE_LONG -> {
                SettingsLongViewHolder(PhoenixItemSettingsListBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }

            VIEW_TYPE_STRING -> {
                SettingsStringViewHolder(PhoenixItemSettingsListBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }

            else -> {
                throw IllegalArgumentException("Invalid view type")
            }
        }
    }

    inner class SettingsBooleanViewHolder(private val viewBinding: PhoenixItemSettingsListBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {
        fun onBind(model: Model) {
            // Every type shares one layout, so each holder sets the icon and switch visibility on
            // every bind rather than relying on the recycled view's state.
            viewBinding.dialogIcon.visibility = View.INVISIBLE

            model.key.let { viewBinding.keyText.text = it }
            (if (model.localValue.isNullOrEmpty()) model.value else model.localValue).let {
                viewBinding.valueText.text = it
            }
            // A long press on the value opens the dialog, so a switch row can also be edited as
            // text.
            viewBinding.valueText.setOnLongClickListener(SettingsLongClickListener(model, VIEW_TYPE_BOOLEAN))

            viewBinding.switchView.apply {
                visibility = View.VISIBLE
                // The old listener is detached before setting isChecked, because setChecked fires
                // the listener and a recycled view would otherwise report a change for the
                // previous model.
                setOnCheckedChangeListener(null)
                // Parsing ignores case, so "TRUE" checks the switch. Any text other than true
                // leaves it off.
                isChecked = (if (model.localValue.isNullOrEmpty()) model.value else model.localValue).toBoolean()
                setOnCheckedChangeListener(CheckedChangeListener(VIEW_TYPE_BOOLEAN, model))
            }
            // Rows with a non-empty override get a highlight color and all others are transparent,
            // which also clears a tint left by a recycled row.
            viewBinding.itemLayout.setBackgroundColor(
                if (model.localValue.isNullOrEmpty().not())
                    ContextCompat.getColor(context, R.color.phoenix_color_FFF4E5)
                else
                    Color.TRANSPARENT
            )
        }
    }

    inner class SettingsLongViewHolder(private val viewBinding: PhoenixItemSettingsListBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {
        fun onBind(model: Model) {
            viewBinding.dialogIcon.visibility = View.INVISIBLE
            model.key.let { viewBinding.keyText.text = it }
            (if (model.localValue.isNullOrEmpty()) model.value else model.localValue).let {
                viewBinding.valueText.text = it
            }
            viewBinding.valueText.setOnLongClickListener(SettingsLongClickListener(model, VIEW_TYPE_LONG))

            viewBinding.switchView.apply {
                visibility = View.VISIBLE
                setOnCheckedChangeListener(null)
                // The switch is on unless the effective value is -1. So "30" shows on and "-1"
                // shows off, while "-2" still shows on.
                isChecked =
                    (if (model.localValue.isNullOrEmpty()) model.value else model.localValue)?.toInt() != -1
                // Unlike the boolean row, this row uses the number-aware listener, which turns
                // toggles into "-1" or the base value.
                setOnCheckedChangeListener(SettingsCheckedChangeListener(model, VIEW_TYPE_LONG))
            }
            viewBinding.itemLayout.setBackgroundColor(
                if (model.localValue.isNullOrEmpty().not())
                    ContextCompat.getColor(context, R.color.phoenix_color_FFF4E5)
                else Color.TRANSPARENT
            )
        }
    }

    inner class SettingsStringViewHolder(private val viewBinding: PhoenixItemSettingsListBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {
        fun onBind(model: Model) {
            // Text rows hide the switch and show the dialog icon instead, and a click anywhere on
            // the row opens the dialog.
            viewBinding.switchView.visibility = View.INVISIBLE
            viewBinding.dialogIcon.visibility = View.VISIBLE

            model.key.let { viewBinding.keyText.text = it }
            (if (model.localValue.isNullOrEmpty()) model.value else model.localValue).let {
                viewBinding.valueText.text = it
            }
            viewBinding.root.setOnClickListener { listener?.openDialog(model, VIEW_TYPE_STRING) }
            viewBinding.itemLayout.setBackgroundColor(
                if (model.localValue.isNullOrEmpty().not())
                    ContextCompat.getColor(context, R.color.phoenix_color_FFF4E5)
                else
                    Color.TRANSPARENT
            )
        }
    }

    /**
     * Acts only for long rows and uses the model captured at bind time. Turning the switch off
     * stores "-1" as the override. Turning it on stores model.value as the override, but only if
     * the effective value was negative.
     */
    inner class SettingsCheckedChangeListener internal constructor(
        val model: Model,
        private val viewType: Int
    ) : CompoundButton.OnCheckedChangeListener {
        override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
            when (viewType) {
                VIEW_TYPE_LONG -> {
                    if (isChecked) {
                        // For example, with value "30" and override "-1", switching on reports
                        // "30" as the new local value. With no override, the effective value is
                        // "30", so nothing is reported.
                        if ((if (model.localValue.isNullOrEmpty()) model.value else model.localValue)?.toLongOrNull()!! < 0) {
                            listener?.fillLocalValue(model, model.value)
                        }
                    } else {
                        listener?.fillLocalValue(model, "-1")
                    }
                }
                else -> {}
            }
        }

    }

    /**
     * Boolean rows report the new state as the text "true" or "false".
     */
    inner class CheckedChangeListener internal constructor(
        private val viewType: Int,
        val model: Model
    ) : CompoundButton.OnCheckedChangeListener {
        override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
            when (viewType) {
                VIEW_TYPE_BOOLEAN -> {
                    listener?.fillLocalValue(model, isChecked.toString())
                }
                else -> {}
            }
        }

    }

    /**
     * Returning true consumes the long press, so no ordinary click follows it.
     */
    inner class SettingsLongClickListener internal constructor(
        val model: Model,
        private val viewType: Int
    ) : View.OnLongClickListener {
        override fun onLongClick(button: View): Boolean {
            listener?.openDialog(model, viewType)
            return true
        }


    }
}
