/*
 * Draws titled text cards and horizontally scrolling rows of them, with a loading variant.
 * textCard picks between a real card and a PlaceholderBox-wrapped copy. horizontalCards builds
 * each row through a remembered CardsLambda, which adds one LazyRow item per index and calls the
 * item content with that index. horizontalCardList and placeholderCards feed it real texts or
 * three fixed skeleton cards.
 */
package app.ui.content2

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.theme.AppShapes
import app.theme.AppTheme
import app.theme.Dimens
import app.ui.components.ParagraphText
import app.ui.components.PlaceholderBox
import app.ui.components.PlaceholderShape
import app.ui.components.StyledText
import app.ui.components.placeholder

@Composable
fun textCard(modifier: Modifier, title: String, content: String, isPlaceholder: Boolean = false) {
    if (isPlaceholder) {
        // The caller's modifier goes to the box, so the inner card gets a bare Modifier to avoid
        // applying it twice.
        PlaceholderBox(modifier, Modifier.placeholder(AppShapes.card)) {
            cardContent(Modifier, title, content, true)
        }
    } else {
        cardContent(modifier, title, content, false)
    }
}

@Composable
private fun cardContent(modifier: Modifier, title: String, content: String, isPlaceholder: Boolean) {
    var cardModifier = modifier.clip(AppShapes.card)
    if (!isPlaceholder) {
        // The border is left off in placeholder mode so only the clipped shape shows.
        cardModifier = cardModifier.border(Dimens.borderWidth, AppTheme.colors.border, AppShapes.card)
    }
    Column(
        modifier = cardModifier.padding(Dimens.cardPadding),
        verticalArrangement = i0.o_2.c,
        horizontalAlignment = a2.d_2.m
    ) {
        // In placeholder mode the texts are drawn as blocks in one color.
        val titleModifier = if (isPlaceholder) {
            // Placeholder titles are empty strings, so this fixed 12dp height is what gives the
            // block its size.
            Modifier.height(12.dp).clip(PlaceholderShape).background(h2.s_2.d, PlaceholderShape)
        } else {
            Modifier
        }
        val titleColor = if (isPlaceholder) h2.s_2.d else AppTheme.colors.textPrimary
        StyledText(
            text = title,
            modifier = titleModifier,
            color = titleColor,
            maxLines = 2,
            style = AppTheme.typography.subtitle
        )

        val contentModifier = if (isPlaceholder) {
            // The 6dp top padding keeps the title block and the 20dp content block apart.
            Modifier.padding(top = 6.dp).height(20.dp).clip(PlaceholderShape).background(h2.s_2.d, PlaceholderShape)
        } else {
            Modifier
        }
        val contentColor = if (isPlaceholder) h2.s_2.d else AppTheme.textColors.secondary
        ParagraphText(
            text = content,
            modifier = contentModifier,
            color = contentColor,
            textAlign = v3.k_2(3),
            style = AppTheme.typography.body
        )
    }
}

@Composable
private fun horizontalCards(
    modifier: Modifier,
    count: Int,
    userScrollEnabled: Boolean = true,
    content: @Composable (Int) -> Unit
) {
    // The lambda is rebuilt only when count or content changes. Kind 0 makes CardsLambda add count
    // items to the row.
    val rowContent = remember(count, content) { CardsLambda(count, 0, content) }
    // The cast works because a receiver function type takes its receiver as its single argument,
    // so LazyRow passes its scope to CardsLambda.invoke.
    @Suppress("UNCHECKED_CAST")
    LazyRow(
        modifier = modifier,
        contentPadding = PaddingValues(horizontal = Dimens.screenHorizontalPadding),
        horizontalArrangement = i0.o_2.a,
        verticalAlignment = a2.d_2.k,
        userScrollEnabled = userScrollEnabled,
        content = rowContent as LazyListScope.() -> Unit
    )
}

@Composable
fun horizontalCardList(
    modifier: Modifier,
    contents: ArrayList<String>,
    titles: List<String>
) {
    // The item count comes from titles, so contents needs at least as many entries as titles, or
    // indexing throws IndexOutOfBoundsException.
    horizontalCards(
        modifier,
        titles.size,
        content = { index -> textCard(Modifier, titles[index], contents[index]) }
    )
}

@Composable
fun placeholderCards(modifier: Modifier) {
    // Shows three cards with scrolling disabled.
    horizontalCards(modifier, 3, false, placeholderContent)
}

/**
 * A top-level val gives the same instance on every call, so the remember key in horizontalCards
 * stays stable.
 */
private val placeholderContent: @Composable (Int) -> Unit = { _ ->
    textCard(Modifier, "", "", true)
}
