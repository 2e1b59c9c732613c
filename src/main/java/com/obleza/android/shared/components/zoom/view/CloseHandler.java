/*
 * Close callback handed to ZoomableImagePreview. When invoked, it sends the CloseRequested event
 * on the owning ZoomableImagePreviewViewModel's events channel, leaving the reaction to whoever
 * collects those events.
 */
package com.obleza.android.shared.components.zoom.view;

import core.Unit;

import imaging.ZoomableImageEvent;

import functions.Function0;

import internal.FunctionReference;

public final class CloseHandler extends FunctionReference implements Function0 {
    public CloseHandler(Object obj) {
        super(0, obj, ZoomableImagePreviewViewModel.class, "onClose", "onClose()V", 0);
    }

    @Override // functions.Function0
    public final Object invoke() {
        ZoomableImagePreviewViewModel viewModel = (ZoomableImagePreviewViewModel) this.receiver;
        viewModel.events.send(ZoomableImageEvent.CloseRequested.INSTANCE);
        return Unit.INSTANCE;
    }
}
