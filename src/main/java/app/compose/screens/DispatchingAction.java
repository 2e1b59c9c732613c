/*
 * Puts one of two composables behind a single two-argument function. A constructor records which
 * one through kind, and invoke switches on it to rebuild typed arguments from the shared fields.
 * Kind 0 comes from the String constructor and renders the job title bar; kind 1 comes from the
 * MemberInfo constructor and renders the week content. The fields value, handler and extra hold
 * different types for each kind, so they are cast only inside the matching branch.
 */
package app.compose.screens;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function0;

import app.job.JobStatus2;

import runtime.Composer;

import runtime.ComposerUtils;

import schedule.view.MemberInfo;

import schedule.view.SchedulesViewKt;

import app.support.Modifier2;

import kotlin.Unit;

public final class DispatchingAction implements Function2 {
    /**
     * Set only by the constructors: 0 for the title bar and 1 for the week content. Invoke sends
     * every value other than 0 to the default branch.
     */
    public final int kind;
    public final Modifier2 scope;
    public final Function0 callback;
    public final Object value;
    public final Object handler;
    public final Object extra;

    public DispatchingAction(Modifier2 scope1, Function0 callback2, MemberInfo member, Function1 function1, Function0 callback1, int i) {
        this.kind = 1;
        this.scope = scope1;
        this.callback = callback2;
        this.value = member;
        this.handler = function1;
        this.extra = callback1;
    }

    public DispatchingAction(Modifier2 scope1, String str, JobStatus2 job, List list, Function0 callback1, int i) {
        this.kind = 0;
        this.scope = scope1;
        this.value = str;
        this.handler = job;
        this.extra = list;
        this.callback = callback1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object changedObj) {
        String str;
        Modifier2 modifier2;
        JobStatus2 job;
        List jobTimeSummaryList;
        Function0 callback;
        MemberInfo memberInfo;
        Function1 function1;
        Function0 callback1;
        switch (this.kind) {
            case 0:
                str = (String) this.value;
                modifier2 = this.scope;
                job = (JobStatus2) this.handler;
                jobTimeSummaryList = (List) this.extra;
                callback = this.callback;
                Composer titleComposer = (Composer) obj;
                ((Integer) changedObj).intValue();
                // The caller's changed value is unboxed and dropped. The flags passed on always
                // come from updateChangedFlags(1), whichever kind runs.
                int titleFlags = ComposerUtils.updateChangedFlags(1);
                JobDetailsViewKt.jobTitleBar(modifier2, str, job, jobTimeSummaryList, callback, titleComposer, titleFlags);
                break;
            default:
                memberInfo = (MemberInfo) this.value;
                modifier2 = this.scope;
                function1 = (Function1) this.handler;
                callback1 = (Function0) this.extra;
                callback = this.callback;
                Composer weekComposer = (Composer) obj;
                ((Integer) changedObj).intValue();
                int weekFlags = ComposerUtils.updateChangedFlags(1);
                // The argument order differs from the title bar call: the stored callback goes
                // second, ahead of the member info.
                SchedulesViewKt.weekContent(modifier2, callback, memberInfo, function1, callback1, weekComposer, weekFlags);
                break;
        }
        return Unit.INSTANCE;
    }
}
