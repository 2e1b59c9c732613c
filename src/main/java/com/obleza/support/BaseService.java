/*
 * Base for a service used through local binding: onBind returns a binder whose getService hands
 * back this instance cast to the subclass type T, which BaseServiceHolder reads. Both start
 * callbacks funnel into handleCommand.
 */
package com.obleza.support;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

public class BaseService<T extends BaseService> extends Service {

    public class MyLocalBinder extends Binder {
        public T getService() {
            return (T)BaseService.this;
        }
    }

    private final IBinder myBinder = new MyLocalBinder();

    public BaseService() {

    }

    @Override
    public IBinder onBind(Intent intent) {
        return myBinder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onStart(Intent intent, int startId) {
        handleCommand(intent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        handleCommand(intent);

        // START_STICKY lets the system restart the service, in which case handleCommand can
        // receive a null intent.
        return START_STICKY;
    }



    protected void handleCommand(Intent intent) {/*override me*/}
}
