/*
 * Builds the About screen's state once, when the view model is created. The legal links come from
 * two parallel string-array resources. The screen's callbacks either copy the version text to the
 * clipboard or send Close and OpenLicenses events on the channel for observers to handle.
 */
package com.obleza.feature.more.about.view

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import about.AboutEvent
import analytics.AnalyticsManager
import com.obleza.Norsarix.R
import com.obleza.android.shared.utils.BaseViewModel
import eventbus.EventChannel
import eventbus.eventChannel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import screens.ScreenType

internal class AboutViewModel(
    private val appContext: Context,
    analyticsManager: AnalyticsManager
) : BaseViewModel(analyticsManager) {
    val events: EventChannel<AboutEvent> = eventChannel(this)

    /**
     * The state is built once and never updated afterwards, so the legal items reflect the
     * resources as loaded at construction.
     */
    val uiState = MutableStateFlow(
        AboutScreen(
            onCopyVersion = ::onCopyVersion,
            onCloseClick = ::close,
            onLicensesClick = ::openLicenses,
            legalItems = buildLegalItems()
        )
    ).asStateFlow()

    override fun screen() = ScreenType.ABOUT

    private fun buildLegalItems(): List<AboutScreen.LegalItem> {
        val labels = appContext.resources.getStringArray(R.array.about_screen_legal_items)
        val urls = appContext.resources.getStringArray(R.array.about_screen_legal_urls)
        // Labels and URLs are paired by index, so a URL array shorter than the label array throws,
        // and any extra URLs are silently ignored.
        return labels.mapIndexed { index, label -> AboutScreen.LegalItem(label, urls[index]) }
    }

    private fun onCopyVersion(text: String) {
        val clipboard = appContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // "Version" is only the clip's label; the copied content is whatever text the screen
        // passes in.
        clipboard.setPrimaryClip(ClipData.newPlainText("Version", text))
    }

    private fun close() {
        events.send(AboutEvent.Close)
    }

    private fun openLicenses() {
        events.send(AboutEvent.OpenLicenses)
    }
}
