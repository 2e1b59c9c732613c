/*
 * Unchecked exception whose getMessage returns the message field it stores, not a superclass
 * message.
 */
package app.core3;

public final class ClientException extends RuntimeException {
    public final String message;
    
    public ClientException(String message) {
        this.message = message;
    }
    
    @Override
    public final String getMessage() {
        return message;
    }
}
