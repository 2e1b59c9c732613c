/*
 * Packs many small converters into one Function1, where the number passed at construction picks
 * the branch in invoke. Each branch casts its argument to the type it expects, so a wrong argument
 * type for the chosen number fails the cast. The branches cover observing a session's reads and
 * reacting to size changes, packing and unpacking offsets, reading inside monitored sites from
 * SQL, map and marker helpers, restoring text values from saved lists, and branches that only
 * check the argument's type and return Unit.
 */
package app.lambdas

import androidx.compose.ui.semantics.SemanticsConfiguration
import app.compat.SavedStateViewModel
import app.compose3.AnnotatedText
import app.compose3.ItemMappers
import app.compose3.TextEntry
import app.compose3.TextRangeDefaults
import app.compose3.TextRangeFactory
import app.controls.ControlOwner
import app.dispatch4.ProjectItemBase
import app.drawing.DrawScopeReceiver
import app.favorite.MonitoredJobSite
import app.geometry.Offset
import app.geometry.RectBounds
import app.graphics.LayerScope
import app.jobs.list.JobListItem
import app.material.ControlState
import app.navigation.NavOptionsBuilder
import app.numbers.AuthMapper
import app.results.ResultCollector
import app.semantics.SemanticKeys
import app.snapshot.ReadObserver
import app.sqlite.SQLiteConnection
import app.textstyle.AlignmentValue
import app.textstyle.KindStyle
import app.textstyle.KindValue
import app.textstyle.LineStyle
import app.textstyle.ModeValue
import app.textstyle.TrimValue
import app.viewmodel.ViewModelExtras
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.Marker
import com.google.maps.android.compose.GoogleMapKt
import com.google.maps.android.compose.MarkerKt

class TypeConverterFunction : Function1<Any?, Any?> {
    @JvmField
    val start: Int

    constructor(start: Int) {
        this.start = start
    }

    constructor(start: Int, owner: ControlOwner) {
        // Both arguments are ignored and the selector is fixed at 23, the branch that accepts a
        // nullable control state and returns Unit.
        this.start = 23
    }

