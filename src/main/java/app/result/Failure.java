package app.result;

/**
 * Failed outcome. It keeps the value it was built with as its cause.
 */
public final class Failure implements Result {
    public final ProjectListViewModel cause;

    public Failure(ProjectListViewModel cause) {
        this.cause = cause;
    }
}
