/*
 * Turns a single three-argument function type into many small behaviours, chosen by the integer
 * fixed at construction. Each call casts p0, p1 and p2 to the types its branch needs. Most
 * branches take a UiComposerImpl in p1 and int flags in p2. They ask composer.shouldRun whether to
 * draw, and then either show one localized string in a typography read from LocalTypography, or
 * call skipGroup. Case 5 returns the rationale string it builds rather than Unit, and case 12 is a
 * measure-and-layout step that takes a scope, a measurable and constraints instead of a composer.
 */
package app.compose.lambda

import alignment.ContentAlignment
import android.os.Build
import border.outlineBorder
import com.obleza.Norsarix.R
import components.HsSingleLineText
import components.HsText
import composition.composableLambda
import forms.InputChip
import app.forms2.PlusChipComposable
import forms.smallSpacing
import app.draratia.ProtoHelpers
import layout.LayoutMeasureScope
import layout.MeasurableNode
import layout.MeasuredItem
import map.MapSortType
import measure.LayoutConstraints
import app.ui2.LayoutLambda
import runtime.UiComposerImpl
import scopes.BottomSheetScope
import shapes.DataStatusInfo
import app.gridstatus.StateSwitchers
import strings.localizedString
import theme.HsColors
import theme.HsTypography
import app.theme.LocalPalette
import app.theme.LocalTypography
import app.support.Modifier2
import app.support.ModifierCompanion
import widgets.Separator

/**
 * The index picks one fixed branch for the object's whole lifetime. Arguments of the wrong types
 * for that index fail with ClassCastException at the cast, not at compile time. Indexes 0 through
 * 13 each have their own branch, and every other value, negatives included, falls to the last
 * branch.
 */
