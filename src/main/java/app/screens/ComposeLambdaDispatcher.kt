/*
 * Runs one of four composable bodies picked by functionId, each cast from the untyped invoke
 * arguments: p1 carries the item value, p2 the Composer and p3 the caller's change bits, and only
 * the note body reads p0, as a Modifier. Every body follows the same sequence. It folds its own
 * change checks into a dirty mask, asks the composer whether to run, wraps the work in trace start
 * and end when tracing is on, and otherwise skips to the group end. The first body draws one of
 * four placeholder layouts by index, the second a placeholder item, the third a details column for
 * a note and the last a single placeholder row. invoke returns Unit whatever functionId holds.
 */
package app.screens

import app.compose.util.UiHelpers
import app.dispatch4.placeholderItem
import app.items2.SharedInstanceHolder
import app.overview.PlaceholderSlotRow
import app.runtime.Composer
import app.runtime.ComposerImpl
import app.runtime.ComposerKt
import app.support.Modifier2
import app.support.ModifierCompanion
import app.theme.Dimens
import app.timeentry2.TimeEntryNote2
import app.timesheet.details.DetailsListItemColumn
import app.ui.content2.placeholderCards

/**
 * functionId is fixed at construction and is the only state, so one instance always renders the
 * same body on every call.
 */
