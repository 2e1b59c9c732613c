/*
 * One-argument function bound to a MemberStatsListViewModel. Invoking it with a ScheduleOwner
 * wraps that owner in a MemberSelectedEvent and sends the event on the view model's events
 * channel. The view model stores it as its state's onItemSelected.
 */
package com.obleza.android.shared.components.list.member.view;

import kotlinbase.Unit;

import functions.Function1;

import kotlinjvm.FunctionReference;
import kotlinjvm.Intrinsics;

import viewmodel.EventChannel;

import reportscore.ScheduleOwner;

public final class MemberSelectReference extends FunctionReference implements Function1 {
    public MemberSelectReference(Object reference) {
        super(1, reference, MemberStatsListViewModel.class, "onMemberSelected", "onMemberSelected(Lcom/obleza/android/service/data/reports/core/ReportsCore$Member;)V", 0);
    }

    @Override
    public final Object invoke(Object object) {
        ScheduleOwner member = (ScheduleOwner)object;
        // A null owner is rejected here before any event is built, so no MemberSelectedEvent sent
        // from here carries null.
        Intrinsics.checkNotNullParameter(member, "p0");

        Object activity = this.receiver;
        MemberStatsListViewModel viewModel = (MemberStatsListViewModel)activity;

        Object event = new MemberStatsEvent.MemberSelectedEvent(member);

        EventChannel channel = viewModel.events;
        channel.send(event);

        return Unit.INSTANCE;
    }
}
