/*
 * Coroutine lambda that passes its captured k_2 resource to h1_2.f and completes with n0_2.a. The
 * index field picks a switch branch in each method, and both branches run the same steps. create,
 * invoke and invokeSuspend work as one chain: invoke builds a copy through create and runs that
 * copy's invokeSuspend.
 */
package app.dispatch3;

import app.coroutines2.h1_2;

import f2.k_2;

import app.function.m;

import gr.a0_2;

import app.coroutines.util.n0_2;
import app.coroutines.util.t_2;

import un.c_2;

import vn.a_2;

import wn.j_2;

public final class ReleaseLambda extends j_2 implements m {
    /**
     * Index 0 takes the first case. Any other value takes the default branch.
     */
    public final int index;
    public final k_2 resource;

    public ReleaseLambda(k_2 resource, c_2 completion, int index) {
        super(2, completion);
        this.index = index;
        this.resource = resource;
    }

    /**
     * Builds a new lambda for the given completion and keeps the same resource. The value argument
     * is ignored. Index 0 stays 0, and any other index becomes 1, for example 5 becomes 1.
     */
    @Override
    public final c_2 create(Object value, c_2 completion) {
        switch (this.index) {
            case 0:
                return new ReleaseLambda(this.resource, completion, 0);
            default:
                return new ReleaseLambda(this.resource, completion, 1);
        }
    }

    /**
     * Starts the lambda directly. The scope is passed to create but never read there. The result
     * of invokeSuspend is discarded, and n0_2.a is returned.
     */
    @Override
    public final Object invoke(Object o, Object o1) {
        switch (this.index) {
            case 0: {
                a0_2 coroutineScope = (a0_2) o;
                c_2 completion = (c_2) o1;
                ReleaseLambda lambda = (ReleaseLambda) create(coroutineScope, completion);
                n0_2 unitValue = n0_2.a;
                lambda.invokeSuspend(unitValue);
                return unitValue;
            }
            default: {
                a0_2 coroutineScope2 = (a0_2) o;
                c_2 completion2 = (c_2) o1;
                ReleaseLambda lambda2 = (ReleaseLambda) create(coroutineScope2, completion2);
                n0_2 unitValue2 = n0_2.a;
                lambda2.invokeSuspend(unitValue2);
                return unitValue2;
            }
        }
    }

    /**
     * There are no suspension points. After result is passed to t_2.R, the resource goes to h1_2.f
     * and the lambda finishes with n0_2.a.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.index) {
            case 0: {
                n0_2 unitValue = n0_2.a;
                k_2 resource = this.resource;
                a_2 suspended = a_2.COROUTINE_SUSPENDED;
                t_2.R(result);
                h1_2.f(resource);
                return unitValue;
            }
            default: {
                n0_2 unitValue2 = n0_2.a;
                k_2 resource2 = this.resource;
                a_2 suspended2 = a_2.COROUTINE_SUSPENDED;
                t_2.R(result);
                h1_2.f(resource2);
                return unitValue2;
            }
        }
    }
}
