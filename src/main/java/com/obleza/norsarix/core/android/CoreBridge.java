/*
 * Static entry points for the native core. Each method forwards its arguments unchanged to the
 * matching static native method of Library.CppProxy and returns that method's result. The class
 * keeps no state of its own.
 */
package com.obleza.norsarix.core.android;

import com.obleza.norsarix.core.Completion;
import com.obleza.norsarix.core.Config;

public abstract class CoreBridge
{
    public static void initialize(Completion<Config> completion) {
        Library.CppProxy.coreInitialize(completion);
    }

    public static boolean isInitialized() {
        return Library.CppProxy.coreInitialized();
    }

    public static void shutdown() {
        Library.CppProxy.coreShutdown();
    }

    public static void start() {
        Library.CppProxy.coreStart();
    }

    public static boolean isStarted()
    {
        return Library.CppProxy.coreStarted();
    }

    public static void sendClientMessage(String clientMessage) {
        Library.CppProxy.deliverClientMessage(clientMessage);
    }

    public static void registerPushToken(String type, String token) {
        Library.CppProxy.regsiterPushToken(type, token);
    }

    /**
     * SystemEvents calls this with the state it maps from each app lifecycle event.
     */
    public static void setApplicationState(ApplicationState state) {
        Library.CppProxy.setApplicationState(state);
    }

    public static void setPlatform(Platform platform) {
        Library.CppProxy.setPlatform(platform);
    }
}
