/*
 * Registers the TimeNoteRoot route on the h0_2 receiver. Its content is built from navHandler
 * through io.sentry.config.b_2.i.
 */
package app.navigation.notes

import app.main.TimeNoteNavHandler
import app.navigation.NavController
import app.navigation.RootFeatureModule
import app.ui.content2.ItemLambda
import app.items.SlotContentLambda
import com.obleza.android.notes.time.api.TimeNoteRoot
import x6.h0_2

class TimeNoteRouteRegistrar : RootFeatureModule<TimeNoteNavHandler> {
    override fun h0_2.registerRootRoute(
        modifier: a2.s_2,
        navHandler: TimeNoteNavHandler,
        navController: NavController,
        isNested: Boolean
    ) {
        // The route type is TimeNoteRoot::class. The content nests an ItemLambda over navHandler
        // inside a SlotContentLambda, each wrapped in v1.c_2 with a fixed key.
        io.sentry.config.b_2.i(
            this,
            TimeNoteRoot::class,
            rn.y_2.c,
            v1.c_2(-931083022, SlotContentLambda(1,
                v1.c_2(-273252096, ItemLambda(navHandler, 3), true)
            ), true)
        )
    }
}
