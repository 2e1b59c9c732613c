/*
 * Maps a pointer icon type to a platform system icon and applies it to a view, using the icon's
 * own type for system icons and the arrow for every other kind.
 */
package app.actions

import android.os.Build
import android.view.PointerIcon
import android.view.View
import androidx.annotation.RequiresApi
import app.input.PointerIconType
import app.input.SystemPointerIcon

/** Responsible for setting Android pointer icons for arbitrary [PointerIconType]s. */
object PointerIconHelper
{
    @RequiresApi(Build.VERSION_CODES.N)
    fun applyPointerIcon(view: View,
                         icon: PointerIconType)
    {
        val ctx = view.getContext()
        val pointerIcon: PointerIcon =
                when (icon)
                {
                    is SystemPointerIcon -> PointerIcon.getSystemIcon(ctx, icon.type)
                    else -> PointerIcon.getSystemIcon(ctx, PointerIcon.TYPE_ARROW)
                }

        // Skips the setter when the view already has an equal icon.
        if (view.pointerIcon != pointerIcon)
            view.pointerIcon = pointerIcon
    }
}
