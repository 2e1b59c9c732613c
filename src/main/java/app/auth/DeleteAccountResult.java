/*
 * Immutable result of an account deletion: a success flag plus optional error info, with
 * value-style equals, hashCode and toString.
 */
package app.auth;

public final class DeleteAccountResult {
    public final boolean success;
    public final AuthErrorInfo error;

    public DeleteAccountResult(boolean success, AuthErrorInfo error) {
        this.success = success;
        this.error = error;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DeleteAccountResult)) {
            return false;
        }

        DeleteAccountResult other = (DeleteAccountResult) o;
        if (this.success != other.success) {
            return false;
        }
        // error is compared by reference, so two results are equal only when they hold the same
        // AuthErrorInfo object or both hold null.
        return (this.error == other.error);
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are the Boolean.hashCode values; e.g. success with a null error gives 1231
        // * 31 = 38161.
        int i = (this.success ? 1231 : 1237) * 31;
        AuthErrorInfo errorInfo = this.error;
        return i + (errorInfo == null ? 0 : errorInfo.hashCode());
    }

    @Override
    public final String toString() {
        return "DeleteAccountResult(success=" + this.success + ", error=" + this.error + ")";
    }
}
