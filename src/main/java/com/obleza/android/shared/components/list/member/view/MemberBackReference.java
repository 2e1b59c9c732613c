/*
 * Zero-argument function bound to a MemberStatsListViewModel. Invoking it sends MemberBackEvent on
 * that view model's events channel. MemberStatsListViewModel places it in its state as onBack.
 */
package com.obleza.android.shared.components.list.member.view;

import kotlinbase.Unit;

import functions.Function0;

import kotlinjvm.FunctionReference;

import viewmodel.EventChannel;

public final class MemberBackReference extends FunctionReference implements Function0 {
    public MemberBackReference(Object reference) {
        super(0, reference, MemberStatsListViewModel.class, "onBack", "onBack()V", 0);
    }

    @Override
    public final Object invoke() {
        // The receiver must be a MemberStatsListViewModel; any other object throws
        // ClassCastException here.
        MemberStatsListViewModel viewModel = (MemberStatsListViewModel)this.receiver;

        Object event = MemberStatsEvent.MemberBackEvent.INSTANCE;

        EventChannel channel = viewModel.events;
        channel.send(event);

        return Unit.INSTANCE;
    }
}
