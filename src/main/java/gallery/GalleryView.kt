/*
 * A full-screen, black-backed image pager shows a top bar with a close button, and a row-scoped
 * block shows each item's title, subtitle and caption. GalleryLayout holds two pieces of state:
 * the shown page index, copied from the pager by a snapshot flow, and an immersive flag. Each
 * image tap flips that flag, which drives the top bar's visibility and is passed to
 * SystemBarsHandler. The GalleryView class is a five-argument body that remembers strings from
 * three providers and lays them out as a column whose first row holds the title and optional
 * trailing content. The composable GalleryView folds its three provider lambdas into
 * GalleryLayout's content lambda.
 */
package gallery

import app.support.s_2
import i0.a0_2
import i0.t1_2
import i0.v1_2
import i0.w1_2
import i0.x1_2
import i0.y_2
import n1.b0_2
import n1.i2_2
import n1.o_2
import n1.u_2
import n1.v_2
import theme.AppTypography
import app.theme.Dimens
import theme.ThemeLocals
import app.ui.Components
import z2.h0_2
import z2.l_2
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage
import systemui.LandscapeModeEnabler
import systemui.SystemBarsHandler

/**
 * Each provider is called with the item and its position and must return a String or null;
 * content, when present, gets a row scope, the item, the position, the composer and flags.
 */
