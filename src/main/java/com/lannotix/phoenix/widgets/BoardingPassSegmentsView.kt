/*
 * Shows flight segments in a vertically scrolling RecyclerView that works in XML layouts and in
 * Compose. The constructor installs a BoardingPassSegmentsAdapter. setList and setListener pass
 * their arguments to whatever adapter is current by casting it, so setting an adapter of another
 * type makes them throw ClassCastException.
 */
package com.lannotix.phoenix.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lannotix.phoenix.PhoenixViewHelper
import com.lannotix.phoenix.adapters.BoardingPassSegmentsAdapter

class BoardingPassSegmentsView(
    context: Context,
    attrs: AttributeSet? = null,
): RecyclerView(context, attrs) {

    init {
        tag = BoardingPassSegmentsView::class.java.simpleName
        val linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        layoutManager = linearLayoutManager
        adapter = BoardingPassSegmentsAdapter()
        // Runs last so the helper receives the view with its tag, layout manager and adapter
        // already set.
        PhoenixViewHelper.instance.initView(this)
    }

    fun setList(flightDataList: List<BoardingPassSegmentsAdapter.FlightData>?) {
        (adapter as BoardingPassSegmentsAdapter).setList(flightDataList)
    }

    fun setListener(boardingPassFlightListener: BoardingPassSegmentsAdapter.BoardingPassSegmentListener) {
        (adapter as BoardingPassSegmentsAdapter).setListener(boardingPassFlightListener)
    }

    companion object {
        @Composable
        fun Compose(
            modifier: Modifier = Modifier,
            adapter: BoardingPassSegmentsAdapter,
            list: List<BoardingPassSegmentsAdapter.FlightData>? = listOf()
        ) {
            AndroidView(
                factory = { context ->
                    BoardingPassSegmentsView(context).apply {
                        // Replaces the adapter created in init with the caller's adapter before
                        // setList runs, so the list goes to the passed adapter.
                        this.adapter = adapter
                        this.setList(list)
                    }
                },
                modifier = modifier
            )
        }
    }
}
