/*
 * Continuation frame for StringUtils.collectEntries that keeps the resumed result, the label, a
 * LinkedHashMap and a StringUtils across suspension. On resumption it ORs the sign bit into label
 * and re-enters collectEntries with itself.
 */
package app.coroutine;

import app.coroutines.impl.Continuation2;

import java.util.LinkedHashMap;

public final class MapContinuation extends Continuation2 {
    public Object result;
    public LinkedHashMap entries;
    public StringUtils source;
    public int label;
    public final StringUtils owner;

    public MapContinuation(StringUtils stringUtils, Continuation2 continuation) {
        super(continuation);
        this.owner = stringUtils;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.collectEntries(this);
    }
}
