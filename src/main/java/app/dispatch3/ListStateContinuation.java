/*
 * Three-argument suspend lambda that joins a ProjectListData state and a list of items into one
 * p_2 pair. invoke builds a new instance for each call, copies the two inputs into it, and runs
 * invokeSuspend straight away. invokeSuspend returns the pair and never returns
 * COROUTINE_SUSPENDED.
 */
package app.dispatch3;

import java.util.List;

import app.flow.ProjectListData;

import app.function.n_2;

import app.coroutines.util.n0_2;
import app.coroutines.util.p_2;
import app.coroutines.util.t_2;

import un.c_2;

import vn.a_2;

import wn.j_2;

public final class ListStateContinuation extends j_2 implements n_2 {
    public ProjectListData state;
    public List items;

    public ListStateContinuation(int i, c_2 continuation) {
        super(i, continuation);
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        ProjectListData newState = (ProjectListData) p0;
        List newItems = (List) p1;
        c_2 continuation = (c_2) p2;
        // A new instance on each call means state and items from one call never carry over into
        // the next.
        ListStateContinuation lambda = new ListStateContinuation(3, continuation);
        lambda.state = newState;
        lambda.items = newItems;
        return lambda.invokeSuspend(n0_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ProjectListData currentState = this.state;
        List currentItems = this.items;
        a_2 suspended = a_2.COROUTINE_SUSPENDED;
        t_2.R(result);
        // The pair holds the state first and the items second.
        return new p_2(currentState, currentItems);
    }
}
