/*
 * Holds an event stream that drops the oldest entry on overflow, and an availability value built
 * from a SwitchedThunk over this holder.
 */
package app.location3;

import app.lambdas.SwitchedThunk;

import app.coroutines.util.v_2;

public final class LocationEventHolder {

    public final ir.h_2 events = ho.a_2.b(100, 4, ir.a_2.DROP_OLDEST);
    public final v_2 availabilityState = qn.m.u(new SwitchedThunk(this, 21));
}