class GalleryView(
    private val titleProvider: Function2<Any?, Any?, Any?>,
    private val subtitleProvider: Function2<Any?, Any?, Any?>,
    private val captionProvider: Function2<Any?, Any?, Any?>,
    private val content: Function5<Any?, Any?, Any?, Any?, Any?, Any?>?
) : Function5<Any?, Any?, Any?, Any?, Any?, Any?> {

    override fun invoke(
        rowScope: Any?,
        item: Any?,
        index: Any?,
        composer: Any?,
        changed: Any?
    ): Any? {
        val scope = rowScope as w1_2
        val position = index as Int
        val composerArg = composer as n1.p_2
        val changedFlags = changed as Int
        val empty: i2_2 = o_2.d
        var dirty: Int
        // Slots are scope 0x6 from impl.g(scope), item 0x30 (where bit 0x40 picks impl.i over
        // impl.g), and position 0x180 from impl.e(position).
        if ((changedFlags and 6) == 0) {
            dirty = (if ((composerArg as u_2).g(scope)) 4 else 2) or changedFlags
        } else {
            dirty = changedFlags
        }
        if ((changedFlags and 0x30) == 0) {
            dirty = dirty or (if (if ((changedFlags and 0x40) == 0) (composerArg as u_2).g(item) else (composerArg as u_2).i(item)) 32 else 16)
        }
        if ((changedFlags and 0x180) == 0) {
            dirty = dirty or (if ((composerArg as u_2).e(position)) 256 else 128)
        }
        val impl = composerArg as u_2
        // P's second argument is false only when (dirty and 0x493) equals 0x492: bit 0x1 is clear
        // and the scope, item, position and 0x400 slots are all at their lower value.
        if (impl.P(dirty and 1, (dirty and 0x493) != 1170)) {
            if (v_2.f()) {
                v_2.i("com.obleza.android.shared.components.gallery.GalleryView.<anonymous> (GalleryView.kt:68)")
            }
            val titleProvider = this.titleProvider
            val titleProviderChanged = impl.g(titleProvider)
            val itemFlags = dirty and 0x70
            // The title is recomputed when impl.g(titleProvider) is true, the item slot is exactly
            // 32, bit 0x40 is set with impl.g(item) true, the position slot is exactly 256, or the
            // stored value is o_2.d. Subtitle and caption use the same rule with their own
            // provider, so a changed position recomputes all three.
            val titleInputsChanged = titleProviderChanged or (itemFlags == 32 || (dirty and 0x40) != 0 && impl.g(item))
            val indexFlags = dirty and 0x380
            val invalidTitle = titleInputsChanged or (indexFlags == 256)
            var rememberedTitle = impl.M()
            if (invalidTitle || rememberedTitle === empty) {
                // A provider result other than a String or null fails this cast; the same holds
                // for the subtitle and caption.
                rememberedTitle = titleProvider.invoke(item, position) as String?
                impl.k0(rememberedTitle)
            }
            val title = rememberedTitle as String?
            val subtitleProvider = this.subtitleProvider
            val invalidSubtitle = impl.g(subtitleProvider) or (itemFlags == 32 || (dirty and 0x40) != 0 && impl.g(item)) or (indexFlags == 256)
            var rememberedSubtitle = impl.M()
            if (invalidSubtitle || rememberedSubtitle === empty) {
                rememberedSubtitle = subtitleProvider.invoke(item, position) as String?
                impl.k0(rememberedSubtitle)
            }
            val subtitle = rememberedSubtitle as String?
            val captionProvider = this.captionProvider
            val invalidCaption = impl.g(captionProvider) or (itemFlags == 32 || (dirty and 0x40) != 0 && impl.g(item)) or (indexFlags == 256)
            var rememberedCaption = impl.M()
            if (invalidCaption || rememberedCaption === empty) {
                rememberedCaption = captionProvider.invoke(item, position) as String?
                impl.k0(rememberedCaption)
            }
            val caption = rememberedCaption as String?
            val modifierCompanion = a2.p_2.a
            val columnModifier: s_2 = androidx.compose.foundation.layout.a_2.p(
                scope.b(1.0f, modifierCompanion, true), 0.0f, 0.0f, Dimens.spacing, 0.0f, 11
            )
            // Column node
            val columnPolicy: a0_2 = y_2.a(i0.o_2.c, a2.d_2.m, impl, 0)
            // The 64-bit value from b0_2.u is folded to an Int by xoring its halves; for example,
            // 0x1_00000002 gives 3.
            val columnKeyHash = b0_2.u(impl)
            val columnHash = (columnKeyHash xor (columnKeyHash ushr 32)).toInt()
            val columnLocals: n1.w1_2 = impl.m()
            val columnMaterialized: s_2 = a2.a_2.c(columnModifier, impl)
            // The column and the row share this factory and the same four setters below.
            val nodeFactory: h0_2 = z2.o_2.b
            // After d0, impl.S picks between l(nodeFactory) and n0(). The setters then run in the
            // fixed order setMeasurePolicy, setLocals, setKeyHash, setModifier, for the column and
            // again for the row.
            impl.d0()
            if (impl.S) {
                impl.l(nodeFactory)
            } else {
                impl.n0()
            }
            val setMeasurePolicy: z2.j_2 = z2.o_2.g
            b0_2.F(setMeasurePolicy, columnPolicy, impl)
            val setLocals: l_2 = z2.o_2.f
            b0_2.F(setLocals, columnLocals, impl)
            val setKeyHash: z2.g_2 = z2.o_2.j
            // The hash goes through x3.i_2.u only when impl.S is true or the stored value differs
            // from columnHash; the row below follows the same rule with rowHash.
            if (impl.S || impl.M() != columnHash) {
                x3.i_2.u(columnHash, impl, columnHash, setKeyHash)
            }
            val setModifier: z2.k_2 = z2.o_2.d
            b0_2.F(setModifier, columnMaterialized, impl)
            // Row node holding the title and the trailing content
            val rowPolicy: v1_2 = t1_2.a(i0.o_2.a, a2.d_2.k, impl, 54)
            val rowKeyHash = b0_2.u(impl)
            val rowHash = (rowKeyHash xor (rowKeyHash ushr 32)).toInt()
            val rowLocals: n1.w1_2 = impl.m()
            val rowMaterialized: s_2 = a2.a_2.c(modifierCompanion, impl)
            impl.d0()
            if (impl.S) {
                impl.l(nodeFactory)
            } else {
                impl.n0()
            }
            b0_2.F(setMeasurePolicy, rowPolicy, impl)
            b0_2.F(setLocals, rowLocals, impl)
            if (impl.S || impl.M() != rowHash) {
                x3.i_2.u(rowHash, impl, rowHash, setKeyHash)
            }
            b0_2.F(setModifier, rowMaterialized, impl)
            // Each Z call is matched by one r(false): the title branches here, the trailing
            // branches at the shared r(false) after them, and then the subtitle and caption
            // branches.
            if (title == null) {
                impl.Z(-1099765573)
                impl.r(false)
            } else {
                impl.Z(-1099765572)
                val titleModifier: s_2 = androidx.compose.foundation.layout.a_2.n(modifierCompanion, 0.0f, Dimens.smallSpacing, 1)
                if (v_2.f()) {
                    v_2.i("com.norsarix.theme.NorsarixTheme.<get-typography> (Theme.kt:141)")
                }
                // Typography is read once for each text shown, and each read is bracketed by v_2.i
                // and v_2.h when v_2.f() is true.
                val typography = impl.k(ThemeLocals.typography) as AppTypography
                if (v_2.f()) {
                    v_2.h()
                }
                Components.Text(title, titleModifier, 0L, 0L, null, 0L, 0, false, null, typography.body, impl, 0, 1020)
                impl.r(false)
            }
            val trailing = content
            if (trailing != null) {
                impl.Z(-1099440010)
                // Trailing content gets the item and position slots computed here plus 6 in the
                // scope slot, so item 16 with position 128 gives 150; its scope argument is
                // x1_2.a, not scope.
                val trailingFlags: Int = indexFlags or (itemFlags or 6)
                trailing.invoke(x1_2.a, item, position, impl, trailingFlags)
            } else {
                impl.Z(-1103487587)
            }
            impl.r(false)
            // This r(true) matches the row's d0 and the one after the caption matches the
            // column's, so the subtitle and caption calls fall between the two.
            impl.r(true)
            if (subtitle == null) {
                impl.Z(-1172110924)
            } else {
                impl.Z(-1172110923)
                if (v_2.f()) {
                    v_2.i("com.norsarix.theme.NorsarixTheme.<get-typography> (Theme.kt:141)")
                }
                val typography = impl.k(ThemeLocals.typography) as AppTypography
                if (v_2.f()) {
                    v_2.h()
                }
                Components.OverflowText(subtitle, null, 0L, 0L, null, 0L, 2, false, 2, 0, null, typography.label, impl, 817889280, 0, 3454)
            }
            impl.r(false)
            if (caption == null) {
                impl.Z(-278371348)
            } else {
                impl.Z(-278371347)
                if (v_2.f()) {
                    v_2.i("com.norsarix.theme.NorsarixTheme.<get-typography> (Theme.kt:141)")
                }
                val typography = impl.k(ThemeLocals.typography) as AppTypography
                if (v_2.f()) {
                    v_2.h()
                }
                Components.Text(caption, null, 0L, 0L, null, 0L, 0, false, null, typography.body, impl, 0, 1022)
            }
            impl.r(false)
            impl.r(true)
            if (v_2.f()) {
                v_2.h()
            }
        } else {
            impl.S()
        }
        return Unit
    }
}

