/*
 * Maps one argument to one result through a branch picked by the kind fixed at construction, so
 * one Function1 class serves as many small lambdas. Each branch casts the argument to the type it
 * expects, then converts, mutates or queries it: packing float pairs into longs, setting
 * navigation flags, loading the monitored_sites table, picking icons or building keyframes. An
 * instance holds nothing but kind, so the result depends only on kind and the argument.
 */
package app.lambdas

import android.content.res.Resources
import android.os.Bundle
import app.context.ContextEntry
import app.coroutines.util.MeasurePacking
import app.database.DbConnection
import app.database.DbStatement
import app.dialogs.DialogResult
import app.events.UiEffect
import app.flow.DispatchEntry
import app.form2.BaseField
import app.form2.FormField2
import app.geometry.PackedOffset
import app.gestures.GestureInfo
import app.home.AppLogger
import app.favorite.MonitoredJobSite
import app.navigation.NavigateOptions
import app.schedule.LocationData
import app.search.SearchState
import app.text.TextRangeInfo
import app.textstyle.ParagraphStyleValue
import app.textstyle.ShadowValue
import app.time.TimeSpan
import app.time.TimeSpans
import app.time.TimeUnitKind
import app.tracking.IdleStatus
import app.tracking.RunningStatus
import app.tracking.StoppedStatus
import app.tracking.TrackingStatus
import app.tracking.TrackingTimings
import app.ui3.MotionCurves
import app.units.MeasureType
import app.units.PackedFloatPair
import app.units.PackedIntPair
import app.units.PackedMeasure
import com.google.accompanist.permissions.MultiplePermissionsStateKt
import com.obleza.Norsarix.R
import java.time.DayOfWeek
import java.time.format.TextStyle
import java.util.Locale

/**
 * kind is not checked against the argument: the caller must pass the type the chosen branch casts
 * to, or that cast throws ClassCastException. Unlisted kinds, including negative ones, take the
 * last branch.
 */
