/*
 * Builds the initial MoreState for MoreViewModel from that view model's current data. The instance
 * is bound to the view model passed in as receiver. z() reads the current organization from
 * dataService and the session info from sessionService, then pairs each piece of screen content
 * with a click handler built around that same view model. MoreViewModel hands an instance to
 * ViewModelStateFactory.newStateCreator as its default state.
 */
package com.obleza.feature.more.main.view;

import com.obleza.Norsarix.R;

import hp.d_2;

import apiobjects.Organization;
import apiobjects.SessionInfo;

import xo.i_2;

import moremodel.HeaderModel;
import moremodel.HelpClickHandler;
import moremodel.MapClickHandler;
import moremodel.MenuItem;
import moremodel.MoreState;
import moremodel.NameClickHandler;
import moremodel.PictureClickHandler;
import moremodel.ReportBugClickHandler;
import moremodel.SchedulesClickHandler;
import moremodel.ScreenshotsClickHandler;
import moremodel.SessionButtonClickHandler;
import moremodel.SessionModel;
import moremodel.WhatTrackedClickHandler;

public final class MoreDefaultState extends i_2 implements wo.a_2 {
    public MoreDefaultState(Object receiver) {
        super(0, receiver, MoreViewModel.class, "defaultState", "defaultState()Lcom/obleza/feature/more/main/view/MoreModel$State;", 0);
    }

    @Override
    public final Object z() {
        String string;
        MoreViewModel p0 = (MoreViewModel) this.x;
        p0.getClass();
        PictureClickHandler onPictureClick = new PictureClickHandler(p0);
        Organization session = p0.dataService.getCurrentOrganization();
        // With no current organization, or one whose name is null, the header falls back to an
        // empty string, so HeaderModel never receives a null title.
        if (session == null || (string = session.name) == null) {
            string = "";
        }
        NameClickHandler onNameClick = new NameClickHandler(p0);
        HeaderModel header = new HeaderModel(string, "", null, null, onNameClick);
        SessionInfo flow$iv = p0.sessionService.getSessionInfo();
        SessionButtonClickHandler onSessionBtnClick = new SessionButtonClickHandler(p0);
        SessionModel sessionInfo = new SessionModel(flow$iv, onSessionBtnClick);
        // Each MenuItem combines a drawable, a string resource and a handler holding p0, and the
        // help list below follows the same pattern with its own three items.
        d_2 mainList = m1.c_2.R(
            new MenuItem(R.drawable.ic_calendar, R.string.more_schedules_label, new SchedulesClickHandler(p0)),
            new MenuItem(R.drawable.ic_map, R.string.more_map_label, new MapClickHandler(p0)),
            new MenuItem(R.drawable.ic_photo, R.string.more_screenshots_label, new ScreenshotsClickHandler(p0)));
        d_2 helpList = m1.c_2.R(
            new MenuItem(R.drawable.ic_question, R.string.more_help_text, new HelpClickHandler(p0)),
            new MenuItem(R.drawable.ic_bug, R.string.more_report_bug_text, new ReportBugClickHandler(p0)),
            new MenuItem(R.drawable.ic_settings, R.string.more_what_tracked_text, new WhatTrackedClickHandler(p0)));
        return new MoreState(onPictureClick, header, sessionInfo, mainList, helpList);
    }
}
