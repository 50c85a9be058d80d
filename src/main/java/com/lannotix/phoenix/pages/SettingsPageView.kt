package com.lannotix.phoenix.pages

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.lannotix.phoenix.Phoenix
import com.lannotix.phoenix.PhoenixViewHelper
import com.lannotix.phoenix.R
import com.lannotix.phoenix.adapters.SettingsListAdapter
import com.lannotix.phoenix.adapters.SettingsListAdapterListener
import com.lannotix.phoenix.databinding.PhoenixViewSettingsPageBinding
import com.lannotix.phoenix.extensions.refreshView

class SettingsPageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = DEFAULT_STYLE
) : ConstraintLayout(context, attrs, defStyleAttr) {

    companion object {
        const val DEFAULT_STYLE = 0
    }

    val binding: PhoenixViewSettingsPageBinding = PhoenixViewSettingsPageBinding.inflate(
        LayoutInflater.from(context), this, true)

    /**
     * Assigned first in init; if that fails, setAdapterListener throws because the property was
     * never set.
     */
    private lateinit var adapter: SettingsListAdapter

    init {
        tag = "SettingsPageView"
        var typedArray: TypedArray? = null

        try {
            // Created and attached before setData below fills the list.
            adapter = SettingsListAdapter(context)
            binding.settingsList.setAdapter(adapter)

            typedArray = context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.phoenix_SettingsPageView,
                0,
                0
            )

            setData(mutableListOf()) // setting up empty adapter

            PhoenixViewHelper.initView(this)
        } catch (e: Exception) {
            // Failures are reported to the exception listener rather than thrown; without one they
            // are dropped.
            Phoenix.exceptionListener?.invoke(e)
        } finally {
            // Runs even when setup fails, so the attributes are always recycled.
            typedArray?.recycle()
            refreshView()
        }
    }

    /**
     * To notify the adapter with listener
     *
     * @param listener is the reference to SettingsListAdapterListener interface
     */
    fun setAdapterListener(listener: SettingsListAdapterListener) {

        /**
         * To notify the adapter with listener
         */
        adapter.setListener(listener)

        /**
         * reset button listener
         */
        with(binding) {
            // Replaces any earlier reset handler; only the latest listener gets the click.
            resetButton.setOnClickListener {
                listener.onResetClicked()
            }
        }
    }

    /**
     * To set the items shown in the settings list
     *
     * @param settingAl is used to display data in list
     */
    fun setData(settingAl: MutableList<SettingsListAdapter.Model>?) {
        // null is ignored and keeps the items already shown.
        settingAl?.let { binding.settingsList.setItems(it) }
    }

    /**
     * To set text watcher to the search
     *
     * @param textWatcher is the information to notify when text changes
     */
    fun setTextWatcherListener(textWatcher: TextWatcher) {
        // Watchers accumulate: each call adds one and none are removed here.
        binding.settingSearch.addTextChangedListener(textWatcher)
    }

    /**
     * This function is used to change the color of fab button based on local value used substate
     * @param localValueUsed indicates whether a local value is used
     */
    fun changeFabBtnColor(localValueUsed: Boolean?) {
        // null counts as false and selects phoenix_color_FBEBE9.
        binding.resetButton.backgroundTintList = ColorStateList.valueOf(
            ContextCompat.getColor(
                context,
                if (localValueUsed == true)
                    R.color.phoenix_color_C92D21
                else
                    R.color.phoenix_color_FBEBE9
            )
        )
    }
}