class LambdaDispatcher(val `$caseIndex`: Int) : Function3<Any?, Any?, Any?, Any?> {
  public override fun invoke(p0: Any?, p1: Any?, p2: Any?): Any? {
    when(`$caseIndex`) {
      0 -> {
        return Unit
      }
      1 -> {
        val composer = p1 as UiComposerImpl
        val flags = p2 as Int
        // The second shouldRun argument is false only when bit 0x10 is set and bit 0x01 is clear.
        // For example, flags 16 gives false, while 17 or 0 give true. When shouldRun returns
        // false, skipGroup runs instead of drawing the text.
        if (composer.shouldRun(flags and 1, (flags and 0x11) != 16)) {
          val text = localizedString(composer, R.string.join_org_form_submit_button)
          val typography = composer.current(LocalTypography) as HsTypography
          HsSingleLineText(text, null, 0L, 0L, null, 0L, 0,
              false, null, typography.captionSemiBold, composer, 0, 1022)
        } else {
          composer.skipGroup()
        }
        return Unit
      }
      2 -> {
        val modifier: BottomSheetScope = p0 as BottomSheetScope
        val composer = p1 as UiComposerImpl
        var flags = p2 as Int
        // If neither bit 2 nor bit 4 was passed in, the branch itself checks whether the scope
        // changed. It sets 4 for changed and 2 for unchanged, so the test below always sees one of
        // them.
        if ((flags and 6) == 0) {
          flags = flags or if (composer.changed(modifier)) 4 else 2
        }
        // Masking with 0x13 adds bit 2 to the test. Starting from flags 16, an unchanged scope
        // gives 18, which makes the second argument false. A changed scope gives 20, which makes
        // it true.
        if (composer.shouldRun(flags and 1, (flags and 0x13) != 18)) {
          Separator(ProtoHelpers.wrapModifierBox(modifier, ModifierCompanion.modifier), composer, 0)
        } else {
          composer.skipGroup()
        }
        return Unit
      }
      3 -> {
        val composer = p1 as UiComposerImpl
        val flags = p2 as Int
        if (composer.shouldRun(flags and 1, (flags and 0x11) != 16)) {
          val text = localizedString(composer, R.string.sign_up_role_chooser_switch_account)
          val typography = composer.current(LocalTypography) as HsTypography
          HsText(text, null, 0L, 0L, null, 0L, 0,
              false, 0, 0, null, typography.regularMedium, composer, 0, 0, 4094)
        } else {
          composer.skipGroup()
        }
        return Unit
      }
      4 -> {
        val composer = p1 as UiComposerImpl
        val flags = p2 as Int
        if (composer.shouldRun(flags and 1, (flags and 0x11) != 16)) {
          val text = localizedString(composer, R.string.send_invite_dialog_invite_sent_web_btn)
          val typography = composer.current(LocalTypography) as HsTypography
          HsSingleLineText(text, null, 0L, 0L, null, 0L, 0,
              false, null, typography.caption, composer, 0, 1022)
        } else {
          composer.skipGroup()
        }
        return Unit
      }
      5 -> {
        // Permissions are looked up by name. A missing key reads as null, which equals neither
        // true nor false.
        val state: Map<String, Boolean> = p0 as Map<String, Boolean>
        val composer = p1 as UiComposerImpl
        composer.startGroup(1711003759)
        val sdk = Build.VERSION.SDK_INT
        // On API S and above, the chosen text depends on the permission map. Below it, the map is
        // never read and the normal rationale is always used.
        val rationale = if (sdk >= Build.VERSION_CODES.S) {
          composer.startGroup(-158778506)
          // Coarse location granted without fine location gets its own rationale
          val newRationle: Boolean = (state.get("android.permission.ACCESS_COARSE_LOCATION") == true) && (state.get("android.permission.ACCESS_FINE_LOCATION") == false)
          // For example, coarse true with fine false picks the _emp string. Coarse true with fine
          // absent gives null rather than false, so the normal string is picked.
          val text = androidx.core.view.l_2.j0(if(newRationle) R.string.permissions_feature_location_step_normal_rationale_emp else R.string.permissions_feature_location_step_normal_rationale,
              arrayOf<Any>(), composer)
          // Each branch closes its own inner group before the outer endGroup, so starts and ends
          // stay paired on both paths.
          composer.endGroup(false)
          text
        } else {
          composer.startGroup(-158216321)
          val text = androidx.core.view.l_2.j0(R.string.permissions_feature_location_step_normal_rationale,
              arrayOf<Any>(), composer)
          composer.endGroup(false)
          text
        }
        composer.endGroup(false)
        // This branch never reads p2, and it returns the computed value instead of Unit.
        return rationale
      }
      6 -> {
        val it: MapSortType = p0 as MapSortType
        val composer = p1 as UiComposerImpl
        var flags = p2 as Int
        if ((flags and 6) == 0) {
          // The enum is tracked through its ordinal, so changedInt compares ints rather than
          // MapSortType objects.
          flags = flags or if (composer.changedInt(it.ordinal)) 4 else 2
        }
        if (composer.shouldRun(flags and 1, (flags and 0x13) != 18)) {
          // This when is used as a value and has no else branch. A new MapSortType constant
          // therefore will not compile until a string is mapped for it here.
          val text = localizedString(composer, when(it) {
            MapSortType.NAME -> R.string.map_sort_by_name
            MapSortType.MOST_RECENT_LOCATION -> R.string.map_sort_by_most_recent_location
          })
          val typography = composer.current(LocalTypography) as HsTypography
          HsSingleLineText(text,
              null,
              0L,
              0L,null,0L,0,false,null,typography.subtitle,composer,0,1022)
        } else {
          composer.skipGroup()
        }
        return Unit
      }
      7 -> {
        val composer = p1 as UiComposerImpl
        val flags = p2 as Int
        // Nothing is drawn in this branch. The only work done is the skipGroup call when shouldRun
        // returns false.
        if (!composer.shouldRun(flags and 1, (flags and 0x11) != 16)) {
          composer.skipGroup()
        }
        return Unit
      }
      8 -> {
        val composer = p1 as UiComposerImpl
        val flags = p2 as Int
        if (composer.shouldRun(flags and 1, (flags and 0x11) != 16)) {
          val text = localizedString(composer, R.string.timesheets_add_entry_validation_confirm_button)
          val typography = composer.current(LocalTypography) as HsTypography
          HsSingleLineText(text, null, 0L, 0L, null, 0L, 0,
              false, null, typography.captionSemiBold, composer, 0, 1022)
        } else {
          composer.skipGroup()
        }
        return Unit
      }
      9 -> {
        return Unit
      }
      10 -> {
        val unselectedCount: Int = p0 as Int
        val composer = p1 as UiComposerImpl
        var flags = p2 as Int
        if ((flags and 6) == 0) {
          // The count is both the change-tracking key and the value captured by
          // PlusChipComposable. A new count therefore sets bit 4 and reaches the chip content
          // through composableLambda.
          flags = flags or if (composer.changedInt(unselectedCount)) 4 else 2
        }
        if (composer.shouldRun(flags and 1, (flags and 0x13) != 18)) {
          val modifier = androidx.compose.foundation.layout.a_2.l(ModifierCompanion.modifier, smallSpacing)
          val borderWidth = 1f
          val colors = composer.current(LocalPalette) as HsColors
          // The border combines the palette's muted colour with a width of 1, and the shape comes
          // from DataStatusInfo.chipShape.
          InputChip(modifier, false, null, outlineBorder(colors.muted, borderWidth), DataStatusInfo.chipShape(composer), null, null,
              composableLambda(-1630673187, PlusChipComposable(unselectedCount), composer), composer, 100663302, 230)
        } else {
          composer.skipGroup()
        }
        return Unit
      }
      11 -> {
        val modifier: Modifier2 = p0 as Modifier2
        val composer = p1 as UiComposerImpl
        var flags = p2 as Int
        if ((flags and 6) == 0) {
          flags = flags or if (composer.changed(modifier)) 4 else 2
        }
        if (composer.shouldRun(flags and 1, (flags and 0x13) != 18)) {
          StateSwitchers.emptyContentStateWithPicture(modifier, com.bumptech.glide.e_2.N(R.drawable.screenshots_empty_picture, composer, 0), null,
              localizedString(composer, R.string.screenshots_empty_title),
              localizedString(composer, R.string.screenshots_empty_message), null, composer, flags and 0xe)
        } else {
          composer.skipGroup()
        }
        return Unit
      }
      12 -> {
        val scope: LayoutMeasureScope = p0 as LayoutMeasureScope
        val measurable: MeasurableNode = p1 as MeasurableNode
        val constraints: LayoutConstraints = p2 as LayoutConstraints
        // The child is measured with the incoming constraints as they are, and its measured width
        // becomes the layout width.
        val placeable: MeasuredItem = measurable.measure(constraints.value)
        // The height is always scope.dpToPx(44), however tall the child measured. LayoutLambda
        // receives the placeable together with the value 1.
        return scope.layout(placeable.width, scope.dpToPx(44), ContentAlignment.none, LayoutLambda(placeable, 1))
      }
      13 -> {
        val composer = p1 as UiComposerImpl
        val flags = p2 as Int
        if (composer.shouldRun(flags and 1, (flags and 0x11) != 16)) {
          val text = localizedString(composer, R.string.auth_sign_in_oauth_only_button_caption)
          val typography = composer.current(LocalTypography) as HsTypography
          HsSingleLineText(text, null, 0L, 0L, null, 0L, 0,
              false, null, typography.captionSemiBold, composer, 0, 1022)
        } else {
          composer.skipGroup()
        }
        return Unit
      }
      else -> {
        // Reached for every index above 13 and for negative indexes. It draws the widget promo
        // caption in the smallSemiBold style.
        val composer = p1 as UiComposerImpl
        val flags = p2 as Int
        if (composer.shouldRun(flags and 1, (flags and 0x11) != 16)) {
          val text = localizedString(composer, R.string.dashboard_widget_promo_add_widget_caption)
          val typography = composer.current(LocalTypography) as HsTypography
          HsSingleLineText(text, null, 0L, 0L, null, 0L, 0,
              false, null, typography.smallSemiBold, composer, 0, 1022)
        } else {
          composer.skipGroup()
        }
        return Unit
      }
    }
  }
}
