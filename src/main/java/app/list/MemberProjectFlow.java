/*
 * Flow that passes an upstream flow through a FieldValidationCollector built from the downstream
 * collector, the member, the member project and the entity. Nothing runs until collect is called,
 * and each collect creates a new collector.
 */
package app.list;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import app.reports2.ReportMember;
import app.reports2.ReportMemberProject;

public final class MemberProjectFlow implements Flow {
    public final Flow upstream;
    public final ReportMember member;
    public final ReportMemberProject memberProject;
    public final ReportEntity entity;

    public MemberProjectFlow(jr.t1_2 upstream, ReportMember member, ReportMemberProject memberProject, ReportEntity entity) {
        this.upstream = upstream;
        this.member = member;
        this.memberProject = memberProject;
        this.entity = entity;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        Object value = this.upstream.collect(new FieldValidationCollector(collector, this.member, this.memberProject, this.entity, 0), continuation);
        // Passes COROUTINE_SUSPENDED through so the caller can suspend; any other completion value
        // is replaced by Unit.
        return value == CoroutineSingletons.COROUTINE_SUSPENDED ? value : Unit.INSTANCE;
    }
}
