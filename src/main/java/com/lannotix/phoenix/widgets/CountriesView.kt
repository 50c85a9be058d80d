/*
 * Is itself a RecyclerView that lists CountryData rows through a CountriesViewAdapter, in a
 * vertical LinearLayoutManager with spacing above and below items. The adapter is installed before
 * attributes are read, and the setters cast it back to CountriesViewAdapter, so any replacement
 * adapter must be of that type. The Compose entry supplies its own adapter, then sets the list and
 * layout inside the AndroidView factory.
 */
package com.lannotix.phoenix.widgets

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lannotix.phoenix.Phoenix
import com.lannotix.phoenix.PhoenixViewHelper
import com.lannotix.phoenix.R
import com.lannotix.phoenix.adapters.CountriesViewAdapter
import com.lannotix.phoenix.adapters.CountryData
import com.lannotix.phoenix.extensions.convertDpToPixel
import com.lannotix.phoenix.extensions.refreshView
import com.lannotix.phoenix.utils.SpacesItemDecoration

/**
 * CountriesView class used to render a vertical RecyclerView of countries with the attributes provided in
 * this class. Also, the functionality can be controlled in relation to the attributes provided below
 */
class CountriesView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    init {
        tag = "CountriesView"
        // Set ahead of the try so the adapter exists even when reading attributes fails.
        this.adapter = CountriesViewAdapter()
        var attributes: TypedArray? = null
        try {
            attributes =
                context.theme.obtainStyledAttributes(
                    attrs, R.styleable.phoenix_CountriesView, 0, 0
                )
            // Defaults to 0, so the init path always passes a non-null value and always adds one
            // decoration.
            val verticalSpace = attributes.getFloat(R.styleable.phoenix_CountriesView_vertical_space, 0.0F)
            setListLayout(verticalSpace = verticalSpace)
            PhoenixViewHelper.initView(this)
        } catch (exception: Exception) {
            Phoenix.exceptionListener?.let { it(exception) }
        } finally {
            attributes?.recycle()
            refreshView(this)
        }
    }

    /**
     * Every call resets the adapter's selectedItemPosition to -1 before the new items are passed
     * in, including the call made from Compose.
     */
    fun setList(items: List<CountryData>) {
        (this.adapter as CountriesViewAdapter).selectedItemPosition = -1
        (this.adapter as CountriesViewAdapter).setList(items)
    }

    fun setListLayout(verticalSpace: Float? = null) {
        // A null argument stays null and is passed unchanged as both top and bottom spacing;
        // otherwise the dp value is converted and truncated to whole pixels.
        val vertical = verticalSpace?.let { convertDpToPixel(it).toInt() }
        this.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        // Each call adds a new decoration, so after Compose, which calls this again after init,
        // the view carries two.
        this.addItemDecoration(
            SpacesItemDecoration(
                bottomSpacing = vertical,
                topSpacing = vertical
            )
        )
    }

    fun setListener(listener: CountriesViewListener) {
        (this.adapter as CountriesViewAdapter).setListener(listener)
    }

    companion object {
        @Composable
        fun Compose(
            modifier: Modifier = Modifier,
            adapter: CountriesViewAdapter,
            list: List<CountryData> = listOf(),
            verticalSpace: Float?,
        ) {
            AndroidView(
                modifier = modifier,
                factory = {
                    val view = CountriesView(context = it).apply {
                        // Replaces the adapter created in init, so the caller's instance receives
                        // the list and any later listener.
                        this.adapter = adapter
                        setList(items = list)
                        setListLayout(verticalSpace = verticalSpace)
                    }
                    view
                }
            )
        }
    }
}
