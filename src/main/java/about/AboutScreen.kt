/*
 * Builds the About screen as composable functions, each following one pattern: fold argument
 * changes into a dirty bit mask, run or skip the body, then set a restart lambda that calls the
 * same function again with bit 1 added to changed. AboutScreen reads the view model's uiState and
 * passes the current AboutUiState to Content. It also hands the view model's onScreenAppear to
 * RefreshContentEffect. Content keeps the year string and a coroutine scope across runs and gives
 * them, with the state, version name, scaffold state and clipboard, to the scaffold body lambda.
 * Header draws a logo-and-title column, LinkButton a clickable text, and OpenSourceLibsText a
 * sentence with one clickable, link-colored part.
 */
package about

import app.support.Modifier
import app.ui.lambdas.ComposableLambdas
import app.ui.lambdas.ScreenContentFunction
import app.ui.ComponentsKt
import app.compose.HeaderLambdas
import app.compose.ScaffoldLambdas
import app.ui2.UiEffects
import app.ui.content.ComposeContentLambda
import com.obleza.Norsarix.R
import ct.Resources
import app.theme.ColorPalette
import app.theme.Dimens
import app.theme.NorsarixTheme
import app.theme.ThemeKt
import app.theme.TypographySystem
import java.util.Calendar
import java.util.regex.Pattern
import app.compose3.AnnotatedString
import app.compose3.SpanStyle
import app.compose3.TextStyle
import n1.Composer
import n1.ComposerImpl
import n1.ComposerKt
import n1.o_2
import v1.ComposableLambdaImpl

/**
 * Built once at file level, so every run refers to the same lambda instances; topBarContent fills
 * the scaffold's top bar slot in Content.
 */
val sectionContent = ComposableLambdaImpl(920786184, ComposableLambdas(7), false)
val topBarContent = ComposableLambdaImpl(1949351099, ScaffoldLambdas(8), false)
val headerContent = ComposableLambdaImpl(-399780438, HeaderLambdas(22), false)

fun AboutScreen(modifier: Modifier, viewModel: AboutViewModel, composer: Composer, changed: Int) {
    val composerImpl = composer as ComposerImpl
    composerImpl.b0(777432481)
    // Each argument adds two bits: modifier gives 4 when composerImpl.g(modifier) is true, else 2,
    // and viewModel gives 32 or 16. With changed = 0 and nothing changed, dirty = 2 or 16 = 18, so
    // dirty and 0x13 equals 18 and the body may be skipped. A changed modifier gives 20, which
    // masks to 16 and forces the body to run.
    val dirty = (if (composerImpl.g(modifier)) 4 else 2) or changed or (if (composerImpl.i(viewModel)) 32 else 16)
    if (composerImpl.P(dirty and 1, (dirty and 0x13) != 18)) {
        if (ComposerKt.f()) {
            ComposerKt.i("com.obleza.feature.more.about.view.AboutScreen (AboutScreen.kt:64)")
        }
        // The current value of the state obtained for uiState is cast to AboutUiState. Only the
        // modifier bits (dirty and 0xe) go on as Content's changed, so Content works out the
        // uiState bits itself.
        Content(
            modifier,
            androidx.core.view.l_2.U(viewModel.uiState, composerImpl, 0, 3).value as AboutUiState,
            composerImpl,
            dirty and 0xe
        )
        // The onScreenAppear reference is rebuilt only when viewModel differs or the slot holds
        // the o_2.d sentinel; otherwise the stored reference is reused, so the effect gets the
        // same callback object on every run.
        val viewModelChanged = composerImpl.i(viewModel)
        var onScreenAppear = composerImpl.M()
        if (viewModelChanged || onScreenAppear === o_2.d) {
            val reference = a3.x_2(
                0, viewModel, AboutViewModel::class.java, "onScreenAppear", "onScreenAppear()V", 0, 23
            )
            composerImpl.k0(reference)
            onScreenAppear = reference
        }
        @Suppress("UNCHECKED_CAST")
        UiEffects.RefreshContentEffect(onScreenAppear as () -> Unit, composerImpl, 0)
        if (ComposerKt.f()) {
            ComposerKt.h()
        }
    } else {
        composerImpl.S()
    }
    // The restart lambda re-enters with the same arguments and changed or 1; bit 1 keeps dirty and
    // 0x13 from ever equalling 18, so the restarted call runs its body.
    val scope = composerImpl.t()
    if (scope != null) {
        scope.d = { nextComposer: Composer, _: Int ->
            AboutScreen(modifier, viewModel, nextComposer, changed or 1)
        }
    }
}

