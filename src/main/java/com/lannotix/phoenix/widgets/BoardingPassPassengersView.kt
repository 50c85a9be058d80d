/*
 * Shows passengers as a vertical list with dividers in a RecyclerView. The adapter is a
 * BoardingPassPassengerAdapter created in init, and setList and setListener reach it by casting,
 * so adapter must stay of that type. The companion's Compose function swaps in an adapter supplied
 * by the caller before setting the list.
 */
package com.lannotix.phoenix.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lannotix.phoenix.PhoenixViewHelper
import com.lannotix.phoenix.adapters.BoardingPassPassengerAdapter
import com.lannotix.phoenix.adapters.BoardingPassPassengerAdapterListener

/**
 * A widget which shows a recyclerview of passengers
 *
 * Parameters:
 * - list            : sets the passengers of the list
 *                     (null / List<PassengerData>)
 */

class BoardingPassPassengersView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RecyclerView(context, attrs) {

    init {
        this.tag = BoardingPassPassengersView::class.java.simpleName

        // create the adapter of the recyclerview

        this.adapter = BoardingPassPassengerAdapter()

        // LinearLayoutManager defaults to vertical orientation, which matches the VERTICAL divider
        // added below.
        val llm = LinearLayoutManager(context)
        this.layoutManager = llm

        val dividerItemDecoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        this.addItemDecoration(dividerItemDecoration)

        PhoenixViewHelper.initView(this)
    }

    /**
     * Setter for list
     */
    fun setList(passengerName: List<PassengerData>?) {
        // A null list is ignored, so the adapter keeps the list it already had.
        passengerName?.let {
            (adapter as BoardingPassPassengerAdapter).setList(passengerName)
        }
    }

    /**
     * The cast fails unless adapter is still a BoardingPassPassengerAdapter.
     */
    fun setListener(adapterListener: BoardingPassPassengerAdapterListener) {
        (adapter as BoardingPassPassengerAdapter).setListener(adapterListener)
    }

    companion object {
        /**
         * Compose fun for passengers
         */
        @Composable
        fun Compose(
            modifier: Modifier = Modifier,
            adapter: BoardingPassPassengerAdapter,
            passengerList: List<PassengerData> = emptyList()
        ) {
            AndroidView(
                factory = { context ->
                    BoardingPassPassengersView(context).apply {
                        // Replaces the adapter made in init, so setList fills the caller's
                        // adapter, which the caller still holds a reference to.
                        this.adapter = adapter
                        setList(passengerList)
                    }
                },
                modifier = modifier
            )
        }
    }
}
