/*
 * Host contract with a clear action and an accessor for its event sink.
 */
package app.form2;

public interface FormFieldHost {

    void clear();

    x1.q_2 getEventSink();
}