fun Content(modifier: Modifier, uiState: AboutUiState, composer: Composer, changed: Int) {
    val composerImpl = composer as ComposerImpl
    composerImpl.b0(-573661804)
    val dirty = (if (composerImpl.g(modifier)) 4 else 2) or changed or (if (composerImpl.i(uiState)) 32 else 16)
    if (composerImpl.P(dirty and 1, (dirty and 0x13) != 18)) {
        if (ComposerKt.f()) {
            ComposerKt.i("com.obleza.feature.more.about.view.Content (AboutScreen.kt:72)")
        }
        // Calendar is asked for the year only when the slot holds o_2.d; later runs reuse the
        // stored string. The version name below, by contrast, is fetched on every run.
        var rememberedYear = composerImpl.M()
        val empty = o_2.d
        if (rememberedYear === empty) {
            rememberedYear = Calendar.getInstance().get(Calendar.YEAR).toString()
            composerImpl.k0(rememberedYear)
        }
        val currentYear = rememberedYear as String
        val versionName = ComponentsKt.appVersionName(composerImpl)
        val scaffoldState = d1.e7_2.d(composerImpl)
        // The coroutine scope is created once in the same way, then shared with the content lambda
        // along with scaffoldState and clipboard.
        var rememberedScope = composerImpl.M()
        if (rememberedScope === empty) {
            rememberedScope = n1.b0_2.p(composerImpl)
            composerImpl.k0(rememberedScope)
        }
        val coroutineScope = rememberedScope as gr.a0_2
        val clipboard = composerImpl.k(a3.h3_2.r) as a3.f2_2
        val scaffoldModifier = modifier.l(androidx.compose.foundation.layout.c_2.c)
        val content = v1.d_2.e(
            1824063766,
            ComposeContentLambda(uiState, currentYear, versionName, coroutineScope, scaffoldState, clipboard, 1),
            composerImpl
        )
        // topBarContent goes in the top bar slot and content in the body slot; every other
        // argument is passed as null, 0, false or 0L.
        d1.e7_2.a(
            scaffoldModifier, scaffoldState, null, null, topBarContent, null, 0, false, null, 0.0f,
            0L, 0L, 0L, 0L, 0L, content, composerImpl, 24576, 131052
        )
        if (ComposerKt.f()) {
            ComposerKt.h()
        }
    } else {
        composerImpl.S()
    }
    val scope = composerImpl.t()
    if (scope != null) {
        scope.d = { nextComposer: Composer, _: Int ->
            Content(modifier, uiState, nextComposer, changed or 1)
        }
    }
}