/**
 * The gradient runs from 80% opaque black at the top to transparent at the bottom, and backs the
 * top bar.
 */
internal val fadeInBrush =
    Brush.verticalGradient(
        listOf(
            Color.Black.copy(alpha = 0.8f),
            Color.Transparent,
        ),
    )

/**
 * The reverse gradient runs from transparent at the top to 80% opaque black at the bottom.
 */
internal val fadeOutBrush =
    Brush.verticalGradient(
        listOf(
            Color.Transparent,
            Color.Black.copy(alpha = 0.8f),
        ),
    )

/**
 * The three providers take no item or index, so they render the same on every page. They are
 * called in the order title, subtitle, caption inside the row scope, and content follows when it
 * is non-null.
 */
@Composable
fun <T : Any> GalleryView(
    modifier: Modifier,
    images: List<T>,
    imagesUrlProvider: (T) -> String,
    initialIndex: Int,
    onClose: () -> Unit,
    properties: GalleryProperties = GalleryProperties.DEFAULT,
    titleProvider: @Composable () -> Unit,
    content: (@Composable RowScope.(item: T, index: Int) -> Unit)? = null,
    subtitleProvider: @Composable () -> Unit,
    captionProvider: @Composable () -> Unit,
) {
    GalleryLayout(
        modifier = modifier,
        images = images,
        imagesUrlProvider = imagesUrlProvider,
        initialIndex = initialIndex,
        onClose = onClose,
        properties = properties,
        content = { item, index ->
            titleProvider()
            subtitleProvider()
            captionProvider()
            content?.invoke(this, item, index)
        },
    )
}

