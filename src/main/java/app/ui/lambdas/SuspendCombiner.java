/*
 * A three-argument suspend lambda that pairs its first two inputs into a ClassPathEntry without
 * suspending, for three input shapes chosen by code: two Lists, a ProjectListData with a List, or
 * an OrganizationEntry with a ReportMember. invoke creates a fresh instance with the same code,
 * bound to the continuation in its third argument, stores the two inputs in that instance's first
 * and second fields and runs its body with Unit. The body rethrows a failed result and then builds
 * the entry from the stored fields.
 */
package app.ui.lambdas;

import app.coroutines.core.Continuation;

import app.coroutines.impl.SuspendLambda;

import app.coroutines.intrinsics.CoroutineSingletons;

import app.coroutines.util.AppUtils;

import app.coroutines.util.ClassPathEntry;

import kotlin.Unit;

import app.flow.ProjectListData;

import kotlin.jvm.functions.Function3;

import app.reports2.OrganizationEntry;

import app.reports2.ReportMember;

import java.util.List;

public  final class SuspendCombiner extends SuspendLambda implements Function3 {

    /**
     * Written by invoke on the fresh instance before invokeSuspend reads them; for code 1 first
     * holds the List and second the ProjectListData.
     */
    public Object first;
    public Object second;
    public final int code;

 
    /**
     * prop is the arity passed to SuspendLambda; invoke always passes 3, and code decides which
     * input shape the instance expects.
     */
    public SuspendCombiner(int prop, Continuation continuation, int code) { 
      super(prop, continuation);
      this.code = code;
    }
  
    public final java.lang.Object invoke(java.lang.Object p1, java.lang.Object p2, java.lang.Object p3) { 
        int code = this.code;
        switch (code){
            case 0:{
                List newLis = (List) p1;
                List rpt = (List) p2;

                // The new instance, not this one, receives the inputs, so a single SuspendCombiner
                // can be invoked repeatedly without its fields being overwritten mid-run.
                SuspendCombiner sp = new SuspendCombiner(3, (Continuation)p3,0);
                ((SuspendCombiner) sp).first = newLis;
                ((SuspendCombiner) sp).second = rpt;
                Unit unitSt = Unit.INSTANCE;
                Object r = sp.invokeSuspend(unitSt);
                return r;
            }
            case 1: {
                ProjectListData pld = (ProjectListData) p1;
                List lvt = (List) p2;
                // For code 1 the inputs are stored crosswise: the ProjectListData goes to second
                // and the List to first, and invokeSuspend reads them back the same way.
                SuspendCombiner sp = new SuspendCombiner(3, (Continuation)p3, 1);
                ((SuspendCombiner) sp).second = pld;
                ((SuspendCombiner) sp).first = lvt;
                Unit unitSt = Unit.INSTANCE;
                Object r = sp.invokeSuspend(unitSt);
                return r;
              
            }
            // Any code other than 0 and 1 takes the organization and member branch.
            default: {
                OrganizationEntry orgEnt = (OrganizationEntry) p1;
                ReportMember rm = (ReportMember) p2;
                SuspendCombiner sp = new SuspendCombiner(3, (Continuation) p3, 2);
                ((SuspendCombiner) sp).first = orgEnt;
                ((SuspendCombiner) sp).second = rm;    
                return sp.invokeSuspend(Unit.INSTANCE);
            }
        }
    }

    public final java.lang.Object invokeSuspend(java.lang.Object prop) {
        int code = this.code;
        switch(code){
        
            case 0: {
                List pft = (List) this.first;
                List rem = (List) this.second;
                CoroutineSingletons c_s = CoroutineSingletons.COROUTINE_SUSPENDED;
                // A failure carried in the incoming result is rethrown before the entry is built.
                AppUtils.throwOnFailure(prop); 
                ClassPathEntry cpe = new ClassPathEntry(pft,rem);
                return cpe;
            }
            case 1: {
                ProjectListData pld = (ProjectListData) this.second;
                List lvt = (List) this.first;
                CoroutineSingletons c_s = CoroutineSingletons.COROUTINE_SUSPENDED;
                AppUtils.throwOnFailure(prop); 
                // The ProjectListData is passed before the List, restoring the order of invoke's
                // own arguments.
                ClassPathEntry cpe = new ClassPathEntry(pld, lvt);
                return cpe;
            }
            default: {
                OrganizationEntry orgEnt = (OrganizationEntry) this.first;
                ReportMember rm = (ReportMember) this.second;

                CoroutineSingletons c_s = CoroutineSingletons.COROUTINE_SUSPENDED;
                AppUtils.throwOnFailure(prop); 
                ClassPathEntry cpe = new ClassPathEntry(orgEnt, rm);
                return cpe;
            }
        }
    }
  }
