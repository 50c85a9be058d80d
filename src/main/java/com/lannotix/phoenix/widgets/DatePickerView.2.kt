package com.lannotix.phoenix.widgets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import com.lannotix.phoenix.components.BottomSheetView
import com.lannotix.phoenix.components.IconView
import com.lannotix.phoenix.components.TextFieldView
import com.lannotix.phoenix.components.TextView
import com.lannotix.phoenix.models.ThemeRegistry
import app.util.CommonHelpers
import app.ui.lambdas.Helpers
import kotlinx.datetime.Clock
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

@OptIn(ExperimentalMaterial3Api::class)
@Composable
public fun DatePickerViewPreviewWrap() {
	// Remembered once, so it does not move past midnight while this stays composed.
	val today = remember {
		Clock.System.now()
			.toLocalDateTime(TimeZone.currentSystemDefault()).date
	}

	// Sample prices relative to today
	val prices = remember {
		// If the 25th equals one of the keys above, mapOf keeps this later value. After the 25th,
		// that day is past and cannot be tapped.
		mapOf(
			today to "RM100",
			today.plusDays(1) to "RM150",
			today.plusDays(3) to "RM250",
			today.plusDays(4) to "RM300",
			kotlinx.datetime.LocalDate(today.year, today.month, 25) to "RM 140"
		)
	}
	val showSheet = remember { mutableStateOf(false) }
	val depDate_mut = remember { mutableStateOf<TextFieldValue>(TextFieldValue("")) }
	var selection by remember { mutableStateOf(DatePickerView.DateSelection()) }
	val interactionSource = remember { MutableInteractionSource() }

	// The field is read-only, so a press release on the shared interaction source is what opens
	// the sheet. It is keyed on a remembered source, so one collector runs for the whole
	// composition.
	LaunchedEffect(interactionSource) {
		interactionSource.interactions.collect {
			when (it) {
				is PressInteraction.Release -> {
					showSheet.value = true
				}
			}
		}
	}

	Box(
		modifier = Modifier,
		contentAlignment = Alignment.Center,
	) {
		TextFieldView(
			value = depDate_mut,
			setValue = { _ -> },
			readOnly = true,
			placeHolderText = "Select Depart Date",
			interactionSource = interactionSource,
		)
	}
	if (showSheet.value) {
		// The sheet opens fully expanded, with no half-height stop.
		val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
		BottomSheetView(
			model = IconView.Model(
				icon = Helpers.closeIcon(),
				colorFilter = CommonHelpers.tintWithSecondary(
					ThemeRegistry,
					ColorFilter
				)
			),
			sheetState = sheetState,
			onDismissRequest = {
				showSheet.value = false
			},
			content = {
				DatePickerViewPreviewWrapContent(
					today = today,
					prices = prices,
					selection = selection,
					setSelection = {
						selection = it
					},
					showSheet = showSheet,
					depDate_mut = depDate_mut
				)
			}
		)
	}
}

@Composable
internal fun Day(
	calendarDay: DatePickerView.CalendarDay,
	today: LocalDate,
	selection: DatePickerView.DateSelection,
	prices: Map<LocalDate, String>? = null,
	maxDate: LocalDate? = null,
	colors: DatePickerView.Colors,
	onClick: (DatePickerView.CalendarDay) -> Unit,
) {
	// These defaults hold only if the highlight callback below never reports colors. The modifier
	// argument is built before the content lambda runs, so values reported there are already set
	// when the TextViews read them.
	var dateColor = ThemeRegistry.sys.`var`.disabled_content
	var priceColor = colors.defaultPriceColor

	val boxSize = Modifier
		.fillMaxWidth(1f)
		.aspectRatio(1f)

	// Only in-month days from today onward are tappable; past days and days shown from
	// neighbouring months are not.
	val isClickable = calendarDay.position == DatePickerView.DayPosition.MonthDate &&
			calendarDay.date >= today

	Box(
		modifier = boxSize
			.clickable(
				enabled = isClickable,
				onClick = { onClick(calendarDay) },
			)
			.padding(horizontal = 0.dp, vertical = 0.5.dp)
			.let { base ->
				// The highlight reports the text colors to use for this day
				backgroundHighlight(
					base,
					calendarDay,
					today,
					selection,
					maxDate,
					colors,
				) { dc, pc ->
					dateColor = dc; priceColor = pc
				}
			},
		contentAlignment = Alignment.Center,
	) {
		Column(
			verticalArrangement = Arrangement.Center,
			horizontalAlignment = Alignment.CenterHorizontally,
		) {
			val textStyle = Helpers.bodyMediumTextStyle(ThemeRegistry)
			TextView(
				text = calendarDay.date.dayOfMonth.toString(),
				textStyle = textStyle,
				color = dateColor,
				maxLines = 1,
			)
			if (prices != null) {
				// Days missing from the map show "-"; with a null map the price row is left out
				// entirely.
				val priceText = prices[calendarDay.date] ?: "-"
				TextView(
					text = priceText,
					textStyle = com.lannotix.phoenix.textStyle(ThemeRegistry.sys.typescale.caption_text_small),
					color = priceColor,
					maxLines = 1,
				)
			}
		}
	}
}
