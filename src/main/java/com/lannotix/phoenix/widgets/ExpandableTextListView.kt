/*
 * Hosts an ExpandableListView inside Compose through AndroidView and forwards row models and list
 * data to an ExpandableTextListViewAdapter. Each view installs its own adapter at construction,
 * and the Compose factory replaces it with the caller's adapter before pushing the child model,
 * the parent model and the lists into it. On recomposition, update does the same and then calls
 * notifyDataSetChanged so rows rebuild. The setter methods only store values in the adapter and
 * cast it to ExpandableTextListViewAdapter, so any other adapter type makes them throw
 * ClassCastException.
 */
package com.lannotix.phoenix.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.ExpandableListView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import java.util.HashMap

class ExpandableTextListView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
        ExpandableListView(context, attrs) {

    companion object {

        @Composable
        fun Compose(modifier: Modifier = Modifier, adapter: ExpandableTextListViewAdapter, modelChild: ExpandableListItem, modelParent: ExpandableListItem, list: List<String>?, dataList : HashMap<String, List<String>>?){
            // Keyed on all five inputs, so a new factory lambda is built only when one of them
            // changes.
            val factory = remember(adapter, modelChild, modelParent, list, dataList) {
                { context: Context ->
                    val view = ExpandableTextListView(context)
                    view.apply {
                        setAdapter(adapter)
                        setChildData(modelChild)
                        setParentData(modelParent)
                        setExpandableListTextView(list, dataList)
                    }
                    view
                }
            }
            // Replaces the adapter only when a different instance is passed, by identity; models
            // and lists are pushed again on every update.
            AndroidView(factory = factory, modifier = modifier, update = { view ->
                if (view.expandableListAdapter !== adapter) view.setAdapter(adapter)
                view.setChildData(modelChild)
                view.setParentData(modelParent)
                view.setExpandableListTextView(list, dataList)
                adapter.notifyDataSetChanged()
            })
        }
    }

    /**
     * Installs a default adapter so the casts in the setters succeed before any adapter is
     * supplied.
     */
    init {
        tag = "ExpandableTextListView"
        setAdapter(ExpandableTextListViewAdapter())
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Measure with a very large AT_MOST height so the list takes its full content height
        val doubleHeightMeasureSpec = MeasureSpec.makeMeasureSpec(
            (1 shl 29) - 1,
            MeasureSpec.AT_MOST
        )
        // The bound is 536,870,911 px, so the measured height becomes the total height of all
        // currently shown rows.
        super.onMeasure(widthMeasureSpec, doubleHeightMeasureSpec)
        val params = layoutParams
        // Stores the full content height in the layout params so later layout passes size the view
        // to it.
        params.height = measuredHeight
    }

    /**
     * Only stores the model in the adapter; rows pick it up the next time they are built.
     */
    fun setChildData(child : ExpandableListItem){
        (expandableListAdapter as ExpandableTextListViewAdapter).getChildView(child)
    }

    fun setParentData(group : ExpandableListItem){
        (expandableListAdapter as ExpandableTextListViewAdapter).getParentView(group)
    }

    fun setExpandableListTextView(
            parentList: List<String>?,
            childList: HashMap<String, List<String>>?
    ) {
        (expandableListAdapter as ExpandableTextListViewAdapter).setList(parentList, childList)
    }
}
