/*
 * Shows a licenses screen: it collects LicensesState from the view model and draws a top bar over
 * a lazy list of libraries grouped by their set of licenses. Data passes from LicensesScreen to
 * Content, then through the nullable LibsBuilder overload of LibraryList to the IdSet overload,
 * which emits one licenseHeader and several LibraryEntry rows per group. Tapping a license name
 * stores it in saveable state, and while that state is non-null a LicenseInfoDialog renders the
 * license's HTML as styled Compose text. Tapping a library that has a website opens it through the
 * platform URI handler.
 */
package app.licenses

import android.graphics.Typeface
import android.os.Build
import android.text.Html
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import com.mikepenz.aboutlibraries.ui.compose.LibraryColors
import com.mikepenz.aboutlibraries.ui.compose.libraryColors
import com.obleza.Norsarix.R
import app.about.Library
import app.about.License
import app.about.LibsBuilder
import app.collections.IdSet
import app.theme.NorsarixTheme
import app.theme.Spacing
import app.ui.TopBar

@Composable
fun LicensesScreen(modifier: Modifier, viewModel: LicensesViewModel) {
    // collectAsState subscribes to the flow, so each new LicensesState emitted recomposes the
    // screen.
    val licensesState: LicensesState by viewModel.licenses.collectAsState()
    Content(
        modifier = modifier,
        state = licensesState
    )
}

@Composable
private fun Content(
    modifier: Modifier,
    state: LicensesState,
){
    Column(modifier = modifier) {
        TopBar(
            title = stringResource(R.string.licenses_screen_title),
            onBack = state.onBack
        )
        // weight(1f) lets the list fill whatever height the top bar leaves, so the list scrolls
        // inside that space rather than pushing the top bar away.
        LibraryList(
            modifier = Modifier.fillMaxWidth().weight(1f),
            licenses = state.licenses
        )
    }
}

@Composable
private fun LibraryList(
    modifier: Modifier,
    licenses: LibsBuilder?
){
    // If either the builder or its libs is null, nothing is drawn, but the weighted slot still
    // keeps its space below the top bar.
    licenses?.libs?.let { libs ->
        LibraryList(
            modifier = modifier,
            libs = libs,
        )
    }
}

@Composable
private fun LibraryList(
    modifier: Modifier,
    libs: IdSet<Library>
){

    // A non-null value means the license dialog is open. rememberSaveable keeps it open across
    // configuration changes.
    var containingLicense: License? by rememberSaveable { mutableStateOf(null) }

    // libraries sharing the same set of licenses are listed under one header
    val groupedLibraries = libs.groupBy { it.licenses }.toList()
    val uriHandler = LocalUriHandler.current

    LazyColumn(modifier = modifier) {
        // groupBy keeps keys in first-seen order, so groups appear in the order their first
        // library appears in libs. Because the keys are sets, libraries whose licenses match in
        // content share one header regardless of order.
        groupedLibraries.forEach { (groupLicenses, groupLibraries) ->
            item {
                licenseHeader(
                    modifier = Modifier.fillMaxWidth(),
                    licenses = groupLicenses,
                    onClick = { containingLicense = it }
                )
            }
            // The callback opens a URI only when the library has a website, and LibraryEntry only
            // makes such entries clickable anyway.
            items(groupLibraries) { entry ->
                LibraryEntry(
                    modifier = Modifier,
                    library = entry,
                    onClick = { clicked ->
                        clicked.website?.let { uriHandler.openUri(it) }
                    }
                )
            }
        }
    }

    // The dialog sits outside the LazyColumn and is keyed only on containingLicense. Setting it
    // back to null on close removes the dialog.
    containingLicense?.also { license ->
        LicenseInfoDialog(
            license = license,
            onClose = { containingLicense = null }
        )
    }
}

@Composable
private fun LibraryEntry(
    modifier: Modifier,
    library: Library,
    onClick: ((Library) -> Unit)?
){
    Column(
        modifier = Modifier.fillMaxWidth()
            .let {
                // only entries with a website can be opened
                if (onClick != null && library.website != null) {
                    // clickable comes before padding, so the whole padded area is the touch
                    // target, not only the text.
                    it.clickable { onClick(library) }
                } else {
                    it
                }
            }
            .padding(horizontal = Spacing.large, vertical = Spacing.medium)
    ) {
        Row(modifier = Modifier.fillMaxWidth()) {
            Text(
                text = library.name,
                maxLines = 1,
                style = NorsarixTheme.typography.bodyBold
            )
            // With weight(1f), the version takes the width left after the name, starting 15dp to
            // its right.
            library.artifactVersion?.let { version ->
                Text(
                    text = version,
                    modifier = Modifier.weight(1f).padding(start = 15.dp),
                    maxLines = 1,
                    style = NorsarixTheme.typography.body
                )
            }
        }

        // The organization name wins even when it is blank. Otherwise, non-null developer names
        // are joined with joinToString's default ", ": two named developers give "first, second",
        // and no developers give an empty string.
        val author = library.organization?.name
            ?: library.developers.mapNotNull { it.name }.joinToString(transform = { it })
        if (author.isNotBlank()) {
            Text(
                text = "${stringResource(R.string.common_copyright_caption)}   $author",
                style = NorsarixTheme.typography.caption
            )
        }

        // The secondary color marks a website that cannot be tapped. LibraryList always passes a
        // callback, so there it shows in the primary color.
        library.website?.let { website ->
            Text(
                text = website,
                color = if (onClick == null) NorsarixTheme.colors.textSecondary else NorsarixTheme.colors.primary,
                style = NorsarixTheme.typography.caption
            )
        }
    }
}

