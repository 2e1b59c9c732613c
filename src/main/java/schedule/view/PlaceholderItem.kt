/*
 * Renders a light-gray skeleton row laid out like a loaded list row: a blank avatar, a text bar
 * whose length follows weight, a fixed-width bar and a chevron.
 */
package schedule.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.theme.Dimens
import app.ui.avatar.AvatarView
import app.ui.components.Chevron
import app.ui.components.PlaceholderShape

@Composable
internal fun PlaceholderItem(weight: Float) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The avatar gets an empty name, a null firstColor and light gray, the same color as every
        // other part of the row.
        AvatarView(
            modifier = Modifier.padding(start = Dimens.padding, top = 13.dp, bottom = 13.dp),
            name = "",
            color = Color.LightGray,
            firstColor = null,
            enabled = true,
        )
        // The outer box takes all width left after the avatar, the trailing bar and the chevron;
        // the inner bar fills the fraction weight of that width inside its padding, so 0.5 draws
        // half.
        Box(modifier = Modifier.weight(1f)) {
            Box(
                Modifier
                    .padding(horizontal = Dimens.padding)
                    .fillMaxWidth(weight)
                    .height(12.dp)
                    .background(Color.LightGray, PlaceholderShape)
            )
        }
        Box(
            Modifier
                .height(12.dp)
                .width(Dimens.placeholderWidth)
                .background(Color.LightGray, PlaceholderShape)
        )
        Chevron(
            Modifier.padding(top = Dimens.padding, end = Dimens.spacing, bottom = Dimens.padding),
            color = Color.LightGray
        )
    }
}