fun Header(composer: Composer, changed: Int) {
    val composerImpl = composer as ComposerImpl
    composerImpl.b0(-399940797)
    if (composerImpl.P(changed and 1, changed != 0)) {
        if (ComposerKt.f()) {
            ComposerKt.i("com.obleza.feature.more.about.view.Header (AboutScreen.kt:198)")
        }
        val companion = a2.p_2.a
        val columnModifier = androidx.compose.foundation.layout.a_2.n(
            androidx.compose.foundation.layout.c_2.d(companion, 1.0f),
            Dimens.screenPadding, 0.0f, 2
        )
        val measurePolicy = i0.y_2.a(i0.o_2.c, a2.d_2.n, composerImpl, 48)
        val keyHash = n1.b0_2.u(composerImpl)
        // Folds the 64-bit key into an Int by xoring the high half into the low half. For example,
        // 0x0000000100000002 xor 0x1 gives 0x0000000100000003, and toInt keeps the low 32 bits, 3.
        val compositeKeyHash = (keyHash xor (keyHash ushr 32)).toInt()
        val localMap = composerImpl.m()
        val materializedModifier = a2.a_2.c(columnModifier, composerImpl)
        val nodeConstructor = z2.o_2.b
        composerImpl.d0()
        if (composerImpl.S) {
            composerImpl.l(nodeConstructor)
        } else {
            composerImpl.n0()
        }
        n1.b0_2.F(z2.o_2.g, measurePolicy, composerImpl)
        n1.b0_2.F(z2.o_2.f, localMap, composerImpl)
        val setCompositeKeyHash = z2.o_2.j
        // The key hash is passed on only when composerImpl.S is true or the stored value differs
        // from compositeKeyHash, so an unchanged hash is not written again.
        if (composerImpl.S || composerImpl.M() != compositeKeyHash) {
            x3.i_2.u(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
        }
        n1.b0_2.F(z2.o_2.d, materializedModifier, composerImpl)
        val logoModifier = androidx.compose.foundation.layout.c_2.n(companion, Dimens.logoSize)
        c4.a_2.e(
            com.bumptech.glide.e_2.N(R.drawable.ic_logo, composerImpl, 0), "", logoModifier,
            null, null, 0.0f, null, composerImpl, 48, 120
        )
        i0.e_2.d(androidx.compose.foundation.layout.c_2.e(companion, Dimens.spacingLarge), composerImpl)
        val appName = Resources.stringResource(composerImpl, R.string.about_screen_app_name)
        if (ComposerKt.f()) {
            ComposerKt.i("com.norsarix.theme.NorsarixTheme.<get-typography> (Theme.kt:141)")
        }
        val typography = composerImpl.k(ThemeKt.LocalTypography) as TypographySystem
        if (ComposerKt.f()) {
            ComposerKt.h()
        }
        ComponentsKt.HsHeadline(
            appName, null, 0L, 0L, null, 0L, 0, false, null, typography.title, composerImpl, 0, 1022
        )
        i0.e_2.d(androidx.compose.foundation.layout.c_2.e(companion, Dimens.spacingMedium), composerImpl)
        composerImpl.r(true)
        if (ComposerKt.f()) {
            ComposerKt.h()
        }
    } else {
        composerImpl.S()
    }
    val scope = composerImpl.t()
    if (scope != null) {
        scope.d = { nextComposer: Composer, _: Int ->
            Header(nextComposer, changed or 1)
        }
    }
}

fun LinkButton(modifier: Modifier, text: String, onClick: () -> Unit, composer: Composer, changed: Int) {
    val composerImpl = composer as ComposerImpl
    composerImpl.b0(1296941068)
    // Three arguments use the bit pairs 4/2, 32/16 and 256/128. When nothing changed and changed
    // is 0, dirty = 2 + 16 + 128 = 146, which equals dirty and 0x93, so the body may be skipped;
    // any changed argument, or bit 1, breaks that match.
    val dirty = changed or
        (if (composerImpl.g(modifier)) 4 else 2) or
        (if (composerImpl.g(text)) 32 else 16) or
        (if (composerImpl.i(onClick)) 256 else 128)
    if (composerImpl.P(dirty and 1, (dirty and 0x93) != 146)) {
        if (ComposerKt.f()) {
            ComposerKt.i("com.obleza.feature.more.about.view.LinkButton (AboutScreen.kt:224)")
        }
        // The theme's small shape is applied to modifier first, onClick is attached to that
        // result, and the medium and small spacing values are applied last.
        val buttonModifier = androidx.compose.foundation.layout.a_2.m(
            androidx.compose.foundation.a_2.d(
                mo.i0_2.u(modifier, NorsarixTheme.shapes(composerImpl).small),
                false, null, null, onClick, 15
            ),
            Dimens.spacingMedium, Dimens.spacingSmall
        )
        val baseStyle = NorsarixTheme.typography(composerImpl).body
        val color = NorsarixTheme.colors(composerImpl).primary
        val lineHeight = qn.t_2.C(20)
        // The body style is overridden with the primary color, size 14 and line height 20. (dirty
        // shr 3) and 0xe moves text's bits down to the first-argument slot: 32 becomes 4, and 16
        // becomes 2.
        d1.ka_2.b(
            text, buttonModifier, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null,
            TextStyle.b(
                baseStyle, color, qn.t_2.C(14), o3.k_2(510), null, 0L, 0, lineHeight, null, null, 16646136
            ),
            composerImpl, (dirty shr 3) and 0xe, 0, 65532
        )
        if (ComposerKt.f()) {
            ComposerKt.h()
        }
    } else {
        composerImpl.S()
    }
    val scope = composerImpl.t()
    if (scope != null) {
        scope.d = { nextComposer: Composer, _: Int ->
            LinkButton(modifier, text, onClick, nextComposer, changed or 1)
        }
    }
}

fun OpenSourceLibsText(
    modifier: Modifier,
    style: TextStyle,
    onOpenLicenses: ScreenContentFunction,
    composer: Composer,
    changed: Int
) {
    val empty = o_2.d
    val composerImpl = composer as ComposerImpl
    composerImpl.b0(-264109413)
    // The style slot is always marked with 0x10, whatever style is, so only modifier (4/2) and
    // onOpenLicenses (256/128) can break the 146 match.
    val dirty = changed or (if (composerImpl.g(modifier)) 4 else 2) or 0x10 or
        (if (composerImpl.i(onOpenLicenses)) 256 else 128)
    val resolvedStyle: TextStyle
    if (composerImpl.P(dirty and 1, (dirty and 0x93) != 146)) {
        composerImpl.U()
        val dirtyWithoutStyle: Int
        // The caller's style is kept only when changed has bit 1 set and z() is false. In every
        // other case the theme's body typography replaces it, and both branches clear bits 0x70.
        if ((changed and 1) != 0 && !composerImpl.z()) {
            composerImpl.S()
            dirtyWithoutStyle = dirty and 0x70.inv()
            resolvedStyle = style
        } else {
            if (ComposerKt.f()) {
                ComposerKt.i("com.norsarix.theme.NorsarixTheme.<get-typography> (Theme.kt:141)")
            }
            val typography = composerImpl.k(ThemeKt.LocalTypography) as TypographySystem
            if (ComposerKt.f()) {
                ComposerKt.h()
            }
            resolvedStyle = typography.body
            dirtyWithoutStyle = dirty and 0x70.inv()
        }
        composerImpl.s()
        if (ComposerKt.f()) {
            ComposerKt.i("com.obleza.feature.more.about.view.OpenSourceLibsText (AboutScreen.kt:245)")
        }
        val mainText = Resources.stringResource(composerImpl, R.string.about_screen_open_source_text_main)
        val librariesText = Resources.stringResource(composerImpl, R.string.about_screen_open_source_text_part_libraries)
        if (ComposerKt.f()) {
            ComposerKt.i("com.norsarix.theme.NorsarixTheme.<get-colors> (Theme.kt:136)")
        }
        val colors = composerImpl.k(ThemeKt.LocalColors) as ColorPalette
        if (ComposerKt.f()) {
            ComposerKt.h()
        }
        val linkColor = colors.primary
        // Rebuilt when either string or linkColor changes.
        val textChanged = composerImpl.g(mainText) or composerImpl.g(librariesText) or composerImpl.g(linkColor)
        var rememberedText = composerImpl.M()
        if (textChanged || rememberedText === empty) {
            // The main text has exactly one %s placeholder where the clickable libraries part goes.
            val pattern = Pattern.compile("%s")
            // Kotlin's split keeps a trailing empty part, so "Built with %s" gives ["Built with ",
            // ""] and passes. Text with no placeholder gives one part and two placeholders give
            // three, and either case throws.
            val parts = mainText.split(pattern)
            if (parts.size != 2) {
                throw IllegalStateException("Invalid text")
            }
            // Output order is parts[0], then librariesText between the f("clickable",
            // "open_source_libs") call and the later d(), styled with the link color pushed by g,
            // then parts[1].
            val builder = k3.d_2()
            builder.b(parts[0])
            builder.f("clickable", "open_source_libs")
            val styleIndex = builder.g(
                SpanStyle(linkColor, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65534)
            )
            // The finally makes e(styleIndex) run even if appending throws, matching the g call
            // that returned styleIndex.
            try {
                builder.b(librariesText)
            } finally {
                builder.e(styleIndex)
            }
            builder.d()
            builder.b(parts[1])
            rememberedText = builder.h()
            composerImpl.k0(rememberedText)
        }
        val annotatedText = rememberedText as AnnotatedString
        // The click lambda is rebuilt when the text changes or when onOpenLicenses carries its
        // changed bit: (dirtyWithoutStyle and 0x380) == 256 means 256 was set, not 128.
        val clickChanged = composerImpl.g(annotatedText) or ((dirtyWithoutStyle and 0x380) == 256)
        var onClick = composerImpl.M()
        if (clickChanged || onClick === empty) {
            onClick = a0.g2_2(11, annotatedText, onOpenLicenses)
            composerImpl.k0(onClick)
        }
        // (dirtyWithoutStyle shl 3) and 0x3f0 moves modifier's bits one slot up, so 4 becomes 32
        // and 2 becomes 16, because modifier is the second argument here.
        @Suppress("UNCHECKED_CAST")
        r0.t0_2.e(
            annotatedText, modifier, resolvedStyle, false, 0, 0, null, onClick as (Int) -> Unit,
            composerImpl, (dirtyWithoutStyle shl 3) and 0x3f0
        )
        if (ComposerKt.f()) {
            ComposerKt.h()
        }
    } else {
        composerImpl.S()
        resolvedStyle = style
    }
    // The restart passes resolvedStyle, so a style taken from the theme becomes the explicit style
    // on the next call.
    val scope = composerImpl.t()
    if (scope != null) {
        scope.d = { nextComposer: Composer, _: Int ->
            OpenSourceLibsText(modifier, resolvedStyle, onOpenLicenses, nextComposer, changed or 1)
        }
    }
}
