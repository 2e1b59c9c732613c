/*
 * Binds to a BaseService subclass and keeps its instance while connected. aquire binds with
 * BIND_AUTO_CREATE, the connection callbacks set or clear the instance and call serviceChanged,
 * and release unbinds. The instance arrives asynchronously, so get() returns null until
 * serviceChanged reports the connection.
 */
package com.obleza.support;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

public class BaseServiceHolder<T extends BaseService<T>> {

    private class MyConnection implements ServiceConnection {
        public void onServiceConnected(ComponentName className, IBinder service) {
            BaseService.MyLocalBinder binder = (BaseService.MyLocalBinder)service;
            instance = ((T)binder.getService());
            serviceChanged();
        }
        public void onServiceDisconnected(ComponentName className) {
            instance = null;
            serviceChanged();
        }
    }

    private final Context context;
    private final Intent intent;
    protected ServiceConnection connection;

    private T instance;

    public BaseServiceHolder(Context context, Class<T> serviceClass) {
        this.context = context;
        intent = new Intent(context, serviceClass);
    }

    public boolean isConnected() {
        return instance!=null;
    }

    public boolean aquire() {
        // Releasing first keeps at most one binding per holder; a failed bind leaves connection
        // null so that release will not try to unbind it.
        release();

        connection = new MyConnection();
        if(context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) return true;
        connection = null;
        return false;
    }

    public T get() {
        return instance;
    }

    /**
     * Unlike a disconnect, this does not call serviceChanged.
     */
    public void release() {
        if(connection!=null) context.unbindService(connection);
        connection = null;
        instance = null;
    }

    /**
     * Needs a connected service, since get() returns null before binding completes.
     */
    protected void handleCommand(Intent intent) {
        get().handleCommand(intent);
    }

    protected void serviceChanged() { /* Override me*/}
}
