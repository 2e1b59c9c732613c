/*
 * Fixes the service class of BaseServiceHolder to NorsarixService, so callers pass only a context.
 * NorsarixJobIntentService subclasses it inline and acts in serviceChanged after aquire.
 */
package com.obleza.norsarix.support;

import android.content.Context;

import com.obleza.norsarix.NorsarixService;
import com.obleza.support.BaseServiceHolder;

/**
 * Service holder bound to NorsarixService through BaseServiceHolder.
 */
public class NorsarixServiceHolder extends BaseServiceHolder<NorsarixService> {
    public NorsarixServiceHolder(Context context) {
        super(context, NorsarixService.class);
    }
}
