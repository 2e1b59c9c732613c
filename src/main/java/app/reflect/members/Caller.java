/*
 * Common interface for calling a reflected member: its parameter types, Member, bound state,
 * return type and an array-based call.
 */
package app.reflect.members;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Member;
import java.lang.reflect.Type;
import java.util.List;

public interface Caller {
    List parameters();

    Member member();

    boolean isBound();

    Object call(Object[] args) throws IllegalAccessException, InstantiationException, InvocationTargetException;

    Type getReturnType();
}