    override fun invoke(p1: Any?): Any? {
        when (this.start) {
            0 -> {
                val session = p1 as Session
                val previousSize = session.size;
                ((NodeObservers.observer as Lazy<*>).value as ReadObserver).observeReads(session, NodeObservers.onChanged, session.block);
                val newSize = session.size;
                // On a size change: with an animation, a threshold above the new size resets the
                // session; otherwise the animation takes the new size and, without a target,
                // offset = round((1 - curve(0)) * size). Example: curve(0) = 0.25 and size 400
                // give 300. Without an animation, only a nonzero new size starts one.
                if (previousSize != newSize) {
                    val animation = session.animation;
                    if (animation != null) {
                        if (animation.threshold > newSize) {
                            session.reset();
                        } else {
                            animation.size = newSize;
                            if (animation.target == null) {
                                animation.offset = AuthMapper.round((1.0 - animation.curve.get(0)) * session.size)
                            }
                        }
                    } else if (newSize != 0L) {
                        session.start();
                    }
                };
                return Unit
            }
            1 -> {
                // toInt truncates toward zero, so an alpha of 0.9 gives 0.
                return (p1 as FloatWrapper).alpha.toInt()
            }
            2 -> {
                val offset = p1 as Offset
                // The high 32 bits hold x's float bits and the low 32 bits hold y's, the same
                // layout that branch 26 builds.
                val x = Float.fromBits((offset.packedValue shr 32).toInt())
                val y = Float.fromBits((offset.packedValue and 0xffffffffL).toInt())
                return FloatPair(value1 = x, value2 = y)
            }
            3 -> {
                val state = p1 as FormScreenState
                return RectBounds(state.first, state.second, state.third, state.fourth)
            }
            4 -> {
                return Unit
            }
            5 -> {
                val extras = p1 as ViewModelExtras
                return SavedStateViewModel(savedStateHandle = androidx.lifecycle.x0_2.b(extras))
            }
            6 -> {
                p1 as DrawScopeReceiver
                return Unit
            }

            7 -> {
                val connection = p1 as SQLiteConnection;
                // Only rows with is_inside = 1 are read. Each column index is looked up once
                // before stepping through the rows.
                val statement = connection.prepare("SELECT * FROM monitored_sites WHERE is_inside=1");
                try {
                    val siteIdIndex = com.bumptech.glide.d_2.H(statement, "site_id")
                    val orgIdIndex = com.bumptech.glide.d_2.H(statement, "org_id")
                    val nameIndex = com.bumptech.glide.d_2.H(statement, "name")
                    val latIndex = com.bumptech.glide.d_2.H(statement, "lat")
                    val lonIndex = com.bumptech.glide.d_2.H(statement, "lon")
                    val radiusIndex = com.bumptech.glide.d_2.H(statement, "radius")
                    val colorIndex = com.bumptech.glide.d_2.H(statement, "color")
                    val isInsideIndex = com.bumptech.glide.d_2.H(statement, "is_inside")
                    val visitLatIndex = com.bumptech.glide.d_2.H(statement, "visit_lat")
                    val visitLonIndex = com.bumptech.glide.d_2.H(statement, "visit_lon")
                    val visitTimeIndex = com.bumptech.glide.d_2.H(statement, "visit_time")
                    val list = ArrayList<Any>()

                    // An empty result yields an empty list.
                    while (statement.step()) {
                        val siteId = statement.getLong(siteIdIndex);
                        val orgId = statement.getLong(orgIdIndex);
                        val name = statement.getText(nameIndex);
                        val lat = statement.getDouble(latIndex);
                        val lon = statement.getDouble(lonIndex);
                        // The radius is narrowed from Long to Int.
                        val radius = (statement.getLong(radiusIndex).toInt());
                        val color: Int? = if (statement.isNull(colorIndex)) null else (statement.getLong(colorIndex).toInt());
                        // Nullable columns are checked with isNull so SQL NULL becomes null
                        // instead of 0. isInside is true for any nonzero value.
                        list.add(
                            MonitoredJobSite(siteId = siteId, orgId = orgId, name = name, lat = lat, lon = lon, radius = radius, color = color, isInside = (statement.getLong(isInsideIndex).toInt() != 0), visitLat = if (statement.isNull(visitLatIndex)) null else statement.getDouble(visitLatIndex), visitLon = if (statement.isNull(visitLonIndex)) null else statement.getDouble(visitLonIndex), visitTime = if (statement.isNull(visitTimeIndex)) null else statement.getLong(visitTimeIndex))
                        );

                    }

                    return list
                } finally {
                    // Runs even when reading or mapping a row throws, so the statement is always
                    // closed.
                    statement.close()
                }
            }
            8 -> {
                (p1 as LayerScope).setAlpha(0.998f);
                return Unit
            }
            9 -> {
                return GoogleMapKt.f(p1 as MapView)
            }
            10 -> {
                return (MarkerKt.e(p1 as Marker))
            }
            11 -> {
                return MarkerKt.d(p1 as Marker)
            }
            12 -> {
                return MarkerKt.u0(p1 as Marker)
            }
            13 -> {
                return MarkerKt.s0(p1 as Marker)
            }
            14 -> {
                return MarkerKt.o0(p1 as Marker)
            }
            15 -> {
                return MarkerKt.f0(p1 as Marker)
            }
            16 -> {
                // Returns true whatever the argument is.
                return true
            }
            17 -> {
                p1 as ProjectItemBase
                return Unit
            }
            18 -> {
                (p1 as NavOptionsBuilder).clearBackStacks = true;
                return Unit
            }
            19 -> {
                (p1 as ResultCollector?);
                // The argument may be null and is only type-checked; the result is always true.
                return true
            }
            20 -> {
                (p1 as JobListItem)
                return Unit
            }
            21 -> {
                val configuration = p1 as SemanticsConfiguration;
                // Marks the configuration by setting the flag key to Unit.
                configuration.d(SemanticKeys.flag, Unit)
                return Unit
            }
            22 -> {
                p1 as String;
                return Unit
            }
            23 -> {
                p1 as ControlState?
                return Unit
            }
            24 -> {
                val values = p1 as List<*>;
                // Expected shape is [text, items]. A second element of false or null means no
                // items; otherwise the saver's secondary function restores them.
                val second = values.get(1);
                val saver = ItemMappers.itemsSaver;
                val items = if (second == false || second == null) null else (saver.secondary as Function1<Any?, Any?>).invoke(second) as List<*>?;
                return AnnotatedText(items, values.get(0) as String)
            }
            25 -> {
                val input = p1 as List<*>;
                // The two Ints are combined into one packed value before wrapping.
                return TextRangeDefaults(TextRangeFactory.pack(input.get(0) as Int, input.get(1) as Int))
            }
            26 -> {
                val offset: Offset;
                if (p1 == false) {
                    // The saved value false restores to this fixed packed offset.
                    offset = Offset(9205357640488583168L);
                } else {
                    val values = p1 as List<*>;
                    val x = values.get(0) as Float;
                    val y = values.get(1) as Float;
                    // The mask keeps y's bits to the low 32 so a sign bit in y cannot spread into
                    // x's half. Example: x = 1f puts 0x3F800000 in the high half.
                    offset = Offset((x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL));
                }
                return offset
            }
            27 -> {
                val values = p1 as List<*>;
                val alignment = values.get(0) as AlignmentValue;
                val mode = values.get(1) as ModeValue;
                // The third element is cast to check its type, but its value is not used.
                values.get(2) as TrimValue;
                return LineStyle(alignment.value, mode.value)
            }
            28 -> {
                return TextEntry(p1 as String);
            }

            else -> {
                // Any selector outside 0 to 28 lands here and expects [KindValue, Boolean].
                val list3 = p1 as List<*>;
                val kind = list3.get(0) as KindValue;
                return KindStyle(kind.value, list3.get(1) as Boolean)
            }
        }
    }
}
