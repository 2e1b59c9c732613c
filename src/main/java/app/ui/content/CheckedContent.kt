package app.ui.content

import `j$`.time.format.DateTimeFormatter
import androidx.fragment.app.o0_2
import app.coroutines2.v1_2
import calendar.DialogContents
import cards.CardModel
import cardviews.InfoCards
import dates.DateFieldValue
import app.function.m
import formkit.FieldStyle
import java.io.IOException
import java.text.DateFormat
import java.util.Date
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.i0_2
import app.bytes.g0_2
import licenses.LicenseInfo
import n1.p_2
import n1.u_2
import n1.v_2
import app.ui4.DateTimePickers
import app.coroutines.util.n0_2
import schedulegrid.EventClickActions
import schedulegrid.EventContents
import schedules.ScheduleEvent

class CheckedContent(
    val firstArg: Any,
    val secondArg: Any,
    val thirdArg: Any,
    val fourthArg: Any,
    val caseIndex: Int,
) : m {

    // The extra int parameter is ignored.
    constructor(
        firstArg: Any,
        secondArg: Any,
        thirdArg: Any,
        fourthArg: Any,
        ignored: Int,
        caseIndex: Int
    ) : this(firstArg, secondArg, thirdArg, fourthArg, caseIndex)

    override fun invoke(
        arg1: Any?,
        arg2: Any?
    ): Any {
        when (caseIndex) {
            0 -> {
                val dateValue = firstArg as DateFieldValue
                val dateTimeFormatter = secondArg as DateTimeFormatter
                val onChange = thirdArg as m
                val fieldStyle = fourthArg as FieldStyle
                val composer = arg1 as p_2
                arg2 as Int
                FormComponents.dateField(dateValue, dateTimeFormatter, onChange, fieldStyle, composer, n1.b0_2.J(1))
            }
            1 -> {
                val modifier = firstArg as a2.s_2
                val card = secondArg as CardModel
                val onClick = thirdArg as fo.a_2
                val onDismiss = fourthArg as fo.a_2
                val composer = arg1 as p_2
                arg2 as Int
                InfoCards.infoCard(modifier, card, onClick, onDismiss, composer, n1.b0_2.J(7))
            }
            2 -> {
                val date = firstArg as Date
                val fragmentManager = secondArg as o0_2
                val dateFormat = thirdArg as DateFormat
                val onTimeChange = fourthArg as Function1<*, *>
                val composer = arg1 as p_2
                arg2 as Int
                DateTimePickers.timePicker(date, fragmentManager, dateFormat, onTimeChange, composer, n1.b0_2.J(7))
            }
            3 -> {
                val source = firstArg as g0_2
                val modifiedAt = secondArg as i0_2<Any?>
                val accessedAt = thirdArg as i0_2<Any?>
                val createdAt = fourthArg as i0_2<Any?>
                val headerId = arg1 as Int
                val dataSize = arg2 as Long
                // 0x5455: extended timestamp extra field
                if (headerId == 21589) {
                    var requiredSize = 1L
                    if (dataSize < 1L) {
                        throw IOException("bad zip: extended timestamp extra too short")
                    }
                    val flags = source.readByte()
                    val hasModified = (flags.toInt() and 1) == 1
                    val hasAccessed = (flags.toInt() and 2) == 2
                    val hasCreated = (flags.toInt() and 4) == 4
                    if (hasModified) {
                        requiredSize = 5L
                    }
                    if (hasAccessed) {
                        requiredSize += 4L
                    }
                    if (dataSize < (if (hasCreated) requiredSize + 4L else requiredSize)) {
                        throw IOException("bad zip: extended timestamp extra too short")
                    }
                    if (hasModified) {
                        modifiedAt.c = source.p()
                    }
                    if (hasAccessed) {
                        accessedAt.c = source.p()
                    }
                    if (hasCreated) {
                        createdAt.c = source.p()
                    }
                }
                return n0_2.a
            }
            4 -> {
                val scrollState = firstArg as v1_2
                val onDismiss = secondArg as fo.a_2
                val licensesViewModel = thirdArg as LicenseInfo
                val licenseText = fourthArg as k3.f_2
                val composer = arg1 as p_2
                val changed = arg2 as Int
                val shouldRender = (changed and 3) != 2
                val composerImpl = composer as u_2
                if (composerImpl.P(changed and 1, shouldRender)) {
                    if (v_2.f()) {
                        v_2.i("com.obleza.feature.more.licenses.view.LicenseInfoDialog.<anonymous> (LicensesScreen.kt:164)")
                    }
                    mo.i0_2.b(
                        null, q0.f_2.b(16), 0L, 0.0f,
                        v1.d_2.e(-778683111, DialogContents(scrollState, onDismiss, licensesViewModel, licenseText), composerImpl),
                        composerImpl, 1572864, 61
                    )
                    if (v_2.f()) {
                        v_2.h()
                    }
                } else {
                    composerImpl.S()
                }
                return n0_2.a
            }
            else -> {
                val modifier = firstArg as a2.s_2
                val shape = secondArg as q0.e_2
                val onEventClick = thirdArg as Function1<*, *>
                val event = fourthArg as ScheduleEvent
                val composer = arg1 as p_2
                val changed = arg2 as Int
                val shouldRender = (changed and 3) != 2
                val composerImpl = composer as u_2
                if (composerImpl.P(changed and 1, shouldRender)) {
                    if (v_2.f()) {
                        v_2.i("com.obleza.android.schedules.view.ScheduleAllDayEvent.<anonymous> (ScheduleGrid.kt:560)")
                    }
                    val edgePadding = 1.5f
                    val clippedModifier = mo.i0_2.u(
                        androidx.compose.foundation.layout.c_2.b(
                            androidx.compose.foundation.layout.a_2.p(modifier, edgePadding, 0.0f, edgePadding, 1.0f, 2),
                            0.0f, 24.0f, 1
                        ),
                        shape
                    )
                    val clickInputsChanged = composerImpl.g(onEventClick) or composerImpl.i(event)
                    var onClick = composerImpl.M()
                    if (clickInputsChanged || onClick === n1.o_2.d) {
                        onClick = EventClickActions(21, onEventClick, event)
                        composerImpl.k0(onClick)
                    }
                    mo.i0_2.h(
                        androidx.compose.foundation.a_2.d(clippedModifier, false, null, null, onClick as fo.a_2, 15),
                        shape, event.backgroundColor, event.contentColor, null, 0.0f,
                        v1.d_2.e(160159010, EventContents(event, 14), composerImpl),
                        composerImpl, 1572864, 48
                    )
                    if (v_2.f()) {
                        v_2.h()
                    }
                } else {
                    composerImpl.S()
                }
                return n0_2.a
            }
        }
        return n0_2.a
    }
}