class ModelMapper<in T, out R>(
    val kind: Int,
) : Function1<T, R> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: T): R = when (kind) {
        0 -> {
            value as Function0<*>
            value.invoke()
            Unit
        }

        1 -> {
            // x fills the upper 32 bits and y the lower 32, as raw IEEE 754 bits: x = 1.0f
            // (0x3F800000) and y = 2.0f (0x40000000) give 0x3F80000040000000. The mask is needed
            // because toLong sign-extends, so y = -1.0f would become 0xFFFFFFFFBF800000 and
            // overwrite x's half with ones.
            value as FloatPair
            PackedFloatPair(
                (value.x.toRawBits().toLong() shl 32) or (value.y.toRawBits().toLong() and 0xffffffff)
            )
        }

        2 -> {
            // toInt on the lower half keeps its sign, so 0x00000003FFFFFFFF yields x = 3.0 and y =
            // -1.0.
            value as PackedIntPair
            FloatPair(
                (value.packedValue shr 32).toInt().toFloat(),
                (value.packedValue and 0xffffffff.toLong()).toInt().toFloat()
            )
        }

        3 -> {
            value as NavigateOptions
            value.singleTop = true
            Unit
        }

        4 -> {
            @Suppress("UNCHECKED_CAST")
            value as DbConnection
            // Reads every row of monitored_sites into a new list in the order returned; an empty
            // table gives an empty list. The finally block closes the statement even when a read
            // or the constructor throws.
            val _stmt: DbStatement = value.prepare("SELECT * FROM monitored_sites")
            try {
                // Each column index is fetched once, before the loop, and reused for every row.
                val _columnIndexOfSiteId: Int = com.bumptech.glide.d_2.H(_stmt, "site_id")
                val _columnIndexOfOrgId: Int = com.bumptech.glide.d_2.H(
                    _stmt,
                    "org_id"
                )
                val _columnIndexOfName: Int = com.bumptech.glide.d_2.H(
                    _stmt,
                    "name"
                )
                val _columnIndexOfLat: Int = com.bumptech.glide.d_2.H(
                    _stmt,
                    "lat"
                )
                val _columnIndexOfLon: Int = com.bumptech.glide.d_2.H(
                    _stmt,
                    "lon"
                )
                val _columnIndexOfRadius: Int = com.bumptech.glide.d_2.H(
                    _stmt,
                    "radius"
                )
                val _columnIndexOfColor: Int = com.bumptech.glide.d_2.H(
                    _stmt,
                    "color"
                )
                val _columnIndexOfIsInside: Int = com.bumptech.glide.d_2.H(
                    _stmt,
                    "is_inside"
                )
                val _columnIndexOfVisitLat: Int = com.bumptech.glide.d_2.H(
                    _stmt,
                    "visit_lat"
                )
                val _columnIndexOfVisitLon: Int = com.bumptech.glide.d_2.H(
                    _stmt,
                    "visit_lon"
                )
                val _columnIndexOfVisitTime: Int = com.bumptech.glide.d_2.H(
                    _stmt,
                    "visit_time"
                )
                val _result: MutableList<MonitoredJobSite> = ArrayList<MonitoredJobSite>()
                while (_stmt.step()) {
                    val _item: MonitoredJobSite
                    val _tmpSiteId: Long
                    _tmpSiteId = _stmt.getLong(_columnIndexOfSiteId)
                    val _tmpOrgId: Long
                    _tmpOrgId = _stmt.getLong(_columnIndexOfOrgId)
                    val _tmpName: String
                    _tmpName = _stmt.getText(_columnIndexOfName)
                    val _tmpLat: Double
                    _tmpLat = _stmt.getDouble(_columnIndexOfLat)
                    val _tmpLon: Double
                    _tmpLon = _stmt.getDouble(_columnIndexOfLon)
                    val _tmpRadius: Int
                    _tmpRadius = _stmt.getLong(_columnIndexOfRadius).toInt()
                    // color and the three visit columns are nullable: isNull is tested first so an
                    // SQL NULL becomes Kotlin null instead of being read as a number.
                    val _tmpColor: Int?
                    if (_stmt.isNull(_columnIndexOfColor)) {
                        _tmpColor = null
                    } else {
                        _tmpColor = _stmt.getLong(_columnIndexOfColor).toInt()
                    }
                    val _tmpIsInside: Boolean
                    val _tmp: Int
                    // Any nonzero is_inside value, not just 1, reads as true.
                    _tmp = _stmt.getLong(_columnIndexOfIsInside).toInt()
                    _tmpIsInside = _tmp != 0
                    val _tmpVisitLat: Double?
                    if (_stmt.isNull(_columnIndexOfVisitLat)) {
                        _tmpVisitLat = null
                    } else {
                        _tmpVisitLat = _stmt.getDouble(_columnIndexOfVisitLat)
                    }
                    val _tmpVisitLon: Double?
                    if (_stmt.isNull(_columnIndexOfVisitLon)) {
                        _tmpVisitLon = null
                    } else {
                        _tmpVisitLon = _stmt.getDouble(_columnIndexOfVisitLon)
                    }
                    val _tmpVisitTime: Long?
                    if (_stmt.isNull(_columnIndexOfVisitTime)) {
                        _tmpVisitTime = null
                    } else {
                        _tmpVisitTime = _stmt.getLong(_columnIndexOfVisitTime)
                    }
                    _item =
                        MonitoredJobSite(
                            siteId = _tmpSiteId,
                            orgId = _tmpOrgId,
                            name = _tmpName,
                            lat = _tmpLat,
                            lon = _tmpLon,
                            radius = _tmpRadius,
                            color = _tmpColor,
                            isInside = _tmpIsInside,
                            visitLat = _tmpVisitLat,
                            visitLon = _tmpVisitLon,
                            visitTime = _tmpVisitTime
                        )
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }

        5 -> {
            value as GestureInfo
            Unit
        }

        6 -> {
            value as FloatPair
            PackedOffset(
                (value.x.toRawBits().toLong() shl 32) or (0xffffffff and value.y.toRawBits().toLong())
            )
        }

        7 -> {
            value as String
            Unit
        }

        8 -> {
            @Suppress("UNCHECKED_CAST")
            value as FormField2
            // A field that is not a BaseField, or whose definition or key is null, gets
            // ic_question like any unknown key.
            when ((value as? BaseField)?.definition()?.key) {
                "name" -> R.drawable.ic_building
                "industry" -> R.drawable.ic_industry
                "expected_team_size" -> R.drawable.ic_team
                else -> R.drawable.ic_question
            }
        }

        9 -> {
            @Suppress("UNCHECKED_CAST")
            value as Map<String, Boolean>
            MultiplePermissionsStateKt.b(value)
        }

        10 -> {
            value as KeyframeConfig
            // Sets 1332 ms, puts 0.0 at 666 ms with STANDARD easing, then 290.0 at durationMillis.
            // That last frame reads durationMillis, so the assignment must come first or the frame
            // lands at the old duration.
            value.durationMillis = 1332
            value.at(666, 0.0f).easing = MotionCurves.STANDARD
            value.addFrame(value.durationMillis, 290.0f)
            Unit
        }

        11 -> {
            @Suppress("UNCHECKED_CAST")
            value as DayOfWeek
            // Narrow names can repeat: in English, Tuesday and Thursday both give T.
            value.getDisplayName(TextStyle.NARROW, Locale.getDefault())
        }

        12 -> {
            @Suppress("UNCHECKED_CAST")
            value as Bundle
            SearchState.fromBundle(value)
        }

        13 -> {
            value as UiEffect
            Unit
        }

        14 -> {
            value as Resources
            // True when the night bits of the UI mode are set
            (value.getConfiguration().uiMode
                .and(0x30)) ==
                32
        }

        15 -> {
            value as ContextEntry
            // Returns the entry itself when it is a DispatchEntry and null for any other
            // ContextEntry.
            value as? DispatchEntry
        }

        16 -> {
            value as DialogResult
            Unit
        }

        17 -> {
            value as TrackingStatus
            // Any TrackingStatus subtype other than these three throws
            // NoWhenBranchMatchedException.
            when (value) {
                is IdleStatus, is StoppedStatus -> TimeSpan(TimeSpans.of(0, TimeUnitKind.SECONDS))

                is RunningStatus -> TimeSpan(TrackingTimings.RUNNING_DELAY)

                else -> throw NoWhenBranchMatchedException()
            }
        }

        18 -> {
            value as TextRangeInfo
            "[" + (value.start) + ", " + (value.end) + ")"
        }

        19 -> {
            // Fewer than two entries throw IndexOutOfBoundsException; extra entries are ignored.
            value as List<Float>
            ShadowValue(
                value[0],
                value[1],
            )
        }

        20 -> {
            @Suppress("UNCHECKED_CAST")
            value as Float
            ParagraphStyleValue(value)
        }

        21 -> {
            // false marks an unspecified measure; anything else must be a list with a non-null
            // Float amount at index 0 and a non-null MeasureType at index 1, or the !! throws.
            if (value == false) {
                PackedMeasure(PackedMeasure.UNSPECIFIED)
            } else {
                value as List<Any>
                val amount = (value[0] as Float?)!!
                val type = (value[1] as MeasureType?)!!
                PackedMeasure(MeasurePacking.pack(type.typeBits, amount))
            }
        }

        22 -> {
            @Suppress("UNCHECKED_CAST")
            value as DbStatement
            // Returns the same step() result that kind 4 uses as its loop condition.
            value.step()
        }

        23 -> {
            @Suppress("UNCHECKED_CAST")
            value as Throwable
            AppLogger.root.log("completing worker job")
            Unit
        }

        24 -> {
            @Suppress("UNCHECKED_CAST")
            value as LocationData
            // Only two results exist: Int.MAX_VALUE when any denial reason is set, else 0.
            if (value.permissionsDeniedReason != null) Int.MAX_VALUE else 0
        }

        25 -> {
            // Unlike kind 3, this also clears restoreState, and applyDefaults runs only after both
            // flags are set.
            value as NavigateOptions
            value.singleTop = true
            value.restoreState = false
            NavigateOptions.applyDefaults(value)
            Unit
        }

        // Kinds 26 to 28 and every unlisted kind behave exactly like kind 3.
        26, 27, 28 -> {
            value as NavigateOptions
            value.singleTop = true
            Unit
        }

        else -> {
            @Suppress("UNCHECKED_CAST")
            value as NavigateOptions
            value.singleTop = true
            Unit
        }
    } as R
}
