/*
 * Holds shared lambdas for the details screen: composable placeholder, hint and icon content, list
 * item keys, a record equality check, a fold step that joins link parts, and a step that copies a
 * link target onto a builder.
 */
package app.timesheet.details

import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.bumptech.glide.e_2
import com.obleza.Norsarix.R
import entries.EntryItem
import links.LinkBuilder
import links.LinkPart
import links.LinkTarget
import model.Record
import screenshots.Screenshot
import strings.localizedString
import app.theme.LocalPalette

internal object DetailsLambdas {
    val deleteReasonPlaceholder: @Composable () -> Unit = {
        Text(localizedString(R.string.timesheets_delete_dialog_reason_placeholder))
    }

    /**
     * The key is the screenshot image id, and it is null when the screenshot has no image.
     */
    val screenshotKey: (Screenshot, Int) -> Any? = { screenshot, _ -> screenshot.image?.id }

    val bugReportHint: @Composable () -> Unit = {
        Text(localizedString(R.string.bug_report_hint))
    }

    /**
     * The icon gets an empty content description.
     */
    val passwordIcon: @Composable () -> Unit = {
        Icon(e_2.N(R.drawable.ic_password), "", tint = LocalPalette.current.primary)
    }

    /**
     * The key is "entry-" plus the entry id, so an entry with id 42 gets the key "entry-42".
     */
    val entryKey: (Int, EntryItem) -> Any = { _, item -> "entry-" + item.entry.id }

    /**
     * Uses ==, so for a data class Record this compares by value rather than by reference.
     */
    val sameRecord: (Record, Record) -> Boolean = { first, second -> first == second }

    // Joins the parts into one comma separated string
    val joinParts: (String, LinkPart) -> String = { joined, part ->
        if (joined.isEmpty()) part.toString() else "$joined, $part"
    }

    /**
     * A null target sets builder.target to null, which clears any earlier value.
     */
    val applyTarget: (LinkBuilder, LinkTarget?) -> Unit = { builder, target ->
        builder.target = target?.value
    }
}
