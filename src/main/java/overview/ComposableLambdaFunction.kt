package overview

import app.ui.ThemedText
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.obleza.Norsarix.R
import app.theme.LocalColors
import app.theme.LocalTypography
import `j$`.time.LocalDate
import y5.g0_2
import y5.l0_2

val gridIcon: @Composable () -> Unit = {
    Icon(painterResource(R.drawable.ic_grid), "grid")
}

val locationIcon: @Composable () -> Unit = {
    Icon(
        painterResource(R.drawable.ic_location_filled),
        "location",
        tint = LocalColors.current.accent,
    )
}

val timeNoteHint: @Composable () -> Unit = {
    ThemedText(
        text = stringResource(R.string.time_note_screen_hint),
        color = LocalColors.current.hint,
        style = LocalTypography.current.body,
    )
}

val progressSetter: (w5.h_2, Float) -> Unit = { target, value ->
    target.d = value
}

// Adds the element to the first modifier for the listed element types, otherwise to the second one.
val modifierSplitter: (l0_2, w5.k_2) -> l0_2 = { modifiers, element ->
    if (element !is e6.s_2 && element !is e6.l_2 && element !is g0_2) {
        l0_2(modifiers.a, modifiers.b.a(element))
    } else {
        l0_2(modifiers.a.a(element), modifiers.b)
    }
}

val ignoreDateRange: (LocalDate, LocalDate) -> Unit = { _, _ -> }
