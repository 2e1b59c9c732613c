/*
 * Abstract name and value pair whose toString is final, so every subclass prints in the same
 * Param(name='...', value=...) form.
 */
package app.analytics2;

public abstract class Param {
    public final String name;
    public final Object value;

    public Param(String name, Object value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public final String toString() {
        return "Param(name='" + this.name + "', value=" + this.value + ")";
    }
}
