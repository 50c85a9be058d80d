/*
 * A RecyclerView set up with a LinearLayoutManager and a GalmeRoHomepageAdapter, whose item
 * spacing comes from four XML dimension attributes. The spacing values pass through
 * convertDpToPixel, are truncated to Int and are added as a SpacesItemDecoration. setList and
 * setListener hand their arguments to the adapter. Exceptions during attribute reading go to
 * Phoenix.exceptionListener, and the finally block recycles the attributes and refreshes the view.
 */
package com.lannotix.phoenix.pages

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lannotix.phoenix.Phoenix
import com.lannotix.phoenix.PhoenixViewHelper
import com.lannotix.phoenix.R
import com.lannotix.phoenix.adapters.GalmeRoHomepageAdapter
import com.lannotix.phoenix.adapters.GalmeRoHomepageListener
import com.lannotix.phoenix.extensions.convertDpToPixel
import com.lannotix.phoenix.extensions.refreshView
import com.lannotix.phoenix.utils.SpacesItemDecoration

class GalmeRoHomepageView constructor(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs) {

    init {
        tag = "GalmeRoHomepageView"

        // Set before the try block, so the layout manager and adapter exist even if reading
        // attributes throws.
        layoutManager = LinearLayoutManager(context)
        adapter = GalmeRoHomepageAdapter()

        var attributes: TypedArray? = null
        try {
            attributes = context.theme.obtainStyledAttributes(attrs, R.styleable.phoenix_GalmeRoHomepageView, 0, 0)

            val left = attributes.getDimension(R.styleable.phoenix_GalmeRoHomepageView_galmeRoHomepageLeftSpacing, 0f)
            val right = attributes.getDimension(R.styleable.phoenix_GalmeRoHomepageView_galmeRoHomepageRightSpacing, 0f)
            val top = attributes.getDimension(R.styleable.phoenix_GalmeRoHomepageView_galmeRoHomepageTopSpacing, 0f)
            // Left, right and top fall back to 0f when absent, bottom to 34f.
            val bottom = attributes.getDimension(R.styleable.phoenix_GalmeRoHomepageView_galmeRoHomepageBottomSpacing, 34f)

            setItemSpacing(this.convertDpToPixel(left).toInt(), this.convertDpToPixel(right).toInt(), this.convertDpToPixel(top).toInt(), this.convertDpToPixel(bottom).toInt())

            PhoenixViewHelper.initView(this)
        } catch (exception: Exception) {
            Phoenix.exceptionListener?.invoke(exception)
        } finally {
            attributes?.recycle()
            refreshView(this)
        }
    }

    /**
     * addItemDecoration adds another decoration each time rather than replacing one, so calling
     * this again adds its offsets on top of the ones from init.
     */
    fun setItemSpacing(left: Int, right: Int, top: Int, bottom: Int) {
        addItemDecoration(SpacesItemDecoration(left, right, top, bottom))
    }

    /**
     * The cast relies on the adapter set in init; assigning a different adapter type would make
     * this and setListener throw ClassCastException.
     */
    fun setList(data: List<Model>) {
        (adapter as GalmeRoHomepageAdapter).setList(data)
    }

    fun setListener(galmeRoHomepageListener: GalmeRoHomepageListener) {
        (adapter as GalmeRoHomepageAdapter).setListener(galmeRoHomepageListener)
    }
}
