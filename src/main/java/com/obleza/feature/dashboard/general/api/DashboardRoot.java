/*
 * Exposes one serializable dashboard model instance whose serializer is fetched through a shared
 * lazy holder.
 */
package com.obleza.feature.dashboard.general.api;

import serializers.SerializerInitializer;

import lazy.LazyValue;
import lazy.LazyMode;

import util.Lazies;

import model.DashboardModel;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final class DashboardRoot implements DashboardModel {

    /**
     * The only instance that can exist, because the constructor is private.
     */
    public static final DashboardRoot INSTANCE = new DashboardRoot();

    // Serializer is created lazily on first request.
    public static final Object cachedSerializerDelegate = Lazies.lazy(LazyMode.PUBLICATION, new SerializerInitializer(7));

    private DashboardRoot() {
    }

    public final KSerializer<DashboardRoot> serializer() {
        // Reads the lazy holder's value and casts it, without a type check, to this class's
        // serializer.
        return (KSerializer) ((LazyValue) cachedSerializerDelegate).getValue();
    }

}
