/*
 * Backs a zoomable image preview screen. It reads the image url from the saved state under the key
 * "url" and builds the ZoomableImagePreview model with a close callback. It also exposes the event
 * channel that the callback writes to.
 */
package com.obleza.android.shared.components.zoom.view;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import strings.Strings;

import preview.ZoomableImagePreview;

import imaging.ZoomableImageEvent;

import routing.EventChannel;
import routing.EventChannelFactory;

import internal.KotlinIntrinsics;

import logging.AppLogger;

public final class ZoomableImagePreviewViewModel extends ViewModel {
    public final ZoomableImagePreview imagePreview;
    public final EventChannel<ZoomableImageEvent> events;

    public ZoomableImagePreviewViewModel(SavedStateHandle savedStateHandle) {
        KotlinIntrinsics.checkNotNullParameter(savedStateHandle, "savedStateHandle");
        // The value is cast without a check, so a missing key yields a null url that is passed on
        // and logged as is.
        String str = (String) savedStateHandle.get("url");

        this.events = EventChannelFactory.create(this);
        this.imagePreview = new ZoomableImagePreview(str, new CloseHandler(this));
        AppLogger.INSTANCE.log(Strings.concat("passed url is: ", str));
    }
}
