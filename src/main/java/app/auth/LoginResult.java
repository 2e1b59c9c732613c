/*
 * Login outcome that pairs an AuthState with optional error info; loggedIn is true exactly when
 * error is null.
 */
package app.auth;

public final class LoginResult {
    public final AuthState state;
    public final AuthErrorInfo error;
    public final boolean loggedIn;

    public LoginResult(AuthState state, AuthErrorInfo error) {
        this.state = state;
        this.error = error;
        this.loggedIn = (error == null);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LoginResult)) {
            return false;
        }
        LoginResult other = (LoginResult) o;
        // state and error are both compared by reference; loggedIn is not compared because it
        // follows from error.
        if (this.state != other.state) {
            return false;
        }
        return (this.error == other.error);
    }

    @Override
    public final int hashCode() {
        // state must be non-null here or hashCode throws NullPointerException; a null error adds
        // 0.
        int i = this.state.hashCode() * 31;
        AuthErrorInfo errorInfo = this.error;
        return i + (errorInfo == null ? 0 : errorInfo.hashCode());
    }

    @Override
    public final String toString() {
        return "LoginResult(state=" + this.state + ", error=" + this.error + ")";
    }
}