class ComposeLambdaDispatcher(val functionId: Int) : Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(p0: Any?, p1: Any?, p2: Any?, p3: Any?): Any? {
        when (functionId) {
            0 -> {
                // The index arrives boxed in p1, and any value that is not an Int fails at the
                // cast.
                val it = p1 as Int
                val `$composer` = p2 as Composer
                val `$changed` = p3 as Int
                var `$dirty` = `$changed`
                // When both 0x30 bits of $changed are clear, the caller gave no verdict on the
                // index, so the composer compares it itself: 32 marks it changed and 16 unchanged.
                // For example, $changed 0x80 with an unchanged index gives dirty 0x90.
                if ((`$changed` and 0x30) == 0) {
                    `$dirty` = `$dirty` or if ((`$composer` as ComposerImpl).changedInt(it)) 32 else 16
                }
                // The second argument is false only when the bits under 0x91 equal exactly 144,
                // meaning 0x10 and 0x80 are set and bit 0 is clear. Continuing the example, dirty
                // 0x90 masks to 144 and passes false, while a changed index gives 0xA0, masks to
                // 0x80 and passes true.
                if ((`$composer` as ComposerImpl).shouldExecute(`$dirty` and 1, (`$dirty` and 0x91) != 144)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            "com.obleza.feature.dashboard.member.view.ComposableSingletons\$DashboardMemberScreenKt.lambda\$630524640.<anonymous> (DashboardMemberScreen.kt:130)",
                        )
                    }
                    // Every branch below starts from this companion modifier and builds its own
                    // chain, so one branch's padding never carries into another.
                    val modifier = ModifierCompanion
                    // Each index opens its own replace group with a distinct key, so switching the
                    // index replaces the whole group instead of reusing slots from another layout.
                    // Every startReplaceGroup is closed by end(false) in the same branch, and
                    // dropping one would leave the composer's groups unbalanced.
                    when (it) {
                        0 -> {
                            `$composer`.startReplaceGroup(343791898)
                            placeholderCards(
                                androidx.compose.foundation.layout.c_2.d(modifier, 1.0f),
                                `$composer`,
                                6,
                            )
                            `$composer`.end(false)
                        }

                        1 -> {
                            val placeholder = SharedInstanceHolder.instance
                            `$composer`.startReplaceGroup(343796131)
                            val fillModifier = androidx.compose.foundation.layout.c_2.d(modifier, 1.0f)
                            val cardSpacing = Dimens.cardSpacing
                            // Index 1 shares the placeholder instance and call shape with the
                            // fallback branch; only the padding chain, the 3 and 2 arguments and
                            // the second boolean differ.
                            placeholder.u(
                                androidx.compose.foundation.layout.a_2.m(
                                    fillModifier,
                                    Dimens.screenPadding,
                                    cardSpacing,
                                ),
                                null,
                                3,
                                2,
                                false,
                                false,
                                `$composer`,
                                14355840,
                                18,
                            )
                            `$composer`.end(false)
                        }

                        2 -> {
                            `$composer`.startReplaceGroup(343808106)
                            val fillModifier = androidx.compose.foundation.layout.c_2.d(modifier, 1.0f)
                            val screenPadding = Dimens.screenPadding
                            // screenPadding is applied twice here, first as the last padding value
                            // in the p chain and then again in the outer n call.
                            UiHelpers.PlaceholderDayTimeGraph(
                                androidx.compose.foundation.layout.a_2.n(
                                    androidx.compose.foundation.layout.a_2.p(
                                        fillModifier,
                                        0.0f,
                                        0.0f,
                                        0.0f,
                                        screenPadding,
                                        7,
                                    ), screenPadding, 0.0f, 2,
                                ),
                                null,
                                `$composer`,
                                0,
                            )
                            `$composer`.end(false)
                        }

                        else -> {
                            // Every index other than 0, 1 and 2, negatives included, lands here,
                            // so an out-of-range index still draws a placeholder instead of
                            // failing.
                            val placeholder = SharedInstanceHolder.instance
                            `$composer`.startReplaceGroup(343816944)
                            val fillModifier = androidx.compose.foundation.layout.c_2.d(modifier, 1.0f)
                            val itemSpacing = Dimens.itemSpacing
                            placeholder.u(
                                androidx.compose.foundation.layout.a_2.p(
                                    androidx.compose.foundation.layout.a_2.n(fillModifier, 0.0f, itemSpacing, 1),
                                    Dimens.screenPadding,
                                    0.0f,
                                    itemSpacing,
                                    0.0f,
                                    10,
                                ),
                                null,
                                1,
                                1,
                                false,
                                true,
                                `$composer`,
                                14355840,
                                18,
                            )
                            `$composer`.end(false)
                        }
                    }
                    // This closes the trace section opened above, and both sides test
                    // isTraceInProgress on their own.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    // Skipping leaves the previously emitted group in place, so no branch of the
                    // when above runs.
                    `$composer`.skipToGroupEnd()
                }
            }

            // Body 1 uses the same index-only dirty check as body 0, but it draws a single
            // placeholder item instead of choosing a layout.
            1 -> {
                val it = p1 as Int
                val `$composer` = p2 as Composer
                val `$changed` = p3 as Int
                var `$dirty` = `$changed`
                if ((`$changed` and 0x30) == 0) {
                    `$dirty` = `$dirty` or if ((`$composer` as ComposerImpl).changedInt(it)) 32 else 16
                }
                if ((`$composer` as ComposerImpl).shouldExecute(`$dirty` and 1, (`$dirty` and 0x91) != 144)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            "com.obleza.feature.home.view.projects.ComposableSingletons\$AllViewKt.lambda\$-142951808.<anonymous> (AllView.kt:152)",
                        )
                    }
                    val screenPadding = Dimens.screenPadding
                    // dirty and 112 keeps only the 0x70 bits, the index's slot, so placeholderItem
                    // learns whether its index changed without getting the bits that steer this
                    // lambda's own skip decision.
                    placeholderItem(
                        it,
                        `$dirty` and 112,
                        androidx.compose.foundation.layout.a_2.n(ModifierCompanion, screenPadding, 0.0f, 2),
                        `$composer`,
                    )
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    `$composer`.skipToGroupEnd()
                }
            }

            2 -> {
                // This body tracks two parameters. The 6 bits cover the modifier, where 4 means
                // changed and 2 unchanged, and the 0x30 bits cover the note.
                val modifier = p0 as Modifier2
                val note = p1 as TimeEntryNote2
                val `$composer` = p2 as Composer
                val `$changed` = p3 as Int
                var `$dirty` = `$changed`
                if ((`$changed` and 6) == 0) {
                    `$dirty` = `$dirty` or (if ((`$composer` as ComposerImpl).changed(modifier)) 4 else 2)
                }
                if ((`$changed` and 0x30) == 0) {
                    // Bit 0x40 chooses the comparison: when clear the note goes through changed,
                    // and when set through changedInstance. Either result then sets 32 or 16 in
                    // the note's slot.
                    val noteChanged = if ((`$changed` and 0x40) == 0) {
                        (`$composer` as ComposerImpl).changed(note)
                    } else {
                        (`$composer` as ComposerImpl).changedInstance(note)
                    }
                    `$dirty` = `$dirty` or if (noteChanged) 32 else 16
                }
                // The 0x93 mask adds the modifier's unchanged bit to the test. The second argument
                // is false only for 146, which means both parameters are unchanged, 0x80 is set
                // and bit 0 is clear.
                if ((`$composer` as ComposerImpl).shouldExecute(`$dirty` and 1, (`$dirty` and 0x93) != 146)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            "com.obleza.feature.timesheets.details.view.ComposableSingletons\$TimesheetsDetailsViewKt.lambda\$-1017037062.<anonymous> (TimesheetsDetailsView.kt:458)",
                        )
                    }
                    // Only the modifier's bits (and 14) are forwarded, since the note reaches the
                    // column split into its title and body strings.
                    DetailsListItemColumn(
                        modifier,
                        note.title,
                        note.body,
                        `$composer`,
                        `$dirty` and 14,
                    )
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    `$composer`.skipToGroupEnd()
                }
            }

            else -> {
                // The fallback ignores p0 and p1, so it builds no dirty mask and tests $changed
                // directly. Under mask 0x81, only exactly 128 passes false.
                val `$composer` = p2 as Composer
                val `$changed` = p3 as Int
                if ((`$composer` as ComposerImpl).shouldExecute(`$changed` and 1, (`$changed` and 0x81) != 128)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            "com.obleza.feature.activities.overview.view.ComposableSingletons\$ScreenshotListKt.lambda\$1344847795.<anonymous> (ScreenshotList.kt:88)",
                        )
                    }
                    PlaceholderSlotRow(
                        null,
                        `$composer`,
                        0,
                    )
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    `$composer`.skipToGroupEnd()
                }
            }
        }
        // Every body falls through to here, so the result is Unit for all functionId values.
        return Unit
    }
}