@Composable
private fun licenseHeader(
    modifier: Modifier,
    licenses: Set<License>,
    onClick: (License) -> Unit
){

    Column(
        modifier = modifier.padding(vertical = 5.dp),
    ) {
        // Each license of the group gets its own row. Only the name text is clickable; the info
        // icon beside it is decoration.
        for (license in licenses) {
            Row(
                modifier = Modifier.padding(bottom = 7.dp)
            ) {
                Text(
                    text = license.name,
                    modifier = Modifier.clickable { onClick(license) }
                        .align(Alignment.CenterVertically),
                    style = NorsarixTheme.typography.title
                )
                Icon(
                    painter = painterResource(R.drawable.ic_info),
                    contentDescription = "open license",
                    modifier = Modifier.padding(start = 5.dp).size(15.dp)
                        .align(Alignment.CenterVertically),
                    tint = NorsarixTheme.colors.primary
                )
            }
        }
    }
}

@Composable
private fun LicenseInfoDialog(
    license: License,
    colors: LibraryColors = libraryColors(),
    onClose: () -> Unit
){
    val scrollState = rememberScrollState()

    // HTML parsing collapses plain newlines, so they become <br /> to keep the license's line
    // breaks. A null licenseContent yields empty text above the OK button.
    val source = license.licenseContent?.replace("\n", "<br />") ?: ""
    // FROM_HTML_MODE_LEGACY needs API 24 (N), so older devices fall back to the single-argument
    // overload, which is deprecated but still present.
    val text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY)
    } else {
        @Suppress("DEPRECATION")
        Html.fromHtml(source)
    }

    // Compose Text cannot draw Android spans, so the parsed Spanned is copied as plain text and
    // its styling is rebuilt as SpanStyles.
    val annotatedContent = buildAnnotatedString {

        // append text to the annotated string.
        append(text.toString())

        // retrieve all spans of the spanned object.
        val allSpans = text.getSpans(
            0, text.length,
            Any::class.java
        )

        // parse all styling from span markup
        allSpans.forEach {
            // The plain text was appended verbatim, so span offsets in the Spanned map one-to-one
            // onto the annotated string.
            val start = text.getSpanStart(it)
            val end = text.getSpanEnd(it)
            // check the styling span for all possible conditions
            when (it) {
                is StyleSpan -> when (it.style) {
                    // Only bold, italic and bold-italic StyleSpans are mapped. Other styles, and
                    // span types not listed in this when, are dropped silently.
                    Typeface.BOLD -> addStyle(
                        SpanStyle(fontWeight = FontWeight.Bold),
                        start,
                        end
                    )

                    Typeface.ITALIC -> addStyle(
                        SpanStyle(fontStyle = FontStyle.Italic),
                        start,
                        end
                    )

                    Typeface.BOLD_ITALIC -> addStyle(
                        SpanStyle(fontWeight = FontWeight.Bold, fontStyle = FontStyle.Italic),
                        start,
                        end
                    )
                }

                is UnderlineSpan -> addStyle(
                    SpanStyle(textDecoration = TextDecoration.Underline),
                    start,
                    end
                )

                is ForegroundColorSpan -> {
                    // foregroundColor is an ARGB int, which Color(Int) reads as ARGB.
                    addStyle(
                        SpanStyle(color = Color(it.foregroundColor)),
                        start,
                        end
                    )
                }

            }
        }
    }

    // Back presses and taps outside the dialog call onClose, which has the same effect as the OK
    // button.
    Dialog(onDismissRequest = onClose) {
        Surface {
            // Long license texts scroll inside the dialog, with the OK button at the end of the
            // scrolled content rather than pinned.
            Column(
                modifier = Modifier.padding(16.dp).verticalScroll(scrollState)
            ) {
                Text(
                    text = annotatedContent,
                    color = colors.contentColor
                )
                TextButton(onClick = onClose) {
                    Text(text = stringResource(android.R.string.ok))
                }
            }
        }
    }
}
