package com.lannotix.phoenix.components

import android.content.res.Configuration
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.core.EaseIn
import androidx.compose.animation.core.EaseOut
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideIn
import androidx.compose.animation.slideOut
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.gestures.rememberScrollableState
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.text.BasicText
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.ArrowDropUp
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import com.lannotix.common.models.DateTimeFormat
import com.lannotix.phoenix.ui.AirAsiaTheme
import com.lannotix.phoenix.ui.LocalAALocale
import java.util.Calendar
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime

@Preview(showSystemUi = true)
@Composable
fun DateTimeFieldViewPreview() {
    // The preview date is two days after today in the device's default calendar.
    val cal = Calendar.getInstance()
    cal.add(Calendar.DATE, 2)
    val startDate: LocalDate = cal.time.toKotlinLocalDate()
    // The start is noon on that day, and the allowed window is 00:00 to 23:59 of the same day.
    val model = DateTimeFieldView.DateTimeModel(
        DateTimeFormat(LocalDateTime(startDate, LocalTime(12, 0))), null, LocalDateTime(startDate, LocalTime(0, 0)),
        LocalDateTime(startDate, LocalTime(23, 59))
    )

    val cf = remember {
        mutableStateOf(
            TextFieldValue(
                text = startDate.toFormatedDate()[DateFormatKind.DATE_FORMAT_WICKET],
                selection = TextRange(0)

            )
        )
    }
    val tf = remember {
        mutableStateOf(
            TextFieldValue(
                text = model.startDateTime.toFormattedTime(),
                selection = TextRange(0)

            )
        )
    }
    val df = remember {
        mutableStateOf(
            TextFieldValue(
                text = model.startDateTime.toString(),
                selection = TextRange(0)
            )
        )
    }
    // Shared by all three fields as their format state, starting at the model's start time.
    val format = remember { mutableStateOf(model.startDateTime) }
    // Shared by all three fields and the picker. The last callback to run decides its value.
    val eer = remember { mutableStateOf(false) }
    // Landscape passes a width factor of 6 and portrait passes 3.
    val count = if (LocalContext.current.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE)
        6
    else
        3
    AirAsiaTheme {
        Box(
            modifier = Modifier
        ) {
            Column {
                // An empty formatted result sets eer and leaves cf unchanged. A non-empty result
                // replaces the text with the cursor at 0 and clears eer.
                DateInputTextField(dateTimeModel = model, text = cf, onTextChange = { dateTime, formated ->
                    if (formated.isEmpty()) {
                        eer.value = true
                    } else {
                        cf.value = TextFieldValue(
                            formated,
                            TextRange(0)
                        )
                        eer.value = false
                    }
                }, format = format, widthFactor = count)
                // Same rule for the time field: an empty result sets eer, and a non-empty one
                // replaces tf and clears eer.
                TimeInputTextField(dateTimeModel = model, text = tf, onTextChange = { _, formatted ->
                    if (formatted.isEmpty()) {
                        eer.value = true
                    } else {
                        tf.value = TextFieldValue(
                            formatted,
                            TextRange(0)
                        )
                        eer.value = false
                    }
                }, format = format, widthFactor = count)
                // Same rule for the combined field, writing to df.
                DateTimeInputTextField(dateTimeModel = model, text = df, onTextChange = { dateTime, formatted ->
                    if (formatted.isEmpty()) {
                        eer.value = true
                    } else {
                        df.value = TextFieldValue(
                            formatted,
                            TextRange(0)
                        )
                        eer.value = false
                    }
                }, format = format, widthFactor = count)
                // eer doubles as the picker's expanded state, so a field error also sets it.
                DateTimePicker(
                    width = DpSize(LocalConfiguration.current.screenWidthDp.dp, 200.dp),
                    dateTimeFieldModel =
                    DateTimeFieldView.DateTimeFieldModel(
                        yearRange = 1921..2020, dateError = "Invalid Date",
                        selectorProperties = DateTimeFieldView.DateTimeHelper.selectorProperties()
                    ),
                    model = model,
                    monthNames = arrayOf("Jan", "Fab", "Mar", "Apri", "May", "June", "July", "Aug", "Sep", "Oct", "Nov", "Dec"),
                    expanded = eer
                )

            }
        }
    }
}

