/*
 * Renders a single month as a column with an optional header, a body and an optional footer,
 * stacked top to bottom. Width and height are sized either against a plain container or, when
 * there is none, against the lazy list's parent through LazyItemScope. The height code picks the
 * sizing: 1 fills the available height, 2 fills the fraction given by peek, and any other value
 * wraps content. The body receives the month plus a week-grid composable built from
 * CalendarDayRow, and it places that grid wherever it chooses.
 */
package com.lannotix.phoenix.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

class CalendarMonthContent(
    private val hasContainer: Boolean,
    private val thisItems: LazyItemScope,
    private val height: Int,
    private val peek: Float,
    private val monthHeader: (@Composable (ColumnScope.(month: DatePickerView.CalendarMonth) -> Unit)?),
    private val month: DatePickerView.CalendarMonth,
    val monthBody: (@Composable ColumnScope.(DatePickerView.CalendarMonth, weekRow: @Composable () -> Unit) -> Unit)?,
    val monthFooter: (@Composable (ColumnScope.(month: DatePickerView.CalendarMonth) -> Unit)?),
    private val dayContent: @Composable BoxScope.(day: DatePickerView.CalendarDay) -> Unit,
) {
    @Composable
    operator fun invoke() {
        // fillParentMaxWidth and fillParentMaxHeight exist only in LazyItemScope. That is why the
        // with(thisItems) blocks are used when hasContainer is false.
        Column(
            modifier = Modifier
                .then(
                    if (hasContainer)
                        Modifier.fillMaxWidth()
                    else
                        with(thisItems) { Modifier.fillParentMaxWidth() }
                )
                .then(
                    when (height) {
                        1 -> {
                            if (hasContainer)
                                Modifier.fillMaxHeight()
                            else
                                with(thisItems) { Modifier.fillParentMaxHeight() }
                        }

                        // peek is a height fraction. For example, 0.8 makes the month column 80%
                        // of the available height.
                        2 -> {
                            if (hasContainer)
                                Modifier.fillMaxHeight(peek)
                            else
                                with(thisItems) { Modifier.fillParentMaxHeight(peek) }
                        }

                        else -> Modifier.wrapContentHeight()
                    }
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The header and footer are skipped when null, which leaves only the body.
            if (monthHeader != null) monthHeader(month)
            // Inside the weekRow lambda, this resolves to the ColumnScope of the Column above,
            // which CalendarDayRow needs for its weight. Heights 1 and 2 are non-zero, so the
            // weeks then spread over the sized column. With 0, the grid wraps instead.
            monthBody.or(defaultMonthBody)(
                month
            ) {
                /**
                 * Calendar Monthly display in grid row and column.
                 */
                CalendarDayRow(
                    height,
                    this,
                    month,
                    dayContent
                )()
            }
            if (monthFooter != null) monthFooter(month)
        }
    }
}
