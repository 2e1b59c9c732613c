/*
 * Produces one value per call, picked by `innerClass`. Depending on the branch, that value is a
 * new object, a serializer, a shared instance or a plain marker. Several branches create
 * serializers: `ObjectSerializer` instances for singleton route objects, list serializers for
 * string or long lists, and a polymorphic serializer for `AppRoute`. Other branches create fresh
 * UI state or default configuration objects. Some branches only read a static member so that its
 * class is initialized, then return `Unit`, `true` or `null`. Branch 25 throws instead of
 * returning. Branch 26 looks up a hidden `SQLiteDatabase` method reflectively. No state is shared
 * between calls.
 */
package app.ui

import android.database.sqlite.SQLiteDatabase

import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorkers
import com.norsarix.app.screen.MainActivity
import com.norsarix.feature.splash.api.SplashNavArgument
import com.obleza.android.notes.task.api.TaskNoteRoot
import com.obleza.android.shared.components.list.member.view.MemberStatsListNavArgument
import com.obleza.feature.getstarted.api.GetStartedRoot
import com.obleza.feature.imageviewer.api.ImageViewerArgument
import com.obleza.feature.more.about.api.AboutRoot
import com.obleza.zenvilio.create.api.CreateOrganizationRoot
import com.obleza.zenvilio.mode.api.AddOrganizationModeChooserRoot

import app.ui3.DurationSpec
import app.ui3.ShapeDefaults
import app.ui3.StyleDefaults

import app.calendar.CalendarState
import app.checks.FlagHolder
import app.effects.EffectKeys
import app.hints.HintType
import app.locals.LocalValues
import app.members.MemberListDefaults
import app.routes.AppRoute
import app.runtime.RuntimeStates
import app.shape.CornerSizes
import app.spacing.Spacing
import app.text.TextFieldConfig
import app.textinput.InputLocals
import app.textstyle.TextStyles
import app.theme.TypographySystem

import java.lang.reflect.Method

import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.json.JsonElementSerializer

/**
 * Any `innerClass` value outside 0 to 28, negative numbers included, falls through to the last
 * branch.
 */
class ValueSupplier(
   @JvmField val innerClass: Int,
) : Function0<Any?> {
   override fun invoke(): Any? {
      // `method` stays null unless the reflective lookup in branch 26 succeeds, so that branch
      // returns null on any failure.
      var method: Method? = null
      val unit = Unit
      return when (innerClass) {
         0 -> DefaultImePerformContextConfiguration()
         // Each `ObjectSerializer` pairs a serial name with the singleton object itself and an
         // empty class-annotation array; decoding that name yields the same object instance.
         1 -> ObjectSerializer(
            "com.obleza.zenvilio.create.api.CreateOrganizationRoot",
            CreateOrganizationRoot,
            emptyArray(),
         )

         2 -> CalendarState()
         3 -> GetStartedRoot.serializer()
         4 -> TextFieldConfig(0)
         5 -> CrashlyticsWorkers.Companion.b()
         6 -> FlagHolder(0)
         7 -> DurationSpec(0L, 3)
         8 -> {
            // The first two corner sizes share the 4f value, and the third is a 0 percent corner.
            val corner = 4f
            ShapeDefaults(
               CornerSizes.ofSize(corner),
               CornerSizes.ofSize(corner),
               CornerSizes.ofPercent(0),
            )
         }

         9 -> StyleDefaults.instance
         10 -> {
            // Reads the static field for its class initialization.
            val spacing = Spacing.small
            true
         }

         11 -> {
            // The value is read only for its side effect and discarded; the branch returns `Unit`.
            val count = EffectKeys.count
            unit
         }

         12 -> {
            // The companion is touched before a fresh serializer for a list of strings is built.
            val companion = ImageViewerArgument.Companion
            ArrayListSerializer(StringSerializer)
         }

         // The 18 text styles fill `TypographySystem` positionally, so reordering these arguments
         // would change which style lands in which slot.
         13 -> TypographySystem(
            TextStyles.heroTitle,
            TextStyles.headingLarge,
            TextStyles.headingMedium,
            TextStyles.headingSmall,
            TextStyles.headlineLarge,
            TextStyles.headlineMedium,
            TextStyles.headlineSmall,
            TextStyles.headlineBold,
            TextStyles.titleLarge,
            TextStyles.titleMedium,
            TextStyles.titleSmall,
            TextStyles.bodyLarge,
            TextStyles.bodyMedium,
            TextStyles.bodySmall,
            TextStyles.captionLarge,
            TextStyles.captionMedium,
            TextStyles.captionSmall,
            TextStyles.captionBold,
         )

         14 -> ObjectSerializer(
            "com.obleza.zenvilio.mode.api.AddOrganizationModeChooserRoot",
            AddOrganizationModeChooserRoot,
            emptyArray(),
         )

         15 -> {
            val hint = HintType.defaultHint
            unit
         }

         // Each call creates a new state holder starting at false, so callers never share it.
         16 -> RuntimeStates.createState(false)
         17 -> {
            val local = LocalValues.primary
            true
         }

         18 -> JsonElementSerializer.b()
         19 -> PolymorphicSerializer(
            AppRoute::class,
            emptyArray(),
         )

         20 -> ObjectSerializer(
            "com.obleza.feature.more.about.api.AboutRoot",
            AboutRoot,
            emptyArray(),
         )

         21 -> {
            val stability = MainActivity.stability
            unit
         }

         22 -> {
            val companion = MemberStatsListNavArgument.Companion
            ArrayListSerializer(LongSerializer)
         }

         23 -> ObjectSerializer(
            "com.obleza.android.notes.task.api.TaskNoteRoot",
            TaskNoteRoot,
            emptyArray(),
         )

         // Like branch 16, but the new state starts at null.
         24 -> RuntimeStates.createState(null)

         // Selecting 25 never yields a value: invoking always throws `IllegalStateException`.
         25 -> throw IllegalStateException(
            "No default context",
         )

         26 -> {
            // Looks up the hidden method reflectively; yields null when it is unavailable.
            try {
               // `getDeclaredMethod` throws when the method is absent, and making it accessible
               // can also throw. Either failure is caught below and leaves `method` null.
               val declaredMethod = SQLiteDatabase::class.java.getDeclaredMethod("getThreadSession")
               declaredMethod.isAccessible = true
               method = declaredMethod
            } catch (e: Throwable) {
            }
            method
         }

         27 -> ObjectSerializer(
            "com.norsarix.feature.splash.api.SplashNavArgument",
            SplashNavArgument,
            emptyArray(),
         )

         28 -> {
            // The handle is read and discarded, and the branch returns null rather than `Unit`.
            val handle = InputLocals.handle
            null
         }

         else -> {
            // The fallback only reads the stability field and returns `Unit`, so unexpected
            // selector values never throw here.
            val stability = MemberListDefaults.stability
            unit
         }
      }
   }
}
