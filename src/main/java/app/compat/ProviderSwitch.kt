/*
 * Supplies a default value picked by the id fixed at construction, used as a no-argument function.
 * Ids 0 to 21 give a view model store, serializers for lists, objects and polymorphic types,
 * defaults, numbers, booleans, Unit or null; any other id computes a clock offset. Some ids make a
 * new value on each call, such as a random UUID string.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.compat

import android.os.SystemClock
import androidx.lifecycle.ViewModelStore
import app.coroutines.DispatcherType
import app.forms.FormFieldValue
import app.list.ListPosition
import app.runtime.ComposeStates
import app.sync.PermissionFeature
import app.telemetry.AnalyticsViewModel
import app.ui.ColorsKey
import app.window.WindowInfo
import com.obleza.android.notes.time.api.TimeNoteRoot
import com.obleza.android.report.ta.all.api.TnAReportsNavArgument
import com.obleza.android.service.objects.timesheets.PreventedReason
import com.obleza.feature.timesheets.api.TimesheetsNavRoot
import com.obleza.zenvilio.join.api.JoinOrganizationRoot
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.json.JsonElementSerializer
import java.util.UUID

// Default value providers, selected by id.
@OptIn(InternalSerializationApi::class)
class ProviderSwitch(
    @JvmField val id: Int
) : Function0<Any?> {
    /**
     * Any id outside 0 to 21 returns wall-clock millis minus elapsed realtime, the epoch time of
     * boot: 1,000,000 minus 400,000 gives 600,000.
     */
    override fun invoke(): Any? = when (id) {
        0 -> ViewModelStore()
        // A list serializer whose elements go through a sealed serializer for PermissionFeature,
        // built here with empty subclass arrays.
        1 -> ArrayListSerializer(
            SealedClassSerializer(
                "com.obleza.service.permission.Feature",
                PermissionFeature::class,
                emptyArray(),
                emptyArray(),
                emptyArray()
            )
        )
        2 -> DispatcherType.DEFAULT
        3 -> AnalyticsViewModel.DEFAULT
        // Id 4 returns a Float, not a Double, so callers casting the result must expect Float.
        4 -> 1.0f
        5 -> ObjectSerializer(
            "com.obleza.zenvilio.join.api.JoinOrganizationRoot",
            JoinOrganizationRoot,
            emptyArray()
        )
        6 -> Unit
        7 -> UUID.randomUUID().toString()
        8 -> ObjectSerializer(
            "com.obleza.android.report.ta.all.api.TnAReportsNavArgument",
            TnAReportsNavArgument,
            emptyArray()
        )
        9 -> false
        10 -> FormFieldValue()
        11 -> JsonElementSerializer.e()
        12 -> ListPosition(0, 0)
        13 -> PolymorphicSerializer(WindowInfo::class, emptyArray())
        14 -> ComposeStates.stateOf(true)
        15 -> ObjectSerializer(
            "com.obleza.feature.timesheets.api.TimesheetsNavRoot",
            TimesheetsNavRoot,
            emptyArray()
        )
        16 -> ArrayListSerializer(PreventedReason.serializer())
        17 -> Unit
        18 -> null
        19 -> ObjectSerializer(
            "com.obleza.android.notes.time.api.TimeNoteRoot",
            TimeNoteRoot,
            emptyArray()
        )
        20 -> ColorsKey.DEFAULT
        21 -> null
        else -> System.currentTimeMillis() - SystemClock.elapsedRealtime()
    }
}
