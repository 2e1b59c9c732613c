/*
 * Puts an abstract Java API in front of a native authentication object. The static create and
 * restoreSession call static natives on CppProxy, and each overridden CppProxy method passes the
 * stored nativeRef to a matching private native method. Most operations return void and report
 * through a Completion that receives either a bare AuthenticationStateValue or an Outcome pairing
 * a success value with an AuthenticationErrorValue. currentState, logout, resetPasswordUrl and the
 * two supports checks return directly instead. The proxy releases its native handle at most once,
 * through _djinni_private_destroy or finalize.
 */
package com.obleza.norsarix.core;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class Authentication {
    /**
     * Unlike the other login calls, this Completion gets a bare AuthenticationStateValue with no
     * Outcome wrapper, so it has no error value of its own.
     */
    public abstract void autoLogin(Completion<AuthenticationStateValue> completion);

    public abstract void checkAccountConfirmed(Completion<Outcome<AuthenticationStateValue, AuthenticationErrorValue>> completion);

    /**
     * The token is passed on as given; the result arrives later as an Outcome carrying either the
     * new state or an AuthenticationErrorValue.
     */
    public abstract void confirmAccount(String confirmationToken, Completion<Outcome<AuthenticationStateValue, AuthenticationErrorValue>> completion);

    /**
     * Synchronous, unlike the Completion-based calls, so it reports only the state known at the
     * moment of the call.
     */
    public abstract AuthenticationState currentState();

    /**
     * On success the Outcome carries only Outcome.Success, with no new AuthenticationStateValue,
     * so callers that need the state afterwards must ask currentState.
     */
    public abstract void deleteAccount(Completion<Outcome<Outcome.Success, AuthenticationErrorValue>> completion);

    public abstract void login(String email, String password, Completion<Outcome<AuthenticationStateValue, AuthenticationErrorValue>> completion);

    public abstract void loginOauth(Completion<Outcome<AuthenticationStateValue, AuthenticationErrorValue>> completion);

    /**
     * Returns nothing and takes no Completion, so callers cannot see from here when or whether it
     * finished.
     */
    public abstract void logout();

    public abstract String resetPasswordUrl();

    public abstract void signup(String email, String password, String name, Completion<Outcome<AuthenticationStateValue, AuthenticationErrorValue>> completion);

    /**
     * Synchronous capability checks; nothing in the Java code stops login or loginOauth from being
     * called whatever these return.
     */
    public abstract boolean supportsDirectLogin();

    public abstract boolean supportsOAuthLogin();

    /**
     * Each call goes back to the native factory; nothing here caches or shares one instance.
     */
    public static Authentication create() {
        return CppProxy.create();
    }

    /**
     * Static and needs no Authentication instance; the Completion gets a bare
     * AuthenticationStateValue, as autoLogin's does.
     */
    public static void restoreSession(Completion<AuthenticationStateValue> completion) {
        CppProxy.restoreSession(completion);
    }

    public static final class CppProxy extends Authentication {
        /**
         * The first _djinni_private_destroy call flips this flag, so nativeDestroy runs at most
         * once, even if finalize follows an explicit destroy.
         */
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        private final long nativeRef;

        private native void nativeDestroy(long nativeRef);

        private native void native_autoLogin(long nativeRef, Completion<AuthenticationStateValue> completion);

        private native void native_checkAccountConfirmed(long nativeRef, Completion<Outcome<AuthenticationStateValue, AuthenticationErrorValue>> completion);

        private native void native_confirmAccount(long nativeRef, String confirmationToken, Completion<Outcome<AuthenticationStateValue, AuthenticationErrorValue>> completion);

        private native AuthenticationState native_currentState(long nativeRef);

        private native void native_deleteAccount(long nativeRef, Completion<Outcome<Outcome.Success, AuthenticationErrorValue>> completion);

        private native void native_login(long nativeRef, String email, String password, Completion<Outcome<AuthenticationStateValue, AuthenticationErrorValue>> completion);

        private native void native_loginOauth(long nativeRef, Completion<Outcome<AuthenticationStateValue, AuthenticationErrorValue>> completion);

        private native void native_logout(long nativeRef);

        private native String native_resetPasswordUrl(long nativeRef);

        private native void native_signup(long nativeRef, String email, String password, String name, Completion<Outcome<AuthenticationStateValue, AuthenticationErrorValue>> completion);

        private native boolean native_supportsDirectLogin(long nativeRef);

        private native boolean native_supportsOAuthLogin(long nativeRef);

        public static native Authentication create();

        public static native void restoreSession(Completion<AuthenticationStateValue> completion);

        private CppProxy(long nativeRef) {
            // A zero handle is refused here, so every proxy that exists holds a non-zero
            // nativeRef.
            if (nativeRef == 0) {
                throw new RuntimeException("nativeRef is zero");
            }
            this.nativeRef = nativeRef;
        }

        public void _djinni_private_destroy() {
            // getAndSet atomically returns the previous value, so when two threads race, exactly
            // one sees false and releases the handle.
            if (!this.destroyed.getAndSet(true)) {
                nativeDestroy(this.nativeRef);
            }
        }

        @Override // com.obleza.norsarix.core.Authentication
        public void autoLogin(Completion<AuthenticationStateValue> completion) {
            native_autoLogin(this.nativeRef, completion);
        }

        @Override // com.obleza.norsarix.core.Authentication
        public void checkAccountConfirmed(Completion<Outcome<AuthenticationStateValue, AuthenticationErrorValue>> completion) {
            native_checkAccountConfirmed(this.nativeRef, completion);
        }

        @Override // com.obleza.norsarix.core.Authentication
        public void confirmAccount(String confirmationToken, Completion<Outcome<AuthenticationStateValue, AuthenticationErrorValue>> completion) {
            native_confirmAccount(this.nativeRef, confirmationToken, completion);
        }

        @Override // com.obleza.norsarix.core.Authentication
        public AuthenticationState currentState() {
            return native_currentState(this.nativeRef);
        }

        @Override // com.obleza.norsarix.core.Authentication
        public void deleteAccount(Completion<Outcome<Outcome.Success, AuthenticationErrorValue>> completion) {
            native_deleteAccount(this.nativeRef, completion);
        }

        @Override
        public void finalize() throws Throwable {
            // Releasing through the shared flag means a proxy destroyed earlier does nothing more
            // here before the superclass finalizer runs.
            _djinni_private_destroy();
            super.finalize();
        }

        @Override // com.obleza.norsarix.core.Authentication
        public void login(String email, String password, Completion<Outcome<AuthenticationStateValue, AuthenticationErrorValue>> completion) {
            // Email and password go to native code exactly as given; Java does no trimming, null
            // check or validation.
            native_login(this.nativeRef, email, password, completion);
        }

        @Override // com.obleza.norsarix.core.Authentication
        public void loginOauth(Completion<Outcome<AuthenticationStateValue, AuthenticationErrorValue>> completion) {
            native_loginOauth(this.nativeRef, completion);
        }

        @Override // com.obleza.norsarix.core.Authentication
        public void logout() {
            native_logout(this.nativeRef);
        }

        @Override // com.obleza.norsarix.core.Authentication
        public String resetPasswordUrl() {
            return native_resetPasswordUrl(this.nativeRef);
        }

        @Override // com.obleza.norsarix.core.Authentication
        public void signup(String email, String password, String name, Completion<Outcome<AuthenticationStateValue, AuthenticationErrorValue>> completion) {
            // Arguments are forwarded in the order email, password, name; all three are Strings,
            // so a swapped call would still compile.
            native_signup(this.nativeRef, email, password, name, completion);
        }

        @Override // com.obleza.norsarix.core.Authentication
        public boolean supportsDirectLogin() {
            return native_supportsDirectLogin(this.nativeRef);
        }

        @Override // com.obleza.norsarix.core.Authentication
        public boolean supportsOAuthLogin() {
            return native_supportsOAuthLogin(this.nativeRef);
        }
    }
}
