/*
 * Base Caller that keeps a reflected member, its return type and an optional containing class. It
 * builds the parameter type list once, in the constructor, and returns that same list from
 * parameters. When a containing class is given, it goes first in the list; otherwise the list
 * holds only the declared types. isBound always returns false here. checkInstance throws for a
 * null first argument or one of the wrong class.
 */
package app.reflect.members;

import app.sync3.RootScreenKt;

import app.coroutines.util.AppUtils;

import app.builders.TableCellParseRequest;

import app.collections.ArrayUtils;

import java.lang.reflect.Member;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public abstract class ReflectiveMemberCaller implements Caller {
    public final Member member;
    public final Type returnType;
    public final Class containingClass;
    public final List parameterTypes;

    public ReflectiveMemberCaller(Member member, Type returnType, Class containingClass, Type[] parameterTypes) {
        this.member = member;
        this.returnType = returnType;
        this.containingClass = containingClass;

        List list;

        // For example, containing class Foo with parameters (int, String) gives [Foo, int,
        // String]; with no containing class the list is [int, String].
        Class cls = this.containingClass;
        if (cls != null) {
            // The containing class comes first, followed by the parameter types.
            TableCellParseRequest request = new TableCellParseRequest(2);
            request.add(cls);
            request.addAll(parameterTypes);
            ArrayList arrayList = request.list;
            list = AppUtils.listOfArgs(arrayList.toArray(new Type[arrayList.size()]));
        } else {
            list = ArrayUtils.toList(parameterTypes);
        }

        this.parameterTypes = list;
    }

    @Override
    public List parameters() {
        return this.parameterTypes;
    }

    @Override
    public Member member() {
        return this.member;
    }

    @Override
    public boolean isBound() {
        return false;
    }

    public void callBy(Object[] args) {
        // Only checks the argument count through RootScreenKt; the member is not called here.
        RootScreenKt.checkArgumentCount(this, args);
    }

    public final void checkInstance(Object obj) {
        // isInstance accepts the declaring class and its subclasses; null and unrelated objects
        // make this throw.
        boolean success = obj != null && member.getDeclaringClass().isInstance(obj);
        if (!success) {
            throw new IllegalArgumentException("An object member requires the object instance passed as the first argument.");
        }
    }

    @Override
    public Type getReturnType() {
        return this.returnType;
    }
}
