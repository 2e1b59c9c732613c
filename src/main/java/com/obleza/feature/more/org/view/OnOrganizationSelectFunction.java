/*
 * Wraps OrgSelectorViewModel's organization-select action as a one-argument function. invoke casts
 * its argument to Organization and passes a SelectOrganizationJob, holding the view model and that
 * organization, to x_2.M along with y_2.B of the view model. OrgSelectorViewModel places an
 * instance of this function into its initial OrgSelectorState.
 */
package com.obleza.feature.more.org.view;

import androidx.activity.x_2;

import c1.y_2;

import orgselector.SelectOrganizationJob;

import apiobjects.Organization;

import wo.l_2;

import xo.i_2;
import xo.j_2;

public final class OnOrganizationSelectFunction extends i_2 implements l_2 {
    public OnOrganizationSelectFunction(Object receiver) {
        super(1, receiver, OrgSelectorViewModel.class, "onOrganizationSelect", "onOrganizationSelect(Lcom/obleza/android/service/data/api/objects/Organization;)V", 0);
    }

    @Override
    public final Object invoke(Object o) {
        Organization p0 = (Organization) o;
        j_2.f(p0, "p0");
        OrgSelectorViewModel p02 = (OrgSelectorViewModel) this.x;
        p02.getClass();
        x_2.M(y_2.B(p02), null, 0, new SelectOrganizationJob(p02, p0, null), 3);
        return ko.l_2.a;
    }
}
