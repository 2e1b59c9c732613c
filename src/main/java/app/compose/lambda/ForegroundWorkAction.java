/*
 * Runs one of four click or callback actions selected by caseIndex, reading its inputs from four
 * untyped slots whose meaning depends on the case. Case 0 opens a permission feature or resolves
 * what blocks it. Case 1 forwards a value to an action handler and starts a follow-up coroutine.
 * Case 2 moves a piece of work into a foreground service and sends that service its notification
 * details. The default case applies a settings option and hides a visible flag. The typed
 * four-argument constructor always selects case 2 and fills the slots the way that case reads
 * them.
 */
package app.compose.lambda;

import android.content.Context;
import android.content.Intent;

import androidx.work.impl.foreground.SystemForegroundService;

import app.ui3.g7_2;

import gr.d0_2;

import java.util.UUID;

import n1.f1_2;

import permission.PermissionError;
import app.sync.PermissionFeature;

import settings.MapSettings;
import settings.SettingsEditor;
import settings.SettingsOption;

public final class ForegroundWorkAction implements fo.a_2 {
    /**
     * Selects the branch in invoke: 0, 1 and 2 are explicit, and any other value falls to the
     * settings branch.
     */
    public final int caseIndex;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public ForegroundWorkAction(Object first, Object second, Object third, Object fourth, int caseIndex) {
        this.caseIndex = caseIndex;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0: {
                FeatureStateHolder featureState = (FeatureStateHolder) this.first;
                PermissionFeature feature = (PermissionFeature) this.second;
                Context context = (Context) this.third;
                PermissionStateHolder locationState = (PermissionStateHolder) this.fourth;
                // The three outcomes are exclusive. Enabled and available opens the feature.
                // Unavailable resolves the attached PermissionError, if there is one, whether or
                // not the feature is enabled. Available but disabled clears the coarse state and
                // writes a fresh random UUID into the fine state, so the fine value changes on
                // every such click.
                if (featureState.getEnabled() && featureState.getUiState()
                        .isAvailable()) {
                    feature.open(context);
                } else if (!featureState.getUiState().isAvailable()) {
                    PermissionError error = featureState.getUiState().getError();
                    if (error instanceof PermissionError) {
                        error.resolve(context);
                    }
                } else if (!featureState.getEnabled()) {
                    locationState.coarseLocationState.setValue(null);
                    String uuid = UUID.randomUUID().toString();
                    locationState.fineLocationState.setValue(uuid);
                }
                return qn.n0_2.a;
            }
            case 1: {
                actions.ActionHandler handler = (actions.ActionHandler) this.first;
                String value = (String) this.second;
                gr.a0_2 scope = (gr.a0_2) this.third;
                g7_2 hostState = (g7_2) this.fourth;
                handler.onAction.invoke(value);
                // handler.onAction has already run synchronously before the MessageLambda, built
                // with index 13 and the host state, is handed to d0_2.y on the given scope.
                d0_2.y(scope, null, null, new effects.MessageLambda(13, hostState, null), 3);
                return qn.n0_2.a;
            }
            case 2: {
                t8.p_2 updater = (t8.p_2) this.first;
                UUID workId = (UUID) this.second;
                k8.n_2 foregroundInfo = (k8.n_2) this.fourth;
                Context context = (Context) this.third;
                String uuid = workId.toString();
                s8.r_2 workSpec = updater.c.e(uuid);
                // The work must still be found by its id and must not pass the b.a() check.
                // Otherwise the call fails with IllegalStateException before any service is
                // touched.
                if (workSpec == null || workSpec.b.a()) {
                    throw new IllegalStateException("Calls to setForegroundAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.");
                }
                l8.k_2 processor = (l8.k_2) updater.b;
                // Holding processor.k keeps the removal from g and the insertion into f together
                // with respect to other code locking the same object. Only an entry actually found
                // in g is moved and triggers a foreground service start, and processor.a is
                // created and acquired only while it is still null.
                synchronized (processor.k) {
                    k8.u_2.e().f(l8.k_2.l, "Moving WorkSpec (" + uuid + ") to the foreground");
                    l8.n0_2 wrapper = (l8.n0_2) processor.g.remove(uuid);
                    if (wrapper != null) {
                        if (processor.a == null) {
                            (processor.a = t8.m.a(processor.b)).acquire();
                        }
                        processor.f.put(uuid, wrapper);
                        Intent startIntent = r8.b_2.b(processor.b, qn.f_2.s(wrapper.a), foregroundInfo);
                        q4.a_2.startForegroundService(processor.b, startIntent);
                    }
                }

                // Regardless of the branch above, an ACTION_NOTIFY intent carries the notification
                // id, service type, notification, and the work id with its generation to
                // SystemForegroundService. This case returns null rather than n0_2.a.
                s8.j_2 generationalId = qn.f_2.s(workSpec);
                String dispatcherValue = r8.b_2.v;
                Intent intent = new Intent(context, SystemForegroundService.class);
                intent.setAction("ACTION_NOTIFY");
                intent.putExtra("KEY_NOTIFICATION_ID", foregroundInfo.a);
                intent.putExtra("KEY_FOREGROUND_SERVICE_TYPE", foregroundInfo.b);
                intent.putExtra("KEY_NOTIFICATION", foregroundInfo.c);
                intent.putExtra("KEY_WORKSPEC_ID", generationalId.a);
                intent.putExtra("KEY_GENERATION", generationalId.b);
                context.startService(intent);
                return null;
            }
            default: {
                SettingsEditor settingsEditor = (MapSettings) this.first;
                SettingsOption off = (SettingsOption) this.second;
                fo.m callback = (fo.m) this.third;
                f1_2 visibleState = (f1_2) this.fourth;
                // The option is selected before the callback runs, so the callback receives the
                // editor with the option already applied; the visible state is set to false last.
                settingsEditor.select(off);
                callback.invoke(settingsEditor, off);
                visibleState.setValue(Boolean.valueOf(false));
                return qn.n0_2.a;
            }
        }
    }

    /**
     * The context goes into third and the foreground info into fourth, matching how case 2 casts
     * them.
     */
    public ForegroundWorkAction(t8.p_2 updater, UUID workId, k8.n_2 foregroundInfo, Context context) {
        this.caseIndex = 2;
        this.first = updater;
        this.second = workId;
        this.fourth = foregroundInfo;
        this.third = context;
    }
}