@Composable
internal fun DatePicker(
    modifier: Modifier = Modifier,
    monthNames: Array<String>?,
    width: DpSize,
    dateTimeFieldModel: DateTimeFieldView.DateTimeFieldModel,
    date: LocalDate,
    selectorProperties: DateTimeFieldView.SelectorProperties = DateTimeFieldView.DateTimeHelper.selectorProperties(),
    expanded: MutableState<Boolean>,
    onDateChanged: (DateTimeFieldView.SnappedDate) -> Unit
) {
    // A null monthNames becomes an empty array. Kept without a key, so later arrays are ignored.
    val gameMonths =
        remember { monthNames ?: arrayOf() }
    val yearRange = 1930..2000

    var selectedMonth by remember { mutableStateOf((1..12).random()) }

    // The callback turns a position into a year by offset from the range start, so item 5 reports
    // "1935".
    LazyGrid(
        modifier = modifier,
        itemSize = width,
        list = yearRange.toList(),
        border = dateTimeFieldModel.selectorProperties.border(),
        shape = dateTimeFieldModel.selectorProperties.shape().value,
        defaultText = "Year",
        expanded = { expanded.value = it },
        suggestionList = { item ->
            selectedMonth = item
            onDateChanged(
                DateTimeFieldView.SnappedDate(
                    (yearRange.first + item).toString()
                )
            )
        },
        borderStroke = dateTimeFieldModel.selectorProperties.borderStroke(),
        selectorProperties = selectorProperties
    )
    // item must be a valid index into gameMonths. An empty month array gives an empty list here.
    LazyGrid(
        modifier = modifier,
        itemSize = width,
        list = gameMonths.toList(),
        border = dateTimeFieldModel.selectorProperties.border(),
        shape = dateTimeFieldModel.selectorProperties.shape().value,
        defaultText = "Month",
        expanded = { expanded.value = it },
        suggestionList = { item ->
            onDateChanged(DateTimeFieldView.SnappedDate(
                month = gameMonths[item]
            ))
        },
        borderStroke = dateTimeFieldModel.selectorProperties.borderStroke(),
        selectorProperties = selectorProperties
    )
    LazyGrid(
        modifier = modifier,
        itemSize = width,
        list = gameMonths.toList(),
        border = dateTimeFieldModel.selectorProperties.border(),
        shape = dateTimeFieldModel.selectorProperties.shape().value,
        defaultText = "Month",
        expanded = { expanded.value = it },
        suggestionList = { item ->
            onDateChanged(
                DateTimeFieldView.SnappedDate(
                    month = gameMonths[item],
                )
            )
        },
        borderStroke = dateTimeFieldModel.selectorProperties.borderStroke(),
        selectorProperties = selectorProperties
    )

}

