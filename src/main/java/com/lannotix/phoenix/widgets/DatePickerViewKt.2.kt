package com.lannotix.phoenix.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lannotix.phoenix.components.TextFieldView
import com.lannotix.phoenix.components.TextView
import com.lannotix.phoenix.models.ThemeRegistry
import com.lannotix.phoenix.models.color
import com.lannotix.phoenix.ui.LocalAALocale
import java.time.DayOfWeek

@Composable
private fun CalendarHeader(
    modifier: Modifier = Modifier,
    days: List<DayOfWeek>,
    dateSelection: DatePickerView.DateSelection,
    startHint: String? = null,
    endHint: String? = null,
    showWeekDays: Boolean,
    hideEndField: Boolean = false,
    dateFormat:String = "DD/MM/YYYY"
) {
    // With no date chosen, the field shows the format pattern itself (for example "DD/MM/YYYY") as
    // a placeholder.
    val startDisplay = dateSelection.startDate?.let {
        CalendarState.format(
            localDate = it,
            staticFormat = dateFormat
        )
    } ?: dateFormat
    val endDisplay = dateSelection.endDate?.let {
        CalendarState.format(
            localDate = it,
            staticFormat = dateFormat
        )
    } ?: dateFormat

    // remember has no key, so these hold only the first text; the LaunchedEffect below replaces
    // them whenever dateSelection changes.
    val startFieldState = remember { mutableStateOf(TextFieldValue(startDisplay)) }
    val endFieldState = remember { mutableStateOf(TextFieldValue(endDisplay)) }

    val dayAbbr = LocalAALocale.current.daysShortList()

    // Keeps the displayed dates in sync with the current selection
    LaunchedEffect(dateSelection){
        startFieldState.value = TextFieldValue(dateSelection?.startDate?.let {
            CalendarState.format(
                localDate = it,
                staticFormat = dateFormat
            )
        } ?: dateFormat)
        endFieldState.value = TextFieldValue(dateSelection?.endDate?.let {
            CalendarState.format(
                localDate = it,
                staticFormat = dateFormat
            )
        } ?: dateFormat)
    }


    Column(modifier = modifier.fillMaxWidth().background(color = ThemeRegistry.sys.colour.container_low.color())) {
        Row(
            modifier = Modifier.fillMaxWidth()
                .padding(ThemeRegistry.headerPadding().dp),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.spacedBy(ThemeRegistry.fieldSpacing().dp),
            content = {
                with(Modifier) {
                    // A field appears only when its hint is non-empty; weight 1f splits the row
                    // evenly when both are shown, and a lone field takes the full width.
                    if (!startHint.isNullOrEmpty()) {
                        Row(
                            modifier =
                                Modifier
                                    .fillMaxWidth()
                                    .weight(1f)
                        ) {
                            // The fields are read-only with an empty onValueChange, so their text
                            // changes only through the LaunchedEffect.
                            TextFieldView(
                                modifier = Modifier.fillMaxWidth(),
                                label = startHint,
                                textFieldState = startFieldState,
                                onValueChange = {
                                },
                                readOnly = true,
                            )
                        }
                    }
                    // hideEndField hides the end field even when endHint is set.
                    if (!endHint.isNullOrEmpty() && !hideEndField) {
                        Row(modifier = Modifier.weight(1f)) {
                            TextFieldView(
                                modifier = Modifier,
                                label = endHint,
                                textFieldState = endFieldState,
                                onValueChange = {
                                },
                                readOnly = true,
                            )
                        }
                    }
                }
            }
        )

        if (showWeekDays) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, end = 16.dp, bottom = 8.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Labels appear in the order of days, so a week starting on Sunday comes from the
                // caller's list, not from dayAbbr.
                days.forEach { day ->
                    val isSunday = day.displayText() == "Sun"
                    // Sunday is told apart by its displayText matching "Sun" and gets the
                    // secondary colour; every other day uses the normal text colour.
                    TextView(
                        modifier = Modifier.weight(1f),
                        text = dayAbbr[day.value - 1],
                        color = if (isSunday) ThemeRegistry.secondaryColor() else ThemeRegistry.sys.colour.text.color(),
                        style = ThemeRegistry.captionTextMediumStyle(),
                        textAlign = TextAlign.Center
                    )
                }
            }
        }

    }
}

@Composable
fun MonthHeader2(
    dayNames: List<DayOfWeek>,
    calendarMonth: DatePickerView.CalendarMonth,
    primaryColor: Color
) {
    Text(
        text = "${calendarMonth.month.name} ${calendarMonth.year}",
        style = ThemeRegistry.bodyTextMediumBodyLStyle().copy(fontSize = 40.sp, fontWeight = FontWeight.Companion.Bold),
        color = primaryColor,
        modifier = Modifier.padding(bottom = 8.dp)
    )
}
