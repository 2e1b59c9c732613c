/*
 * Holds four captured values and, when invoked with two arguments, either passes them to one
 * composable function or parses one NTFS attribute of a zip extra field, depending on kind. In the
 * composable branches, p1 must be the Composer, p2 is not read, and the last argument comes from
 * ChangedFlags.update with a constant fixed per branch. The secondary constructor builds a kind 6
 * instance from three timestamp references and a reader. Every branch returns Unit.
 */
package app.ui.lambdas

import app.bytes.ByteReader
import app.compose.lambda.PermissionServices
import app.compose.lambda.PermissionsRationaleState
import app.compose.lambda.PermissionsViewKt
import app.compose.lambdas.ComposableLambda
import app.geo.GeoPoint
import app.map.ui.MapActions
import app.map.ui.MapUiModel
import app.map.ui.MapViewKt
import app.members.MapContentHolder
import app.memo.LabeledMemo
import app.memo.LabeledMemoViews
import app.model.Member
import app.runtime.ChangedFlags
import app.runtime.Composer
import app.section.SectionModel
import app.section.SectionViews
import app.support.Modifier2
import app.sync.PermissionFeature
import app.theme.AppThemeKt
import app.ui3.ChainedProcessorBase
import app.ui3.ShapeDefaults
import app.ui3.TypographyHolder
import java.io.IOException
import kotlin.jvm.internal.Ref

/**
 * arg0 to arg3 have no fixed types; each branch casts them to what it needs, so an instance only
 * works with the kind it was built for.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
class DelegatingFunction2(
    val arg0: Any?,
    val arg1: Any?,
    val arg2: Any?,
    val arg3: Any?,
    unused: Int,
    val kind: Int
) : Function2<Any?, Any?, Any?> {

    /**
     * Sets kind to 6 and the unused value to 0, and stores the modified, reader, accessed and
     * created arguments in arg0 to arg3 in that order.
     */
    constructor(
        modifiedRef: Ref.ObjectRef<Long?>,
        reader: ByteReader,
        accessedRef: Ref.ObjectRef<Long?>,
        createdRef: Ref.ObjectRef<Long?>
    ) : this(modifiedRef, reader, accessedRef, createdRef, 0, 6)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> OrgSelectorComposables.OrgList(
                arg0 as Modifier2,
                arg1 as List<*>,
                arg2 as List<*>,
                arg3 as Function1<*, *>,
                p1 as Composer,
                ChangedFlags.update(1)
            )

            1 -> LabeledMemoViews.MemoPair(
                arg0 as Modifier2,
                arg1 as LabeledMemo,
                arg2 as LabeledMemo,
                arg3 as String,
                p1 as Composer,
                ChangedFlags.update(577)
            )

            2 -> PermissionsViewKt.PermissionsView(
                arg0 as Modifier2,
                arg1 as PermissionFeature,
                arg2 as PermissionsRationaleState,
                arg3 as PermissionServices,
                p1 as Composer,
                ChangedFlags.update(577)
            )

            3 -> AppThemeKt.AppTheme(
                arg0 as ChainedProcessorBase,
                arg1 as TypographyHolder,
                arg2 as ShapeDefaults,
                arg3 as ComposableLambda,
                p1 as Composer,
                ChangedFlags.update(3505)
            )

            4 -> SectionViews.Section(
                arg0 as Modifier2,
                arg1 as SectionModel,
                arg2 as String,
                arg3 as Function3<*, *, *, *>,
                p1 as Composer,
                ChangedFlags.update(1)
            )

            5 -> MapViewKt.MapView(
                arg0 as MapUiModel,
                arg1 as GeoPoint,
                arg2 as GeoPoint,
                arg3 as MapActions,
                p1 as Composer,
                ChangedFlags.update(1)
            )

            6 -> {
                val modifiedRef = arg0 as Ref.ObjectRef<Long?>
                val reader = arg1 as ByteReader
                val accessedRef = arg2 as Ref.ObjectRef<Long?>
                val createdRef = arg3 as Ref.ObjectRef<Long?>
                val tag = p1 as Int
                // p1 is the attribute tag and p2 is its size; the casts require exactly the boxed
                // Int and Long types.
                val size = p2 as Long
                // NTFS extra field: attribute tag 0x0001 carries three 8-byte timestamps
                if (tag == 1) {
                    // A second tag 1 attribute is rejected because modifiedRef is already set from
                    // the first one.
                    if (modifiedRef.element != null) throw IOException("bad zip: NTFS extra attribute tag 0x0001 repeated")
                    // 24 is three 8-byte values; any other size, such as 16, throws before
                    // anything is read, so the references stay null.
                    if (size != 24L) throw IOException("bad zip: NTFS extra attribute tag 0x0001 size != 24")
                    // The order of the reads fixes the mapping: the first value goes to modified,
                    // the second to accessed and the third to created. Other tags read nothing
                    // here.
                    modifiedRef.element = reader.readLongLe()
                    accessedRef.element = reader.readLongLe()
                    createdRef.element = reader.readLongLe()
                }
                return Unit
            }

            else -> MapContentHolder.MemberContent(
                arg0 as Modifier2,
                arg1 as Member,
                arg2 as Function0<*>,
                arg3 as Long?,
                p1 as Composer,
                ChangedFlags.update(1)
            )
        }
        return Unit
    }
}
