/*
 * Shows the groups of a FeatureDiscovery as a scrolling list, built from a FeatureDiscoveryAdapter
 * and a LinearLayoutManager. Construction installs the adapter, reads the listOrientation
 * attribute to pick the direction, and passes the view to PhoenixViewHelper. It then always
 * recycles the attributes and refreshes the view, even after an exception. setList and setListener
 * cast the adapter, so it must stay a FeatureDiscoveryAdapter.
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
import com.lannotix.phoenix.adapter.FeatureDiscoveryAdapter
import com.lannotix.phoenix.adapter.FeatureGroupAdapterListener
import com.lannotix.phoenix.extensions.refreshView
import com.lannotix.phoenix.models.FeatureDiscovery

/**
 * View class to display a list of features that can scroll in either VERTICAL or HORIZONTAL direction.
 */
class FeatureDiscoveryListView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RecyclerView(context, attrs) {
    enum class ListOrientation {
        HORIZONTAL,
        VERTICAL
    }

    init {
        tag = "FeatureDiscoveryListView"
        // The adapter is set before anything else, so the casts in setList and setListener
        // succeed.
        adapter = FeatureDiscoveryAdapter()
        var typedArray: TypedArray? = null

        try {
            typedArray = context.theme.obtainStyledAttributes(
                attrs, R.styleable.phoenix_FeatureDiscoveryRecyclerView, 0, 0
            )
            // mode
            val orientation = typedArray.getInt(R.styleable.phoenix_FeatureDiscoveryRecyclerView_listOrientation, -1).let {
                // The attribute value is an enum index: 0 gives HORIZONTAL, 1 gives VERTICAL, and
                // a missing attribute (-1) defaults to VERTICAL. A larger index throws and is
                // handled by the catch below.
                if (it >= 0) ListOrientation.values()[it] else ListOrientation.VERTICAL
            }

            when (orientation) {
                ListOrientation.VERTICAL -> setOrientation(ListOrientation.VERTICAL)
                ListOrientation.HORIZONTAL -> setOrientation(ListOrientation.HORIZONTAL)
            }

            PhoenixViewHelper.instance.initView(this)
        } catch (exception: Exception) {
            // Errors are only reported if an exception listener is set; otherwise they are
            // dropped.
            Phoenix.instance.exceptionListener?.invoke(exception)
        } finally {
            typedArray?.recycle()

            // refresh the view to apply its theme style
            this.refreshView()
        }
    }

    /**
     * Invoke this method to show the groups of [item] as the list
     */
    fun setList(item: FeatureDiscovery) {
        (adapter as FeatureDiscoveryAdapter).setList(group = item.group)
    }

    /**
     * Invoke this method to set an [featureGroupAdapterListener] to listen to click events of the list
     */
    fun setListener(featureGroupAdapterListener: FeatureGroupAdapterListener) {
        (adapter as FeatureDiscoveryAdapter).setListener(featureGroupAdapterListener)
    }

    fun setOrientation(orientation: ListOrientation) {
        // Passing the ordinal works because HORIZONTAL (0) and VERTICAL (1) equal
        // LinearLayoutManager's constants. Reordering the enum would swap the directions.
        layoutManager = object : LinearLayoutManager(context, orientation.ordinal, false) {
            override fun checkLayoutParams(lp: RecyclerView.LayoutParams): Boolean {
                // accept any layout params
                return true;
            }
        }
    }

    companion object {
        /**
         * @suppress
         */
        @Composable
        fun Compose(
            modifier: Modifier = Modifier,
            adapter: FeatureDiscoveryAdapter,
            items: FeatureDiscovery
        ) {
            AndroidView(
                factory = {context ->
                    FeatureDiscoveryListView(context).apply {
                        // The caller's adapter replaces the default one before setList, so the
                        // items go to it. The factory runs only when the view is created, so later
                        // changes to items are not pushed.
                        this.adapter = adapter
                        setList(items)
                    }
                },
                modifier = modifier
            )
        }
    }
}
