/*
 * Exposes member schedules held by a native object, reached through CppProxy. A caller gets an
 * instance from create with an Organization, can set a member filter, and registers a Closure
 * through setOnChanged. It then reads getStatus, getDateFilter and getSchedules. Each Java
 * override forwards to a private native method with the stored handle, so no schedule data is
 * cached in Java.
 */
package com.obleza.norsarix.core;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/** Contains data about member schedules */
public abstract class SchedulesModel
{
    public abstract Member filterMember();

    public abstract DateFilter getDateFilter();

    public abstract ArrayList<ScheduleItem> getSchedules();

    public abstract DataStatus getStatus();

    public abstract void setFilterMember(Member filterMember);

    /**
     * Callback to be called when all or part of data changes
     */
    public abstract void setOnChanged(Closure onChanged);

    public static SchedulesModel create(Organization organization)
    {
        return CppProxy.create(organization);
    }

    public static final class CppProxy extends SchedulesModel
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        /**
         * This constructor is private and unused in Java, so instances come from the native create
         * method. A zero handle triggers a RuntimeException.
         */
        private CppProxy(long nativeRef)
        {
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);
        /**
         * The atomic getAndSet lets exactly one of an explicit call and finalize reach
         * nativeDestroy, so the native object is not freed twice.
         */
        public void _djinni_private_destroy()
        {
            boolean _djinni_private_original_value = this.destroyed.getAndSet(true);
            if (!_djinni_private_original_value)
                  nativeDestroy(this.nativeRef);
        }
        @Override
        public void finalize() throws java.lang.Throwable
        {
            _djinni_private_destroy();
            super.finalize();
        }

        @Override
        public Member filterMember()
        {
            return native_filterMember(this.nativeRef);
        }
        private native Member native_filterMember(long _nativeRef);

        @Override
        public DateFilter getDateFilter()
        {
            return native_getDateFilter(this.nativeRef);
        }
        private native DateFilter native_getDateFilter(long _nativeRef);

        /**
         * Each call asks the native side for the list again; the returned ArrayList is whatever
         * native code builds, and this class holds no copy of it.
         */
        @Override
        public ArrayList<ScheduleItem> getSchedules()
        {
            return native_getSchedules(this.nativeRef);
        }
        private native ArrayList<ScheduleItem> native_getSchedules(long _nativeRef);

        @Override
        public DataStatus getStatus()
        {
            return native_getStatus(this.nativeRef);
        }
        private native DataStatus native_getStatus(long _nativeRef);

        /**
         * Forwards the member to native state; filterMember reads from native state, not from a
         * Java field.
         */
        @Override
        public void setFilterMember(Member filterMember)
        {
            native_setFilterMember(this.nativeRef, filterMember);
        }
        private native void native_setFilterMember(long _nativeRef, Member filterMember);

        @Override
        public void setOnChanged(Closure onChanged)
        {
            native_setOnChanged(this.nativeRef, onChanged);
        }
        private native void native_setOnChanged(long _nativeRef, Closure onChanged);

        public static native SchedulesModel create(Organization organization);
    }
}
