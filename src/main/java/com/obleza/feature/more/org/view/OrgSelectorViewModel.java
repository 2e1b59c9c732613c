/*
 * Holds the organization-picker state and starts loading organizations as soon as it is created.
 * organizationsState starts in the Loading state with the u_2.w empty value and a selection
 * handler bound to this view model, and organizationsFlow is derived from it with n9.a_2.s. The
 * constructor reads an optional org_id from the SavedStateHandle, converts it to a Long and passes
 * it into LoadOrganizationsJob.
 */
package com.obleza.feature.more.org.view;

import androidx.activity.x_2;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import organizations.OrganizationService;
import organizations.OrganizationSessionService;

import c1.y_2;

import orgselector.LoadOrganizationsJob;
import orgselector.OrgSelectorState;
import orgselector.OrganizationsLoadState;

import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;

import lo.u_2;

import np.l1_2;
import np.x1_2;

import events.EventChannel;
import events.EventChannelFactory;

import orgevents.OrgSelectorEvent;

import analytics.AnalyticsManager;

import xo.j_2;

public final class OrgSelectorViewModel extends ViewModel {
    public final OrganizationService organizationService;
    public final OrganizationSessionService sessionService;
    public final AnalyticsManager analyticsManager;
    public final EventChannel<OrgSelectorEvent> eventHolder;
    public final MutableStateFlow organizationsState;
    public final StateFlow organizationsFlow;
    /**
     * Holds the handle returned when the most recent LoadOrganizationsJob was started; the
     * constructor stores it here.
     */
    public x1_2 searchJob;

    public OrgSelectorViewModel(SavedStateHandle savedStateHandle, OrganizationService organizationService, OrganizationSessionService sessionService, AnalyticsManager analyticsManager) {
        j_2.f(savedStateHandle, "savedStateHandle");
        j_2.f(analyticsManager, "analyticsManager");
        this.organizationService = organizationService;
        this.sessionService = sessionService;
        this.analyticsManager = analyticsManager;
        this.eventHolder = EventChannelFactory.create(this);
        u_2 empty = u_2.w;
        this.organizationsState = a3.b_2.e(new OrgSelectorState(OrganizationsLoadState.Loading.INSTANCE, empty, null, new OnOrganizationSelectFunction(this), null));
        this.organizationsFlow = n9.a_2.s(this.organizationsState);
        String str = (String) savedStateHandle.get("org_id");
        // A missing org_id skips the conversion and yields null, so with no key saved
        // LoadOrganizationsJob receives a null id.
        Long longOrNull = str == null ? null : fp.h_2.K0(str);
        // Cancel any earlier load before starting a new one.
        l1_2 previousJob = this.searchJob;
        if (previousJob != null) {
            previousJob.p(null);
        }
        this.searchJob = x_2.M(y_2.B(this), null, 0, new LoadOrganizationsJob(this, longOrNull, null), 3);
    }
}
