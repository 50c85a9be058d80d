/*
 * A ConstraintLayout widget that shows a header, two text fields with dropdown suggestions, an
 * error banner and a Compose search button. On construction, XML attributes are read into a Model
 * and passed to setData. setData can be called again at any time to reconfigure the inputs, header
 * and banner and to rebuild the button. Both click paths read the stored searchListener at click
 * time and pass it the two current field texts. The companion Compose function lets Compose code
 * host the widget through AndroidView.
 */
package com.lannotix.phoenix.widgets

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.widget.ConstraintLayout
import com.lannotix.phoenix.Phoenix
import com.lannotix.phoenix.PhoenixViewHelper
import com.lannotix.phoenix.R
import com.lannotix.phoenix.components.ButtonView
import com.lannotix.phoenix.components.NotificationView
import com.lannotix.phoenix.components.TextFieldView
import com.lannotix.phoenix.databinding.PhoenixViewSearchBookingBinding
import com.lannotix.phoenix.extensions.isSet
import com.lannotix.phoenix.extensions.refreshView
import com.lannotix.phoenix.extensions.visible
import com.lannotix.phoenix.models.FeatureDiscovery

class SearchBookingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Read only when a click happens, so a listener set before or after setData takes effect
     * without rebuilding the button.
     */
    private var searchListener: SearchListener? = null
    /**
     * Inflated with attachToRoot true, so the layout's children become children of this view.
     * Property initializers run before the init block, so the binding is ready there.
     */
    val binding: PhoenixViewSearchBookingBinding = PhoenixViewSearchBookingBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        tag = "SearchBookingView"

        var typedArray: TypedArray? = null
        try {
            // Both default style arguments are 0, so values come only from attrs and the theme.
            // When attrs is null, every getString below returns null and setData falls back to its
            // defaults.
            typedArray = context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.phoenix_SearchBookingView,
                0,
                0
            )
            val field1Suggestions = typedArray.getString(R.styleable.phoenix_SearchBookingView_field1Suggestions)
            val field2Suggestions = typedArray.getString(R.styleable.phoenix_SearchBookingView_field2Suggestions)
            val title = typedArray.getString(R.styleable.phoenix_SearchBookingView_searchTitle)
            val desc = typedArray.getString(R.styleable.phoenix_SearchBookingView_searchDesc)
            val errorMsg = typedArray.getString(R.styleable.phoenix_SearchBookingView_searchError)
            val field1Hint = typedArray.getString(R.styleable.phoenix_SearchBookingView_field1Hint)
            val field2Hint = typedArray.getString(R.styleable.phoenix_SearchBookingView_field2Hint)
            val searchButtonText =
                typedArray.getString(R.styleable.phoenix_SearchBookingView_searchButtonText)
            // Suggestions are given as comma-separated lists
            val field1Suggestion =
                if (field1Suggestions.isSet()) field1Suggestions?.split(",") else null
            val field2Suggestion =
                if (field2Suggestions.isSet()) field2Suggestions?.split(",") else null
            val field1BottomHint =
                typedArray.getString(R.styleable.phoenix_SearchBookingView_field1BottomHint)

            val data = Model(
                title = title,
                desc = desc,
                errorMsg = errorMsg,
                field1Hint = field1Hint,
                field2Hint = field2Hint,
                field1Suggestions = field1Suggestion,
                field2Suggestions = field2Suggestion,
                buttonText = searchButtonText,
                field1BottomHint = field1BottomHint
            )

            // The dropdown behaviour is wired separately from setData, so later setData calls do
            // not register the listeners again.
            registerListeners(binding.firstInput)
            registerListeners(binding.secondInput)

            setData(data)
            PhoenixViewHelper.initView(this)
        } catch (exception: Exception) {
            // Any failure during setup is handed to the global listener if one exists and is
            // otherwise dropped, which can leave the view partly configured.
            Phoenix.exceptionListener?.invoke(exception)
        } finally {
            // Done in finally so the TypedArray is returned even when parsing threw. The null
            // check covers a failure inside obtainStyledAttributes itself.
            typedArray?.recycle()
            refreshView(this)
        }
    }

    private fun registerListeners(inputView: TextFieldView) {
        // The dropdown opens both on a tap and when the field gains focus, for example through
        // keyboard navigation. Losing focus does nothing.
        inputView.setOnClickListener { inputView.showDropDown() }
        inputView.setOnFocusChangeListener { _, hasFocus -> if (hasFocus) inputView.showDropDown() }
    }

    private fun setupComposeView(data: Model) {
        binding.searchButton.apply {
            // setContent replaces any earlier composition, so each setData call shows a button
            // built from the newest model.
            setContent {
                SearchButton(data)
            }
        }
    }

    @Composable
    fun SearchButton(data: Model) {
        // Unless the model sets buttonText, the label falls back to the check-in string resource.
        val buttonText =
            if (data.buttonText.isSet()) data.buttonText!! else resources.getString(R.string.phoenix_start_check_in)
        Column(
            modifier = Modifier.width(IntrinsicSize.Max),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            val modelButton = ButtonView.ButtonModel(
                text = buttonText,
                modifier = Modifier.fillMaxWidth(),
            ) {
                // The field texts are read at click time, not when the button is composed.
                searchListener?.onSearch(
                    binding.firstInput.text,
                    binding.secondInput.text
                )
            }
            ButtonView(modelButton)
        }
    }

    fun getFirstInput(): TextFieldView {
        return binding.firstInput
    }

    fun getSecondInput(): TextFieldView {
        return binding.secondInput
    }

    fun getInfoBanner(): NotificationView {
        return binding.infoBanner
    }

    /**
     * A null hint or suggestion list leaves the field's current value in place, while a null title
     * or desc falls back to a string resource. errorMsg always overwrites the banner. Field errors
     * are cleared on every call.
     */
    fun setData(data: Model) {
        //First Input
        with(binding.firstInput) {
            enableError(false)
            data.field1Hint?.let { setHint(it) }
            data.field1Suggestions?.toTypedArray()?.let { updateSuggestions(it) }
        }
        //Second Input
        with(binding.secondInput) {
            enableError(false)
            data.field2Hint?.let { setHint(it) }
            data.field2Suggestions?.toTypedArray()?.let { updateSuggestions(it) }
        }
        val title = data.title ?: resources.getString(R.string.phoenix_booking_search_title)
        val description = data.desc ?: resources.getString(R.string.phoenix_booking_search_desc)
        val fd = FeatureDiscovery(
            title = title,
            description = description,
            titleStyleRes = R.style.phoenix_SearchBookingHeader,
            descriptionStyleRes = R.style.phoenix_SearchBookingDesc,
            titleLineSpacing = resources.getDimension(R.dimen.small_line_spacing),
            descriptionLineSpacing = resources.getDimension(R.dimen.medium_line_spacing)
        )
        binding.header.setData(fd)
        // A null bottom hint keeps whatever text the view already shows.
        data.field1BottomHint?.let { binding.firstInputBottomHint.text = it }
        setupComposeView(data)

        binding.infoBanner.apply {
            // The banner is visible only when errorMsg is set, but the message is passed on even
            // while the banner is hidden.
            visible(data.errorMsg.isSet())
            setMessage(data.errorMsg)
        }
    }

    fun setSearchClickListener(searchListener: SearchListener?) {
        this.searchListener = searchListener
        // A click on the button container reaches the same listener as the Compose button's own
        // click lambda.
        binding.searchButton.setOnClickListener {
            this.searchListener?.onSearch(
                binding.firstInput.text,
                binding.secondInput.text
            )
        }
    }

    fun updateFirstFieldSuggestions(suggestions: Array<String>) {
        // Replaces the first field's suggestions directly, without touching the Model that was
        // last given to setData.
        getFirstInput().updateSuggestions(suggestions)
    }

    fun updateSecondFieldSuggestions(suggestions: Array<String>) {
        getSecondInput().updateSuggestions(suggestions)
    }

    companion object {
        @Composable
        fun Compose(modifier: Modifier = Modifier, model: Model = Model()) {
            // The factory runs once, so only the first model is applied. Because no update lambda
            // is given, a later model value does not reach the view.
            AndroidView(
                factory = { context ->
                    SearchBookingView(context).apply {
                        setData(model)
                    }
                },
                modifier = modifier
            )
        }
    }

    /**
     * Receives the first field's text first and the second field's text second.
     */
    interface SearchListener {
        fun onSearch(
            firstField: String,
            secondField: String
        )
    }

    /**
     * Every property is optional. Depending on the field, null means keep the current value or use
     * a resource default, as setData shows.
     */
    data class Model(
        val title: String? = null,
        val desc: String? = null,
        val errorMsg: String? = null,
        val field1Hint: String? = null,
        val field2Hint: String? = null,
        val field1Suggestions: List<String>? = null,
        val field2Suggestions: List<String>? = null,
        val buttonText: String? = null,
        val field1BottomHint: String? = null
    )
}