@Composable
fun <T : Any> GalleryLayout(
    modifier: Modifier,
    images: List<T>,
    imagesUrlProvider: (T) -> String,
    initialIndex: Int,
    onClose: () -> Unit,
    properties: GalleryProperties,
    content: (@Composable RowScope.(item: T, index: Int) -> Unit)?,
) {
    // Keyed on initialIndex, so a new initialIndex resets the counter; between such changes, the
    // pager collector below updates it.
    val currentIndex = remember(initialIndex) { mutableIntStateOf(initialIndex) }
    // rememberSaveable keeps the flag across activity recreation, such as a rotation allowed by
    // allowLandscape. The flag starts false, so the top bar stays hidden until the first tap.
    val immersiveContentVisible = rememberSaveable { mutableStateOf(false) }
    // SystemBarsHandler gets the current flag on each composition, and only when allowImmersive is
    // set.
    if (properties.allowImmersive) SystemBarsHandler(immersiveContentVisible.value)
    if (properties.allowLandscape) LandscapeModeEnabler()

    Box(
        modifier = modifier.fillMaxSize().background(Color.Black),
    ) {
        // Only the pager subtree gets white content color from this provider; the top bar further
        // down sits outside it and sets its own colors.
        CompositionLocalProvider(LocalContentColor provides Color.White) {
            // The page count lambda reads images.size, so the pager follows changes in list size;
            // initialIndex sets the first page only when the state is created.
            val pagerState = rememberPagerState(initialPage = initialIndex) { images.size }
            // Keeps the shown index in sync with the pager
            LaunchedEffect(pagerState) {
                // snapshotFlow emits only distinct currentPage values, and the collector restarts
                // only when pagerState itself changes.
                snapshotFlow { pagerState.currentPage }.collect { currentIndex.intValue = it }
            }
            HorizontalPager(
                state = pagerState,
                modifier = Modifier.fillMaxSize(),
            ) { page ->
                val item = images[page]
                GalleryImageItem(
                    item = item,
                    index = page,
                    image = { imageModifier ->
                        AsyncImage(
                            model = imagesUrlProvider(item),
                            contentDescription = null,
                            contentScale = ContentScale.Fit,
                            modifier =
                                imageModifier
                                    .fillMaxSize()
                                    .clickable {
                                        // Each tap on any image flips the flag, which shows or
                                        // hides the top bar and changes the value given to
                                        // SystemBarsHandler.
                                        immersiveContentVisible.value = !immersiveContentVisible.value
                                    },
                        )
                    },
                    content = content,
                    visibleState = immersiveContentVisible,
                )
            }
        }
        // The top bar fades in and out with the immersive flag and leaves the layout once hidden,
        // so the close button can't be tapped while it is invisible.
        AnimatedVisibility(
            visible = immersiveContentVisible.value,
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            Row(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .background(fadeInBrush)
                        .statusBarsPadding()
                        .padding(Dimens.Medium),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The position shown is 1-based: currentIndex 0 with 5 images reads "1 / 5".
                Text(
                    text = "${currentIndex.intValue + 1} / ${images.size}",
                    modifier = Modifier.weight(1f),
                    color = Color.White,
                )
                IconButton(onClick = onClose) {
                    Icon(Icons.Default.Close, contentDescription = null, tint = Color.White)
                }
            }
        }
    }
}
