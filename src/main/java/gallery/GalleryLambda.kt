/*
 * Two four-argument bodies are selected by switchId. Branch 0 renders one gallery page: it
 * resolves the item's URL and delegates to itemContent with a GalleryItemLambda image slot. Any
 * other value decodes an AddOrganizationArgument from the route entry and registers the chooser,
 * create and join wizard modules into a navigation builder.
 */
package gallery

import app.support.s_2
import com.obleza.zenvilio.AddOrganizationArgument
import core.ResultListener
import modules.ModuleRegistration
import n1.p_2
import n1.u_2
import n1.v_2
import navigation.ModuleNavController
import routes.RouteArguments
import wizard.ChooserCallbacks
import wizard.CreateCallbacks
import wizard.JoinCallbacks
import wizard.OrgWizardGraph
import x6.h0_2
import x6.j0_2
import x6.t_2

/**
 * primary, secondary and tertiary hold different types per branch, and a mismatch fails at the
 * casts in invoke.
 */
class GalleryLambda(
    private val primary: Any?,
    private val switchId: Int,
    private val secondary: Any?,
    private val tertiary: Any?
) : Function4<Any?, Any?, Any?, Any?, Any?> {

    override fun invoke(
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?
    ): Any? {
        return when (switchId) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val urlProvider = primary as Function1<Any?, Any?>
                val itemContent = secondary as v1.c_2
                val onClick = tertiary as Function0<*>?
                val item = first
                val index = second as Int
                val composer = third as p_2
                val changed = fourth as Int
                var dirty: Int
                if ((changed and 6) == 0) {
                    // Bit 8 of changed picks impl.i(item) or impl.g(item) for the item slot; the
                    // index slot gets 32 or 16 from impl.e(index).
                    dirty = (if (if ((changed and 8) == 0) (composer as u_2).g(item) else (composer as u_2).i(item)) 4 else 2) or changed
                } else {
                    dirty = changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if ((composer as u_2).e(index)) 32 else 16)
                }
                val impl = composer as u_2
                if (impl.P(dirty and 1, (dirty and 0x93) != 146)) {
                    if (v_2.f()) {
                        v_2.i("com.obleza.android.shared.components.gallery.Gallery.<anonymous> (Gallery.kt:33)")
                    }
                    val providerChanged = impl.g(urlProvider)
                    val itemFlags = dirty and 0xe
                    // The URL is recomputed when impl.g(urlProvider) is true, when the item slot
                    // is exactly 4, when bit 8 is set and impl.g(item) is true, or when the slot
                    // holds o_2.d. A provider result other than a String or null fails the cast.
                    val invalid = providerChanged or (itemFlags == 4 || (dirty and 8) != 0 && impl.g(item))
                    var url = impl.M()
                    if (invalid || url === n1.o_2.d) {
                        url = urlProvider.invoke(item) as String?
                        impl.k0(url)
                    }
                    // The flags passed to itemContent.h below keep the item (0xe) and index (0x70)
                    // slots and fix the third slot at 0x180; item 4 with index 32 gives 420.
                    val urlString = url as String?
                    itemContent.h(
                        item, index, v1.d_2.e(1598080537, GalleryItemLambda(0, urlString, onClick), impl), impl,
                        itemFlags or 0x180 or (dirty and 0x70)
                    )
                    if (v_2.f()) {
                        v_2.h()
                    }
                } else {
                    impl.S()
                }
                Unit
            }
            else -> {
                val graph = primary as OrgWizardGraph
                val modifier = secondary as s_2
                val resultListener = tertiary as ResultListener
                val builder = first as h0_2
                val innerNavController = second as j0_2
                val moduleNavController = third as ModuleNavController
                val entry = fourth as t_2
                // canNavigateBack reaches only the chooser callbacks; the create and join
                // callbacks get resultListener instead.
                val canNavigateBack = (RouteArguments.decode(entry, AddOrganizationArgument::class) as AddOrganizationArgument).canNavigateBack
                val chooserModule = graph.chooserModule
                val chooserCallbacks = ChooserCallbacks(canNavigateBack, innerNavController, graph)
                // All three modules are registered with the same modifier, builder and
                // moduleNavController, in the order chooser, create, join.
                ModuleRegistration.register(chooserModule, modifier, chooserCallbacks, builder, moduleNavController)
                val createModule = graph.createModule
                val createCallbacks = CreateCallbacks(resultListener, innerNavController, graph)
                ModuleRegistration.register(createModule, modifier, createCallbacks, builder, moduleNavController)
                val joinModule = graph.joinModule
                val joinCallbacks = JoinCallbacks(resultListener, innerNavController, graph)
                ModuleRegistration.register(joinModule, modifier, joinCallbacks, builder, moduleNavController)
                Unit
            }
        }
    }
}