@OptIn(ExperimentalAnimationApi::class)
@Composable
internal fun TimePicker(
    modifier: Modifier = Modifier,
    timeModel: DateTimeFieldView.TimeModel,
    dateTimeFieldModel: DateTimeFieldView.DateTimeFieldModel,
    width: DpSize,
    selectorProperties: DateTimeFieldView.SelectorProperties = DateTimeFieldView.DateTimeHelper.selectorProperties(),
    expanded: MutableState<Boolean>,
    onTimeChanged: (DateTimeFieldView.SnappedTime, DateTimeFieldView.TimeFormat) -> Unit
) {
    val hour: @Composable () -> Unit = {
        if (timeModel.timeFormat == DateTimeFieldView.TimeFormat.HOUR_FORMAT_24) {
            FieldSnappyList(
                initialIndex = timeModel.fieldSelected.toList().indexOf(timeModel.time.hour),
                list = timeModel.fieldSelected.toList(),
                onValueChange = {
                    onTimeChanged(
                        DateTimeFieldView.SnappedTime(
                            hour = timeModel.fieldSelected.toList()[it].toDouble(),
                            minute = -1.0,
                        ), DateTimeFieldView.TimeFormat.HOUR_FORMAT_24
                    )
                },
                model = timeModel.comLimit[DateTimeFieldView.HOUR_FORMAT]
            )
        } else {
            // indexOf gives -1 when the current hour is not in fieldSelected. In that case the
            // list starts on its first entry.
            FieldSnappyList(
                initialIndex = if (timeModel.fieldSelected.toList()
                        .indexOf(timeModel.time.hour) == -1
                ) {
                    0
                } else timeModel.fieldSelected.toList().indexOf(timeModel.time.hour),
                list = timeModel.fieldSelected.toList(),
                onValueChange = {
                    onTimeChanged(
                        DateTimeFieldView.SnappedTime(
                            hour = timeModel.fieldSelected.toList()[it].toDouble(),
                            minute = -1.0,
                        ), DateTimeFieldView.TimeFormat.HOUR_FORMAT_12
                    )
                },
                model = timeModel.comLimit[DateTimeFieldView.HOUR_FORMAT]
            )
        }
    }
    val minute: @Composable () -> Unit = {
        if (timeModel.timeFormat == DateTimeFieldView.TimeFormat.HOUR_FORMAT_24) {
            // incrementFactor must be positive, because a step of 0 throws and 10 / 0 divides by
            // zero. With a factor of 5 the list is 0, 5, …, 55 and index 2 starts on minute 10.
            FieldSnappyList(
                initialIndex = 10 / timeModel.incrementFactor,
                list = (0..59 step timeModel.incrementFactor).toList(),
                onValueChange = {
                    onTimeChanged(
                        DateTimeFieldView.SnappedTime(
                            hour = -1.0,
                            minute = it.toDouble(),
                        ), DateTimeFieldView.TimeFormat.HOUR_FORMAT_24
                    )
                },
                model = timeModel.comLimit[DateTimeFieldView.MINUTE_FORMAT]
            )
        } else {
            // Starts on the second entry, which is minute 5 when the factor is 5.
            FieldSnappyList(
                initialIndex = 1,
                list = (0..59 step timeModel.incrementFactor).toList(),
                onValueChange = {
                    onTimeChanged(
                        DateTimeFieldView.SnappedTime(
                            hour = -1.0,
                            minute = it.toDouble(),
                        ), DateTimeFieldView.TimeFormat.HOUR_FORMAT_12
                    )
                },
                model = timeModel.comLimit[DateTimeFieldView.MINUTE_FORMAT]
            )
        }
    }
    val state = rememberLazyListState()
    // Column order is hour, separator, minute, then the optional AM/PM column.
    LazyRow(state = state) {
        item {
            hour()
        }
        item {
            BasicText(
                text = ":",
                style = TextStyle(fontWeight = FontWeight.W900),
                modifier = Modifier.padding(horizontal = 4.dp)
            )
        }
        item {
            minute()
        }
        // The AM/PM column exists only in 12-hour format. Its callback sends -1 for both hour and
        // minute, so the selected time keeps both parts.
        if (timeModel.timeFormat == DateTimeFieldView.TimeFormat.HOUR_FORMAT_12)
            item {
                // Starts on AM only when amPmClassification equals HOUR_AM_FORMAT. Any other value
                // starts on PM.
                FieldSnappyList(
                    initialIndex = if (dateTimeFieldModel.amPmClassification == DateTimeFieldView.HOUR_AM_FORMAT) 0 else 1,
                    list = (listOf<String>(DateTimeFieldView.HOUR_AM_FORMAT, DateTimeFieldView.HOUR_PM_FORMAT)).toList(),
                    onValueChange = {
                        onTimeChanged(
                            DateTimeFieldView.SnappedTime(
                                hour = -1.0,
                                minute = -1.0
                            ), DateTimeFieldView.TimeFormat.HOUR_FORMAT_24
                        )
                    }
                )
            }
    }


}

