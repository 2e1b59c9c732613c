/*
 * Reads and changes endpoint, host, custom URL, PR and mock settings held in a native object
 * behind CppProxy. create returns the proxy, and every getter and setter forwards to a matching
 * private native method with the stored handle. Each value therefore lives natively, and Java
 * holds only the handle and a destroyed flag. Save is its own call and takes no arguments, and
 * none of the Java setters invoke it.
 */
package com.obleza.norsarix.core;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class ServerChooser
{
    /**
     * No Java setter calls Save, so whether to call it after making changes is left to the caller.
     */
    public abstract void Save();

    public abstract ArrayList<Endpoint> getAvailableEndpoints();

    public abstract Endpoint getEndpoint();

    /**
     * Returns a primitive int, while setEndpointIndex takes an int plus a nullable Integer, so the
     * getter and setter are not symmetric.
     */
    public abstract int getEndpointIndex();

    public abstract String getHost();

    /**
     * This is a boxed Integer, so the result may be null, and unboxing it without a check throws
     * NullPointerException. setPR, by contrast, accepts only a primitive int.
     */
    public abstract Integer getPR();

    public abstract boolean hasMockFabricator();

    public abstract boolean hasMockLocation();

    public abstract void setCustomURL(String url);

    public abstract void setEndpoint(Endpoint endpoint);

    /**
     * The second parameter is a boxed Integer and so can be passed as null, unlike n.
     */
    public abstract void setEndpointIndex(int n, Integer end);

    public abstract void setHost(String host);

    public abstract void setMockFabricator(boolean m);

    public abstract void setMockLocation(boolean m);

    public abstract void setPR(int pr);

    public static ServerChooser create()
    {
        return CppProxy.create();
    }

    public static final class CppProxy extends ServerChooser
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        /**
         * The constructor is private and not called from Java here, so proxies come only from the
         * native create. A zero handle is rejected with a RuntimeException.
         */
        private CppProxy(long nativeRef)
        {
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);
        /**
         * The atomic getAndSet makes nativeDestroy run only once, even if explicit destroy and
         * finalize repeat or race.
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
        public void Save()
        {
            native_Save(this.nativeRef);
        }
        private native void native_Save(long _nativeRef);

        @Override
        public ArrayList<Endpoint> getAvailableEndpoints()
        {
            return native_getAvailableEndpoints(this.nativeRef);
        }
        private native ArrayList<Endpoint> native_getAvailableEndpoints(long _nativeRef);

        @Override
        public Endpoint getEndpoint()
        {
            return native_getEndpoint(this.nativeRef);
        }
        private native Endpoint native_getEndpoint(long _nativeRef);

        @Override
        public int getEndpointIndex()
        {
            return native_getEndpointIndex(this.nativeRef);
        }
        private native int native_getEndpointIndex(long _nativeRef);

        @Override
        public String getHost()
        {
            return native_getHost(this.nativeRef);
        }
        private native String native_getHost(long _nativeRef);

        @Override
        public Integer getPR()
        {
            return native_getPR(this.nativeRef);
        }
        private native Integer native_getPR(long _nativeRef);

        @Override
        public boolean hasMockFabricator()
        {
            return native_hasMockFabricator(this.nativeRef);
        }
        private native boolean native_hasMockFabricator(long _nativeRef);

        @Override
        public boolean hasMockLocation()
        {
            return native_hasMockLocation(this.nativeRef);
        }
        private native boolean native_hasMockLocation(long _nativeRef);

        @Override
        public void setCustomURL(String url)
        {
            native_setCustomURL(this.nativeRef, url);
        }
        private native void native_setCustomURL(long _nativeRef, String url);

        @Override
        public void setEndpoint(Endpoint endpoint)
        {
            native_setEndpoint(this.nativeRef, endpoint);
        }
        private native void native_setEndpoint(long _nativeRef, Endpoint endpoint);

        /**
         * Passes both arguments, including a null end, to the native side without any check in
         * Java.
         */
        @Override
        public void setEndpointIndex(int n, Integer end)
        {
            native_setEndpointIndex(this.nativeRef, n, end);
        }
        private native void native_setEndpointIndex(long _nativeRef, int n, Integer end);

        @Override
        public void setHost(String host)
        {
            native_setHost(this.nativeRef, host);
        }
        private native void native_setHost(long _nativeRef, String host);

        @Override
        public void setMockFabricator(boolean m)
        {
            native_setMockFabricator(this.nativeRef, m);
        }
        private native void native_setMockFabricator(long _nativeRef, boolean m);

        @Override
        public void setMockLocation(boolean m)
        {
            native_setMockLocation(this.nativeRef, m);
        }
        private native void native_setMockLocation(long _nativeRef, boolean m);

        @Override
        public void setPR(int pr)
        {
            native_setPR(this.nativeRef, pr);
        }
        private native void native_setPR(long _nativeRef, int pr);

        public static native ServerChooser create();
    }
}
