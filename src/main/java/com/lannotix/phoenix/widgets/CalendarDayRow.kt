/*
 * Lays out one calendar month as a grid: a column with one row per week, where each row splits its
 * width evenly among that week's days and the caller's dayContent lambda draws every day cell.
 * With a non-zero height, the column and its week rows share height by weight. With zero,
 * everything wraps its content. The ColumnScope passed in must belong to the parent column,
 * because the outer weight is applied against that scope.
 */
package com.lannotix.phoenix.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds

class CalendarDayRow(
    private val height: Int,
    private val scope: ColumnScope,
    private val month: DatePickerView.CalendarMonth,
    private val dayContent: @Composable BoxScope.(day: DatePickerView.CalendarDay) -> Unit,
) {
    @Composable operator fun invoke() {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .run {
                    // weight is only available inside a ColumnScope, so the parent's scope is
                    // borrowed here. The whole grid then takes its weighted share of the parent's
                    // height.
                    if (height != 0) with(scope) { weight(1f) }
                    else wrapContentHeight()
                },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // One row per week of the month
            for (week in month.weekDays) {
                Row(
                    modifier = Modifier.fillMaxWidth()
                        .run {
                            // This uses this column's own scope, so every week row gets an equal
                            // share of the grid's height. For example, a five-week month gives
                            // each row one fifth.
                            if (height != 0) weight(1f)
                            else wrapContentHeight()
                        },
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    // Each day of the week in a row
                    for (day in week) {
                        // Equal weight inside the row gives each day the same width, for example
                        // one seventh when the week holds seven days. Clipping keeps oversized day
                        // content from drawing into neighbouring cells.
                        Box(
                            modifier = Modifier
                                .weight(1f)
                                .clipToBounds(),
                            contentAlignment = Alignment.TopStart,
                        ) {
                            // dayContent is a BoxScope extension, so the cell's Box scope is
                            // passed as its receiver.
                            dayContent(this, day)
                        }
                    }
                }
            }
        }
    }
}
