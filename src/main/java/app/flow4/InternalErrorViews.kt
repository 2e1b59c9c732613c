/*
 * Full-screen internal error content: an image, a title, a centred message and an optional contact
 * button stacked in a centred column. The scrollable variant wraps the same view so it can scroll
 * on short screens while still filling at least the height it is given.
 */
package app.flow4

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norsarix.theme.NorsarixTheme
import com.obleza.Norsarix.R
import components.HsButton
import components.HsSingleLineText
import components.HsText

@Composable
fun InternalErrorView(
    modifier: Modifier,
    contactUsClicked: (() -> Unit)?
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Weight 1 gives the image whatever height the text and button leave, so the image shrinks
        // or grows with the screen and the text is not pushed out.
        Image(
            painter = painterResource(R.drawable.internal_error_img),
            contentDescription = "internal_error_picture",
            modifier = Modifier.weight(1f)
        )
        HsSingleLineText(
            text = stringResource(R.string.internal_error_title_text),
            modifier = Modifier,
            style = NorsarixTheme.typography.h3
        )
        HsText(
            text = stringResource(R.string.internal_error_message_text),
            modifier = Modifier
                .padding(top = 10.dp, bottom = 50.dp)
                .padding(horizontal = NorsarixTheme.dimens.padding.horizontal),
            textAlign = TextAlign.Center,
            lineHeight = 24.sp,
            style = NorsarixTheme.typography.body1
        )
        // Both branches below use this modifier, so the bottom slot has the same size whether or
        // not a button is shown.
        val buttonModifier = Modifier
            .padding(bottom = NorsarixTheme.dimens.padding.bottom)
            .padding(horizontal = NorsarixTheme.dimens.padding.horizontal)
            .fillMaxWidth()
            .height(44.dp)
        // Without a handler, a Spacer of the button's size takes its place, keeping the image,
        // title and message where they would be with the button.
        if (contactUsClicked == null) {
            Spacer(buttonModifier)
        } else {
            HsButton(
                modifier = buttonModifier,
                onClick = contactUsClicked
            ) {
                Text(text = "Contact us")
            }
        }
    }
}

@Composable
fun ScrollableInternalErrorView(
    modifier: Modifier,
    contactUsClicked: (() -> Unit)?
) {
    BoxWithConstraints(modifier = modifier) {
        // verticalScroll measures the column with unbounded height, so the minimum of maxHeight
        // gives the weighted image a height to fill; content taller than the box still scrolls.
        InternalErrorView(
            modifier = Modifier
                .verticalScroll(state = rememberScrollState())
                .heightIn(min = maxHeight),
            contactUsClicked = contactUsClicked
        )
    }
}
