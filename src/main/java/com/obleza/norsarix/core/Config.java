/*
 * Collects the app's setup inputs through one setter per item: paths, a version string, background
 * services, callbacks, provider factories, metrics and two Duration thresholds. Each setter takes
 * one argument and returns nothing, so the class only passes values in and never reads anything
 * back. The CppProxy subclass forwards every setter to a matching private native method together
 * with its long handle. It frees that handle once, when _djinni_private_destroy is called or when
 * the proxy is finalized.
 */
package com.obleza.norsarix.core;

import com.obleza.norsarix.core.type.Duration;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * No setter returns a value or reports an error, so a caller cannot learn here whether a value was
 * accepted.
 */
public abstract class Config {
    /**
     * appFolder and dataPath are separate setters that both take a local path string. Supplying
     * one does not supply the other.
     */
    public abstract void appFolder(String localPath);

    /**
     * The parameter is named major but carries whatever string the caller passes; nothing on this
     * side parses it.
     */
    public abstract void clientVersion(String major);

    public abstract void dataPath(String localPath);

    /**
     * executionService and schedulingService take two different service types, so each needs its
     * own object.
     */
    public abstract void executionService(BackgroundExecutionService executionService);

    /**
     * idleConfirmation and resumeConfirmation share the ConfirmTimeCallback type but are set
     * separately. An implementation can therefore give them different handlers.
     */
    public abstract void idleConfirmation(ConfirmTimeCallback idleConfirmation);

    public abstract void idleDetected(IdleDetectedCallback idleDetected);

    public abstract void lifecycle(LifecycleEvents lifecycle);

    public abstract void locationController(LocationControllerFactory locationController);

    /**
     * locationProvider and motionProvider take Factory objects rather than ready providers, so the
     * receiver decides when to build them.
     */
    public abstract void locationProvider(Factory<LocationProvider> locationProvider);

    public abstract void metrics(Metrics metrics);

    public abstract void motionProvider(Factory<MotionProvider> motionProvider);

    public abstract void notificationService(NotificationService notificationService);

    /**
     * Unlike the other flag-like inputs, this one arrives as a Completion<Boolean> callback object
     * rather than a plain boolean.
     */
    public abstract void primaryDevice(Completion<Boolean> primaryDevice);

    /**
     * requestConsent and requiredFeatures share the RequiredFeaturesCallback type but are set
     * through separate methods.
     */
    public abstract void requestConsent(RequiredFeaturesCallback requestConsent);

    public abstract void requiredFeatures(RequiredFeaturesCallback requiredFeatures);

    /**
     * resumeConfirmThreshold and resumeDiscardThreshold are independent Duration values. This
     * class does not check how they relate to each other.
     */
    public abstract void resumeConfirmThreshold(Duration resumeConfirmThreshold);

    public abstract void resumeConfirmation(ConfirmTimeCallback resumeConfirmation);

    public abstract void resumeDiscardThreshold(Duration resumeDiscardThreshold);

    public abstract void schedulingService(BackgroundSchedulingService schedulingService);

    /**
     * The parameter is named webAuthProvider, but it is the WebAuthenticatorFactory passed to
     * webAuthenticator and is forwarded unchanged.
     */
    public abstract void webAuthenticator(WebAuthenticatorFactory webAuthProvider);

    /**
     * Each override below follows the same pattern: it calls a private native method with
     * nativeRef first, then the caller's argument.
     */
    public static final class CppProxy extends Config {
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        private final long nativeRef;

        private CppProxy(long nativeRef) {
            // A zero handle is refused at construction, so every native call receives a nonzero
            // reference.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        public void _djinni_private_destroy() {
            // getAndSet flips the flag and returns its old value in one step. Only the first
            // caller, explicit or from finalize, reaches nativeDestroy.
            if (!this.destroyed.getAndSet(true)) this.nativeDestroy(this.nativeRef);
        }
        private native void nativeDestroy(long _nativeRef);

        @Override
        public void finalize() throws java.lang.Throwable {
            // If the proxy is collected without an explicit destroy, finalize frees the handle. If
            // destroy already ran, the flag makes this a no-op.
            this._djinni_private_destroy();
            super.finalize();
        }

        @Override
        public void appFolder(String localPath) {
            native_appFolder(this.nativeRef, localPath);
        }
        private native void native_appFolder(long _nativeRef, String localPath);

        @Override
        public void clientVersion(String major) {
            native_clientVersion(this.nativeRef, major);
        }
        private native void native_clientVersion(long _nativeRef, String major);

        @Override
        public void dataPath(String localPath) {
            native_dataPath(this.nativeRef, localPath);
        }
        private native void native_dataPath(long _nativeRef, String localPath);

