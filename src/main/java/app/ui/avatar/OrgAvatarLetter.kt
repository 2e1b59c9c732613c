package app.ui.avatar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit

/**
 * Displays an organization avatar showing a single letter.
 *
 * The avatar fills the available space with the background color and centers the letter.
 * The text color is black or white based on background luminance.
 *
 * @param color Background color of the avatar.
 * @param name Organization name. The first character is displayed, uppercased; nothing is shown for a blank name.
 * @param fontSize Font size of the displayed letter.
 */
@Composable
fun OrgAvatarLetter(color: Color, name: String, fontSize: TextUnit) {

    // Luminance above 0.5 counts as a light background, so dark text is used for contrast. The
    // 0.75 alpha softens both choices.
    val textColor = if (color.luminance() > 0.5f)
        Color.Black.copy(alpha = 0.75f)
    else
        Color.White.copy(alpha = 0.75f)

    // The isBlank check covers empty and whitespace-only names, so name[0] always exists. A name
    // with a leading space still shows that space.
    val letter = if (name.isBlank()) "" else name[0].uppercaseChar().toString()

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(color = color),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = letter,
            color = textColor,
            fontSize = fontSize,
            fontWeight = FontWeight.Normal
        )
    }
}
