/*
 * Provides three row-content bodies, chosen by index, that each place one icon button whose first
 * argument is the stored title function. Each call first casts its arguments to a row scope, a
 * composer and a changed-flags Int, then checks those flags to decide whether to run or skip the
 * body. Indexes other than 0 and 1 use the last branch.
 */
package app.compose

import app.ui.composables.TnaReportDetailsScreenKt
import gallery.ImageIconPainterKt
import material.ButtonComposables
import rows.RowContentScope
import runtime.ComposeContext
import runtime.ComposeContextImpl
import runtime.ComposeTracing

class ScreenTitleLambda(
    val index: Int, val title: Function0<*>
) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // These casts run before the index is checked, so every branch requires a RowContentScope,
        // a composer and an Int. The scope is not used after the cast.
        p1 as RowContentScope
        val composer = p2 as ComposeContext
        val params: Int = p3 as Int
        return when (index) {
            0 -> {
                // Masks bits 0 and 4 of params, and skipping is possible only when exactly bit 4
                // is set. For example, 16 gives false, while 17 or 0 gives true.
                val hasChanges = (params and 0x11) != 16
                val composerImpl = composer as ComposeContextImpl
                // When shouldRun is false, skipRemaining replaces the button, and the branch still
                // returns Unit.
                if (composerImpl.shouldRun(params and 1, hasChanges)) {
                    if (ComposeTracing.isTracing()) {
                        ComposeTracing.traceStart("com.obleza.feature.more.org.view.Content.<anonymous>.<anonymous> (OrgChangeNotificationView.kt:88)")
                    }
                    // The branches differ only in their trace label and the content lambda passed
                    // to iconButton; all other arguments are the same.
                    val content = OrgViewsKt.emptyLambda
                    ButtonComposables.iconButton(title, null, false, null, content, composerImpl, 24576, 14)
                    if (ComposeTracing.isTracing()) {
                        ComposeTracing.traceEnd()
                    }
                } else {
                    composerImpl.skipRemaining()
                }
                Unit
            }

            1 -> {
                val hasChanges = (params and 0x11) != 16
                val composerImpl = composer as ComposeContextImpl
                if (composerImpl.shouldRun(params and 1, hasChanges)) {
                    if (ComposeTracing.isTracing()) {
                        ComposeTracing.traceStart("com.obleza.android.shared.components.gallery.GalleryView.<anonymous>.<anonymous>.<anonymous>.<anonymous> (GalleryView.kt:286)")
                    }
                    ButtonComposables.iconButton(title, null, false, null, ImageIconPainterKt.emptyLambda, composerImpl, 24576, 14)
                    if (ComposeTracing.isTracing()) {
                        ComposeTracing.traceEnd()
                    }
                } else {
                    composerImpl.skipRemaining()
                }
                Unit
            }

            else -> {
                val hasChanges = (params and 0x11) != 16
                val composerImpl = composer as ComposeContextImpl
                if (composerImpl.shouldRun(params and 1, hasChanges)) {
                    if (ComposeTracing.isTracing()) {
                        ComposeTracing.traceStart("com.obleza.android.report.ta.details.view.NotesContent.<anonymous>.<anonymous> (TnaReportDetailsScreen.kt:296)")
                    }
                    // This content lambda comes from TnaReportDetailsScreenKt; the other branches
                    // use empty lambdas from their own files.
                    ButtonComposables.iconButton(title, null, false, null, TnaReportDetailsScreenKt.iconContent, composerImpl, 24576, 14)
                    if (ComposeTracing.isTracing()) {
                        ComposeTracing.traceEnd()
                    }
                } else {
                    composerImpl.skipRemaining()
                }
                Unit
            }
        }
    }
}
