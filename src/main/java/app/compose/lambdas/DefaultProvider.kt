/*
 * Returns a default value chosen by the kind given at construction: state holders, serializers, an
 * id, a timestamp or an empty container. Most kinds build new objects on each call, so callers
 * that need the same instance later must keep it themselves. Kinds 8 and 21 always throw instead
 * of returning, and kinds 0 and 3 read a local but return null.
 */
package app.compose.lambdas

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.input.TextFieldValue
import calendar.SingleDateCalendarState
import com.google.maps.android.compose.streetview.StreetViewKt
import com.obleza.android.resume.timer.api.ResumeTimerRoot
import com.obleza.android.service.objects.timesheets.PreventedReason
import com.obleza.feature.more.bugreport.api.ReportBugRoot
import com.obleza.feature.more.main.api.MoreRoot
import com.obleza.feature.tracker.api.TrackerRoot
import defaults.EmptyDefault
import ids.IdSet
import items.PermissionsHolder
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.internal.createSimpleEnumSerializer
import kotlinx.serialization.json.JsonElementSerializer
import zenvilio.InternalSentRequest
import reasons.PreventedReasonCategory
import storage.MutableEntries
import support.OffsetValue
import widgets.WidgetLocals
import java.util.LinkedHashMap
import java.util.UUID

/**
 * Supplies the default value selected by [kind].
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
class DefaultProvider(val kind: Int) : Function0<Any?> {

    /**
     * Kinds above 23 or below 0 fall to the else branch and, like kind 11, return a new state
     * holding false.
     */
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                // The local is read but its value is discarded, so kind 0 returns null.
                LocalDefaults.local
                return null
            }
            1 -> {
                return PermissionsHolder()
            }
            2 -> {
                return StreetViewKt.g()
            }
            3 -> {
                WidgetLocals.local
                return null
            }
            4 -> {
                return SingleDateCalendarState(null)
            }
            5 -> {
                // The first argument is the serial name for the object, and an empty annotation
                // array is passed.
                return ObjectSerializer("com.obleza.zenvilio.join.api.JoinOrganizationUiModule.InternalSentRequest", InternalSentRequest, arrayOf<Annotation>())
            }
            6 -> {
                // Each call produces a new random UUID.
                return UUID.randomUUID()
            }
            7 -> {
                return mutableStateOf(TextFieldValue())
            }
            8 -> {
                // Invoking kind 8 always throws IllegalStateException with this message.
                throw IllegalStateException("No UiEffects were provided")
            }
            9 -> {
                // System.nanoTime is a monotonic clock, so the boxed Long only has meaning as a
                // difference between two readings.
                return System.nanoTime()
            }
            10 -> {
                return EmptyDefault.instance
            }
            11 -> {
                return mutableStateOf(false)
            }
            12 -> {
                return JsonElementSerializer.d()
            }
            13 -> {
                return PolymorphicSerializer(IdSet::class, arrayOf<Annotation>())
            }
            14 -> {
                return ArrayListSerializer(PreventedReason.serializer())
            }
            15 -> {
                return OffsetValue(0L)
            }
            16 -> {
                return mutableStateOf("")
            }
            17 -> {
                return ObjectSerializer("com.obleza.feature.more.bugreport.api.ReportBugRoot", ReportBugRoot, arrayOf<Annotation>())
            }
            18 -> {
                return ObjectSerializer("com.obleza.android.resume.timer.api.ResumeTimerRoot", ResumeTimerRoot, arrayOf<Annotation>())
            }
            19 -> {
                // The enum serializer is built from values(), so its entries follow the enum's
                // declaration order.
                return createSimpleEnumSerializer("com.obleza.android.service.objects.timesheets.PreventedReasonCategory", PreventedReasonCategory.values())
            }
            20 -> {
                // The backing LinkedHashMap starts empty and keeps entries in insertion order.
                return MutableEntries(LinkedHashMap())
            }
            21 -> {
                // Kind 21 has no default either; invoking it always throws.
                throw IllegalStateException("No default glance id")
            }
            22 -> {
                return ObjectSerializer("com.obleza.feature.more.main.api.MoreRoot", MoreRoot, arrayOf<Annotation>())
            }
            23 -> {
                return ObjectSerializer("com.obleza.feature.tracker.api.TrackerRoot", TrackerRoot, arrayOf<Annotation>())
            }
            else -> {
                return mutableStateOf(false)
            }
        }
    }
}
