/*
 * Holds two observable cells, fineLocationState and coarseLocationState, both starting as null.
 * ForegroundWorkAction clears the coarse one and writes a random UUID string into the fine one.
 * SAVER combines a save adapter and a restore adapter through w1.m.b.
 */
package app.compose.lambda;

import app.actions.v2_2;

import lambdas.StateRestoreLambda;

import n1.q1_2;

import saving.SaverAdapter;

import app.promo.StateSaveLambda;

public final class PermissionStateHolder {
    public static final v2_2 SAVER;
    public final q1_2 fineLocationState = n1.b0_2.z(null);
    public final q1_2 coarseLocationState = n1.b0_2.z(null);

    static {
        StateSaveLambda save = new StateSaveLambda(2, (byte) 0);
        StateRestoreLambda restore = new StateRestoreLambda(11);
        SAVER = w1.m.b(new SaverAdapter(save, 13), new lambdas.RestoreAdapter(restore, 25));
    }
}
