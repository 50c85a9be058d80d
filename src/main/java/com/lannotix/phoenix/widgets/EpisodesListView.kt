/*
 * Builds a vertical RecyclerView of episode items. The init block reads spacing from XML
 * attributes, installs an EpisodeListAdapter and a linear layout manager, and adds a spacing
 * decoration. setList and setListener pass their arguments to the current adapter after casting it
 * to EpisodeListAdapter. Compose wraps the view for Jetpack Compose, swapping in a caller-supplied
 * adapter and applying a Model's list and spacing.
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
import com.lannotix.phoenix.adapters.EpisodeListAdapter
import com.lannotix.phoenix.adapters.EpisodeListViewListener
import com.lannotix.phoenix.extensions.convertDpToPixel
import com.lannotix.phoenix.extensions.refreshView
import com.lannotix.phoenix.utils.SpacesItemDecoration

/**
 * A view that renders list of [EpisodeView]s using [EpisodeListAdapter]
 */
class EpisodesListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RecyclerView(context, attrs) {

    /**
     * Any exception during setup goes to Phoenix.exceptionListener instead of propagating, and the
     * finally block recycles the typed array and refreshes the view whether or not setup
     * succeeded.
     */
    init {
        tag = "EpisodesListView"

        var typedArray: TypedArray? = null
        try {
            typedArray = context.theme
                .obtainStyledAttributes(attrs, R.styleable.phoenix_EpisodesListView, 0, 0)
            val horizontalSpacing = typedArray.getDimension(R.styleable.phoenix_EpisodesListView_vertical_space, 0f)
            val verticalSpacing = typedArray.getDimension(R.styleable.phoenix_EpisodesListView_vertical_space, 0f)

            // The adapter is installed here so that setList and setListener can cast it later.
            adapter = EpisodeListAdapter()
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            setLayout(
                verticalSpace = verticalSpacing,
                horizontalSpace = horizontalSpacing
            )

            PhoenixViewHelper.initView(this)
        } catch (ex: Exception) {
            Phoenix.exceptionListener?.invoke(ex)
        } finally {
            typedArray?.recycle()
            refreshView(this)
        }
    }

    fun setLayout(verticalSpace: Float?, horizontalSpace: Float?) {
        // A null space stays null in the decoration, while a given value is treated as dp and
        // converted to whole pixels.
        val hSpacing = horizontalSpace?.let { convertDpToPixel(it).toInt() }
        val vSpacing = verticalSpace?.let { convertDpToPixel(it).toInt() }
        // Each call adds one more decoration on top of any already added rather than replacing
        // them.
        addItemDecoration(SpacesItemDecoration(hSpacing, hSpacing, vSpacing, vSpacing))
    }

    /**
     * Throws ClassCastException if the adapter has been replaced by one that is not an
     * EpisodeListAdapter.
     */
    fun setList(list: List<EpisodeView.Model>) {
        (adapter as EpisodeListAdapter).setList(list)
    }

    fun setListener(listener: EpisodeListViewListener) {
        (adapter as EpisodeListAdapter).setListener(listener)
    }

    companion object {
        @Composable
        fun Compose(
            modifier: Modifier = Modifier,
            adapter: EpisodeListAdapter,
            model: Model
        ) {
            AndroidView(
                factory = { context ->
                    EpisodesListView(context).apply {
                        // The supplied adapter replaces the one created in init before setList
                        // runs, so the list reaches the supplied adapter. The factory runs once,
                        // so later Model changes are not applied.
                        this.adapter = adapter
                        setList(model.list)
                        setLayout(model.verticalSpace, model.horizontalSpace)
                    }
                },
                modifier = modifier
            )
        }
    }

    data class Model(
        val list: List<EpisodeView.Model> = emptyList(),
        val verticalSpace: Float?,
        val horizontalSpace: Float?,
    )


}
