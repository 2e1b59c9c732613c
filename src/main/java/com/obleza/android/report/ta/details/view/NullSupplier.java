/*
 * Shared zero-argument function object whose invoke always returns null; TnaReportDetailsViewModel
 * passes INSTANCE to ViewModelStateFactory.newStateCreator.
 */
package com.obleza.android.report.ta.details.view;

import kotlinjvm.LambdaBase;

import functions.Function0;

public final class NullSupplier extends LambdaBase implements Function0 {
    public static final NullSupplier INSTANCE = new NullSupplier();
    public NullSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return null;
    }
}