@OptIn(ExperimentalAnimationApi::class)
@Composable
internal fun LazyGrid(
    modifier: Modifier = Modifier,
    list: List<Any>,
    itemSize: DpSize,
    shape: Shape,
    border: Color,
    borderStroke: Dp,
    defaultText: String,
    selectorProperties: DateTimeFieldView.SelectorProperties,
    suggestionList: (Int) -> Unit,
    expanded: (Boolean) -> Unit
) {
    // Starts false whatever the list size. Only the arrow button and an item click change it.
    val gameProviderList = remember {
        mutableStateOf(
            if (list.size == listWithAllProviders.size)
                false
            else
                false
        )
    }
    //region Top Text Update

    val text = remember(defaultText) {
        // Keyed on defaultText, so the header goes back to the default label whenever that text
        // changes.
        mutableStateOf(defaultText)
    }

    //endregion

    AnimatedVisibility(
        visible = false,
        enter = slideIn(
            initialOffset = { listSize -> IntOffset(list.size, listSize.height) },
            animationSpec = tween(500, easing = EaseIn)
        ),

        exit = slideOut(
            targetOffset = { listSize -> IntOffset(list.size, listSize.height * listSize.height) },
            animationSpec = tween(500, easing = EaseOut)
        )
    ) {
        // Any tap on the box reports expanded = true through the callback.
        Box(modifier = modifier
            .background(border)
            .clip(shape)
            .clickable { expanded(true) }) {
            Column {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp)
                ) {
                    BasicText(
                        modifier = Modifier.weight(1f),
                        text = text.value,
                        style = TextStyle(fontWeight = FontWeight.W900)
                    )
                    // Toggles the arrow state. The arrow points up while the flag is true.
                    IconButton(onClick = {
                        gameProviderList.value = gameProviderList.value.not()
                    }) {
                        Icon(
                            imageVector = if (gameProviderList.value)
                                Icons.Filled.ArrowDropUp
                            else
                                Icons.Filled.ArrowDropDown,
                            contentDescription = ""
                        )
                    }
                }
                BoxWithConstraints(
                    modifier = Modifier,
                ) {
                    Row(
                        modifier = Modifier.scrollable(
                            state = rememberScrollableState {
                                // The scroll delta in pixels is truncated to Int and passed as if
                                // it were an index.
                                suggestionList(it.toInt())
                                text.value = list.indexOf(it.toInt()).toString()
                                suggestionList(it.toInt())
                                // Returning the whole delta tells scrollable it was fully
                                // consumed, so nothing reaches a parent scroller.
                                it
                            }, orientation = Orientation.Horizontal, flingBehavior = ScrollableDefaults.flingBehavior()
                        )
                            .clip(shape)
                            .border(
                                BorderStroke(borderStroke, border),
                                shape = shape
                            )
                    ) {
                        // Each item is a fixed itemSize.width wide, so the row width grows with
                        // the list size.
                        list.forEachIndexed { index, item ->
                            Box(
                                modifier = Modifier
                                    .width(itemSize.width)
                            ) {
                                suggestionList(index)
                                Box(
                                    modifier = Modifier
                                        .clickable {
                                            // A click shows the item's text in the header, reports
                                            // its index and collapses the arrow state.
                                            text.value = item.toString()
                                            suggestionList(index)
                                            gameProviderList.value = false
                                        }
                                        .align(Alignment.CenterStart)
                                        .padding(16.dp)
                                        .fillMaxWidth(),
                                    contentAlignment = Alignment.Center
                                ) {
                                    BasicText(
                                        text = item.toString(),
                                        style = TextStyle(fontWeight = FontWeight.W900),
                                        color = {
                                            Color.Cyan
                                        }
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}

@Composable
fun DateTimePicker(
    modifier: Modifier = Modifier,
    model: DateTimeFieldView.DateTimeModel = DateTimeFieldView.DateTimeModel(),
    yearRange: IntRange? = 1922..2122,
    monthNames: Array<String>? = LocalAALocale.current.monthsShortList().toTypedArray(),
    width: DpSize = DpSize(LocalConfiguration.current.screenWidthDp.dp, 128.dp),
    dateTimeFieldModel: DateTimeFieldView.DateTimeFieldModel,
    selectorProperties: DateTimeFieldView.SelectorProperties = DateTimeFieldView.DateTimeHelper.selectorProperties(),
    expanded: MutableState<Boolean> = mutableStateOf(false),
    indexResolver: ((DateTimeFieldView.SnappedDateTime) -> Int)? = remember {
        { _: DateTimeFieldView.SnappedDateTime -> -1 }
    }
) {
    // Kept without a key, so a new model does not reset the selection. Date and time callbacks
    // both read and replace this value.
    var selectedTime by remember { mutableStateOf(model.startDateTime) }

    // A null yearRange gives an empty list, so no resolver index falls inside it and the year
    // stays unchanged. The default resolver returns -1, which has the same effect.
    val yearsRange = yearRange?.map { it.toString() } ?: emptyList()
    // Drawn before the Row, so this centred 36dp band sits behind the picker columns.
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        Surface(
            modifier = Modifier
                .size(width.width, 36.dp),
            shape = selectorProperties.shape().value,
            color = selectorProperties.color().value
        ) {
        }
        Row {
            val dateModel = dateTimeFieldModel.dateModel.copy(error = null)
            DatePicker(
                monthNames = monthNames,
                dateTimeFieldModel = dateTimeFieldModel.copy(dateModel = dateModel),
                date = model.startDateTime.date,
                width = DpSize(width.width * 2 / 5, width.height),
                selectorProperties = DateTimeFieldView.DateTimeHelper.selectorProperties(),
                expanded = expanded,
                onDateChanged = { snappedDate ->
                    // the resolver maps the snapped date to an index in the year list
                    val yearIndex = indexResolver?.invoke(snappedDate) ?: -1
                    if (yearIndex in yearsRange.indices) {
                        // Only the year changes here. Month and day always come from
                        // model.startDateTime, not from earlier picks. LocalDate throws if that
                        // day does not exist in the chosen year, for example 29 February with
                        // 2023.
                        selectedTime = LocalDateTime(
                            LocalDate(
                                yearsRange[yearIndex].toInt(),
                                model.startDateTime.month,
                                model.startDateTime.dayOfMonth
                            ),
                            selectedTime.time
                        )
                    }
                }
            )
            // Kept without a key, so the time picker keeps the first start time even if model
            // later changes.
            val startTime = remember { model.startDateTime.time }
            // The snapped time is clamped into model.minDateTime..model.maxDateTime, so a pick
            // outside the window lands on the nearest bound. coerceIn throws if min is after max.
            TimePicker(
                timeModel = DateTimeFieldView.TimeModel(
                    startTime,
                    model.minDateTime.time,
                    model.maxDateTime.time,
                    model.timeFormat
                ),
                dateTimeFieldModel = dateTimeFieldModel,
                width = DpSize(width.width * 2 / 6, width.height),
                selectorProperties = DateTimeFieldView.DateTimeHelper.selectorProperties(),
                expanded = expanded,
                onTimeChanged = { snappedTime, _ ->
                    // a negative hour or minute means that part was not snapped
                    selectedTime = LocalDateTime(
                        selectedTime.date,
                        LocalTime(
                            if (snappedTime.hour < 0) selectedTime.hour else snappedTime.hour.toInt(),
                            if (snappedTime.minute < 0) selectedTime.minute else snappedTime.minute.toInt()
                        )
                    ).coerceIn(model.minDateTime, model.maxDateTime)
                    indexResolver?.invoke(snappedTime)
                }
            )
        }
    }
}


/**
 * Has one entry. LazyGrid compares a list's size against it.
 */
internal val listWithAllProviders = listOf("all")
