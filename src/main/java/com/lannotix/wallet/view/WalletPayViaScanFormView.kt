/*
 * A custom view that inflates a data-bound pay-by-scan layout and keeps its amount field in sync
 * with a shared form LiveData. The form LiveData arrives through the `walletFormLiveData` binding
 * adapter or `setLiveData`, which hands it to the layout binding and keeps it for the text
 * watcher. `setInitialValue` installs the input filters and the watcher. After that, each edit
 * replaces only the amount in the current form value. `setLifeCycleOwner` must be called for the
 * layout to observe LiveData changes.
 */
package com.lannotix.wallet.view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.BindingAdapter
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.lannotix.analytics.AnalyticsWrapper
import com.lannotix.core.utils.DecimalPointInputFilter
import com.lannotix.wallet.databinding.WalletLayoutWalletPayViaScanBinding
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class WalletPayViaScanFormView : ConstraintLayout, KoinComponent {

    /**
     * Inflating with attachToRoot set to true makes the layout's views children of this view; it
     * runs while the view is being constructed, so the binding is ready before any setter is
     * called.
     */
    private val binding = WalletLayoutWalletPayViaScanBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Resolved lazily from Koin on first access, not at construction.
     */
    private val analyticsWrapper: AnalyticsWrapper by inject()

    @JvmOverloads
    constructor(
        context: Context, attributeSet: AttributeSet?,
        defStyleAttr: Int = 0
    ) : super(context, attributeSet, defStyleAttr)

    /**
     * Each call adds another text watcher to the amount field, so calling it more than once makes
     * every edit post more than once.
     */
    fun setInitialValue(walletPayViaScanForm: WalletPayViaScanForm) {
        binding.amountField.setFilter(10, 2)
        binding.amountField.addTextChangedListener(amountTextWatcher)
        binding.amountField.setFilter(DecimalPointInputFilter())
    }

    /**
     * Holds an empty placeholder until setLiveData replaces it; the watcher reads this property at
     * every edit, so it always writes to the most recently set LiveData.
     */
    private var liveData: MutableLiveData<WalletPayViaScanForm> = MutableLiveData()

    private val amountTextWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            // Only `amountEntered` is replaced; all other fields keep their current values.
            // `postValue` delivers the change later on the main thread.
            liveData.postValue(liveData.value?.copy(amountEntered = s.toString()))
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }
    }

    /**
     * Data binding observes LiveData in layout expressions only while a lifecycle owner is set.
     */
    fun setLifeCycleOwner(lifecycleOwner: LifecycleOwner) {
        binding.lifecycleOwner = lifecycleOwner
    }

    /**
     * Set live data to view
     * @param liveData new live data for form input
     */
    fun setLiveData(liveData: MutableLiveData<WalletPayViaScanForm>) {
        // Stored first so that edits made after this call go to the new LiveData.
        this.liveData = liveData
        binding.form = liveData
        // Applies the new binding at once rather than on the next frame.
        binding.executePendingBindings()
    }

    companion object {
        /**
         * Set live data to view
         * @param walletFormView walletFormView
         * @param walletFormLiveData walletFormLiveData new live data for form input
         */
        @BindingAdapter("walletFormLiveData")
        @JvmStatic
        fun setLiveData(
            walletFormView: WalletPayViaScanFormView,
            walletFormLiveData: MutableLiveData<WalletPayViaScanForm>
        ) {
            // Called by data binding for the walletFormLiveData layout attribute and delegates to
            // the instance method.
            walletFormView.setLiveData(walletFormLiveData)
        }
    }
}
