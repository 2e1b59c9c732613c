package app.coroutines.util;

public final class UnitValue {

    /**
     * One shared instance; toString always gives "kotlin.Unit".
     */
    public static final UnitValue instance;

    static {
        instance = new UnitValue();
    }

    public String toString() {
        return "kotlin.Unit";
    }
}
