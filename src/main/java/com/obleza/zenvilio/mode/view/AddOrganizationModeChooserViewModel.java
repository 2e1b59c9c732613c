/*
 * View model for the add-organization mode chooser screen. It keeps a ModeRepository and creates
 * an AddOrganizationModeEvent channel through EventChannelFactory, passing itself. Through the
 * getScreen override it identifies its screen as ADD_ORGANIZATION_MODE_CHOOSER to BaseViewModel,
 * which received the AnalyticsManager.
 */
package com.obleza.zenvilio.mode.view;

import analytics.AnalyticsManager;

import com.obleza.android.shared.utils.BaseViewModel;

import events.EventChannel;
import events.EventChannelFactory;

import modeevents.AddOrganizationModeEvent;

import modes.ModeRepository;

import screens.ScreenType;

public final class AddOrganizationModeChooserViewModel extends BaseViewModel {
    public final ModeRepository modeRepository;
    public final EventChannel<AddOrganizationModeEvent> modeState;

    public AddOrganizationModeChooserViewModel(ModeRepository modeRepository, AnalyticsManager analyticsManager) {
        super(analyticsManager);
        this.modeRepository = modeRepository;
        this.modeState = EventChannelFactory.create(this);
    }

    @Override // com.obleza.android.shared.utils.BaseViewModel
    public final ScreenType getScreen() {
        return ScreenType.ADD_ORGANIZATION_MODE_CHOOSER;
    }
}