        @Override
        public void executionService(BackgroundExecutionService executionService) {
            // The service object is passed to native code as a Java reference; it is not converted
            // on this side.
            native_executionService(this.nativeRef, executionService);
        }
        private native void native_executionService(long _nativeRef, BackgroundExecutionService executionService);

        @Override
        public void idleConfirmation(ConfirmTimeCallback idleConfirmation) {
            native_idleConfirmation(this.nativeRef, idleConfirmation);
        }
        private native void native_idleConfirmation(long _nativeRef, ConfirmTimeCallback idleConfirmation);

        @Override
        public void idleDetected(IdleDetectedCallback idleDetected) {
            native_idleDetected(this.nativeRef, idleDetected);
        }
        private native void native_idleDetected(long _nativeRef, IdleDetectedCallback idleDetected);

        @Override
        public void lifecycle(LifecycleEvents lifecycle) {
            native_lifecycle(this.nativeRef, lifecycle);
        }
        private native void native_lifecycle(long _nativeRef, LifecycleEvents lifecycle);

        @Override
        public void locationController(LocationControllerFactory locationController) {
            native_locationController(this.nativeRef, locationController);
        }
        private native void native_locationController(long _nativeRef, LocationControllerFactory locationController);

        @Override
        public void locationProvider(Factory<LocationProvider> locationProvider) {
            // The generic type argument is erased at runtime, so the native method receives the
            // Factory as a plain object.
            native_locationProvider(this.nativeRef, locationProvider);
        }
        private native void native_locationProvider(long _nativeRef, Factory<LocationProvider> locationProvider);

        @Override
        public void metrics(Metrics metrics) {
            native_metrics(this.nativeRef, metrics);
        }
        private native void native_metrics(long _nativeRef, Metrics metrics);

        @Override
        public void motionProvider(Factory<MotionProvider> motionProvider) {
            native_motionProvider(this.nativeRef, motionProvider);
        }
        private native void native_motionProvider(long _nativeRef, Factory<MotionProvider> motionProvider);

        @Override
        public void notificationService(NotificationService notificationService) {
            native_notificationService(this.nativeRef, notificationService);
        }
        private native void native_notificationService(long _nativeRef, NotificationService notificationService);

        @Override
        public void primaryDevice(Completion<Boolean> primaryDevice) {
            // The Completion is handed over as an object, so native code can invoke it later
            // instead of returning a value now.
            native_primaryDevice(this.nativeRef, primaryDevice);
        }
        private native void native_primaryDevice(long _nativeRef, Completion<Boolean> primaryDevice);

        @Override
        public void requestConsent(RequiredFeaturesCallback requestConsent) {
            native_requestConsent(this.nativeRef, requestConsent);
        }
        private native void native_requestConsent(long _nativeRef, RequiredFeaturesCallback requestConsent);

        @Override
        public void requiredFeatures(RequiredFeaturesCallback requiredFeatures) {
            native_requiredFeatures(this.nativeRef, requiredFeatures);
        }
        private native void native_requiredFeatures(long _nativeRef, RequiredFeaturesCallback requiredFeatures);

        @Override
        public void resumeConfirmThreshold(Duration resumeConfirmThreshold) {
            // The Duration is passed through unchanged; any range check happens on the native side
            // or nowhere.
            native_resumeConfirmThreshold(this.nativeRef, resumeConfirmThreshold);
        }
        private native void native_resumeConfirmThreshold(long _nativeRef, Duration resumeConfirmThreshold);

        @Override
        public void resumeConfirmation(ConfirmTimeCallback resumeConfirmation) {
            native_resumeConfirmation(this.nativeRef, resumeConfirmation);
        }
        private native void native_resumeConfirmation(long _nativeRef, ConfirmTimeCallback resumeConfirmation);

        @Override
        public void resumeDiscardThreshold(Duration resumeDiscardThreshold) {
            native_resumeDiscardThreshold(this.nativeRef, resumeDiscardThreshold);
        }
        private native void native_resumeDiscardThreshold(long _nativeRef, Duration resumeDiscardThreshold);

        @Override
        public void schedulingService(BackgroundSchedulingService schedulingService) {
            native_schedulingService(this.nativeRef, schedulingService);
        }
        private native void native_schedulingService(long _nativeRef, BackgroundSchedulingService schedulingService);

        @Override
        public void webAuthenticator(WebAuthenticatorFactory webAuthProvider) {
            native_webAuthenticator(this.nativeRef, webAuthProvider);
        }
        private native void native_webAuthenticator(long _nativeRef, WebAuthenticatorFactory webAuthProvider);
    }
}
