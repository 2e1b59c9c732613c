package gallery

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
import app.theme.Dimens

/**
 * Dark at the top, clear at the bottom; backs the top counter bar.
 */
internal val fadeInBrush =
    Brush.verticalGradient(
        listOf(
            Color.Black.copy(alpha = 0.8f),
            Color.Transparent,
        ),
    )

/**
 * Mirror of fadeInBrush, darkening toward the bottom overlay.
 */
internal val fadeOutBrush =
    Brush.verticalGradient(
        listOf(
            Color.Transparent,
            Color.Black.copy(alpha = 0.8f),
        ),
    )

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
    // Content passed on is never null, so every page gets a bottom overlay. The three providers
    // take no item or index, so they render the same on each page, in title, subtitle, caption
    // order, before content.
    GalleryView(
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
fun <T : Any> GalleryView(
    modifier: Modifier,
    images: List<T>,
    imagesUrlProvider: (T) -> String,
    initialIndex: Int,
    onClose: () -> Unit,
    properties: GalleryProperties,
    content: (@Composable RowScope.(item: T, index: Int) -> Unit)?,
) {
    // Keyed on initialIndex, so a new initialIndex resets the counter until the pager reports a
    // page.
    val currentIndex = remember(initialIndex) { mutableIntStateOf(initialIndex) }
    // Saveable so the overlay state survives recreation such as a rotation; starts hidden.
    val immersiveContentVisible = rememberSaveable { mutableStateOf(false) }
    if (properties.allowImmersive) SystemBarsHandler(immersiveContentVisible.value)
    if (properties.allowLandscape) LandscapeModeEnabler()

    Box(
        modifier = modifier.fillMaxSize().background(Color.Black),
    ) {
        // Only the pager subtree gets white content color; the top bar further down sits outside
        // this provider.
        CompositionLocalProvider(LocalContentColor provides Color.White) {
            val pagerState = rememberPagerState(initialPage = initialIndex) { images.size }
            // Keeps the shown index in sync with the pager
            LaunchedEffect(pagerState) {
                // currentPage is the page closest to the snap position, so the counter can change
                // mid-swipe, before the page settles.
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
                                        // One shared flag, so a tap on any page toggles the top
                                        // bar and all bottom overlays at once.
                                        immersiveContentVisible.value = !immersiveContentVisible.value
                                    },
                        )
                    },
                    content = content,
                    visibleState = immersiveContentVisible,
                )
            }
        }
        // Declared after the pager inside the Box, so it draws on top of it.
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
                // Shown 1-based: page 0 of 5 images reads "1 / 5".
                Text(
                    text = "${currentIndex.intValue + 1} / ${images.size}",
                    modifier = Modifier.weight(1f),
                )
                IconButton(onClick = onClose) {
                    Icon(Icons.Default.Close, contentDescription = null)
                }
            }
        }
    }
}
