package calendar

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import androidx.compose.material.Text
import app.theme.LocalPalette
import app.theme.LocalTypography
import theme.Spacing
import selection.DaySelectionSource
import `j$`.time.LocalDate
import `j$`.time.YearMonth
import `j$`.time.format.DateTimeFormatter

val dayMarkerSize = 30f

@Composable
fun CalendarMonth(
    state: DateRangeState,
    properties: CalendarProperties,
    monthData: MonthData,
    isDayEnabled: (LocalDate) -> Boolean,
    selectionSource: DaySelectionSource,
) {
    Column {
        CalendarMonthTitle(
            month = monthData.month,
            formatter = properties.monthHeaderFormatter
        )

        CalendarMonthGrid(
            monthData,
            state.startDate,
            state.endDate,
            onDateSelected = state::selectInternalDate,
            isDayEnabled,
            selectionSource
        )
    }
}

@Composable
fun CalendarMonthGrid(
    monthData: MonthData,
    startDate: LocalDate?,
    endDate: LocalDate?,
    onDateSelected: (LocalDate) -> Unit,
    isDayEnabled: (LocalDate) -> Boolean,
    selectionSource: DaySelectionSource,
) {
    var daySelection by remember { mutableStateOf<DaySelection?>(null) }
    val isDaySelected: (LocalDate) -> Boolean = remember(daySelection) {
        { date -> daySelection?.contains(date) == true }
    }

    // Reload the selection whenever the source or the shown month changes
    LaunchedEffect(selectionSource, monthData.month) {
        daySelection = selectionSource.load(monthData)
    }

    Column(
        modifier = Modifier.fillMaxWidth()
    ) {
        monthData.weekData.forEach { weekData ->
            Row(modifier = Modifier.fillMaxWidth()) {
                weekData.forEach { dayData ->
                    if (dayData.isInMonth) {
                        val dayType = dayData.date.let {
                            if (it == startDate || it == endDate) {
                                FormFieldValue.SELECTED
                            } else if (it == LocalDate.now()) {
                                FormFieldValue.TODAY
                            } else {
                                FormFieldValue.NONE
                            }
                        }
                        val rangeType = if (startDate != null && endDate != null && startDate != endDate) {
                            dayData.date.let {
                                if (startDate == it) {
                                    RangeType.START
                                } else if (endDate == it) {
                                    RangeType.END
                                } else if (it > startDate && it < endDate) {
                                    RangeType.CENTER
                                } else {
                                    RangeType.NONE
                                }
                            }
                        } else RangeType.NONE

                        MonthDay(
                            day = dayData.date.dayOfMonth,
                            dayType = dayType,
                            rangeType = rangeType,
                            isSelected = isDaySelected(dayData.date),
                            isEnabled = isDayEnabled(dayData.date)
                        ) {
                            onDateSelected(dayData.date)
                        }
                    } else {
                        PlaceholderMonthDay()
                    }
                }
            }
        }
    }
}

@Composable
fun CalendarMonthTitle(
    month: YearMonth,
    formatter: DateTimeFormatter,
) {
    val title = remember(month, formatter) { month.format(formatter) }
    val style = LocalTypography.current.subtitleSemiBold

    Text(
        text = title,
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                top = Spacing.titleTop,
                bottom = Spacing.titleBottom,
            ),
        style = style,
    )
}

@Composable
fun RowScope.MonthDay(
    day: Int,
    dayType: FormFieldValue,
    rangeType: RangeType,
    isSelected: Boolean,
    isEnabled: Boolean,
    onClick: () -> Unit
) {
    Box(
        modifier = Modifier
            .weight(1f / 7)
            .aspectRatio(1f)
            .clickable(enabled = isEnabled, onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        RangeMarker(rangeType)

        if (dayType != FormFieldValue.NONE) {
            val palette = LocalPalette.current

            val markerBackground =
                when (dayType) {
                    FormFieldValue.SELECTED -> Modifier.background(palette.primary, CircleShape)
                    FormFieldValue.TODAY -> Modifier.border(1.dp, palette.primary, CircleShape)
                    else -> Modifier
                }
            Box(
                modifier = Modifier
                    .size(dayMarkerSize.dp)
                    .then(markerBackground)
            )
        }

        val style = LocalTypography.current.run {
            if (dayType == FormFieldValue.SELECTED)
            { regularSemiBold }
            else regularMedium
        }
        val palette = LocalPalette.current
        val foregroundColor =
            when {
                dayType == FormFieldValue.SELECTED -> palette.background
                !isEnabled -> palette.borderStrong.copy(
                    alpha = ValueHolder.disabledAlpha(),
                )
                isSelected -> palette.primary
                else -> Color.Unspecified
            }

        Text(
            text = day.toString(),
            color = foregroundColor,
            style = style,
        )
    }
}

@Composable
fun RowScope.PlaceholderMonthDay() {
    Box(
        modifier = Modifier
            .weight(1f / 7)
            .aspectRatio(1f),
        contentAlignment = Alignment.Center,
    ) {
        RangeMarker(RangeType.NONE)
    }
}

@Composable
fun BoxScope.RangeMarker(type: RangeType) {
    if (type == RangeType.NONE) return

    // Range ends are pushed toward the inner side of the range
    val alignment = when (type) {
        RangeType.START -> Alignment.CenterEnd
        RangeType.END -> Alignment.CenterStart
        else -> Alignment.Center
    }
    val markerModifier = Modifier
        .height(dayMarkerSize.dp)
        .fillMaxWidth(if (type == RangeType.CENTER) 1f else 0.75f)
        .align(alignment)
    val shapedModifier = type.shape?.let { markerModifier.clip(it) } ?: markerModifier

    val palette = LocalPalette.current

    Box(
        modifier = shapedModifier
            .background(palette.primary.copy(alpha = 0.1f), RectangleShape)
    )
}
