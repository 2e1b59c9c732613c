/*
 * Suspend lambda that combines feature flags, an optional tag and report data into a w_2 value.
 * The tag selects a UiState by key, falling back to INITIAL; one flag and a positive stats count
 * become the two booleans. invoke copies its three arguments into a fresh instance and runs
 * invokeSuspend straight away, which computes the result without suspending.
 */
package app.callback;

import app.featureflags.FeatureFlags;

import app.flow10.ReportData;

import codec.GifDrawableEncoder;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function4;

import app.coroutines.util.t_2;

import app.coroutines.util.w_2;

public final class UpdateStateLambda extends 
  SuspendLambda implements Function4 {
  public FeatureFlags state;
  public String tag;
  public ReportData config;

  public UpdateStateLambda(int arity, 
    Continuation continuation) {
    super(arity, continuation);
  }

  @Override
  public final Object invoke(Object first, 
  Object second, Object third, Object fourth) {
    FeatureFlags flags = (FeatureFlags) first;
    String str = (String) second;
    ReportData data = (ReportData) third;
    Continuation continuation = (Continuation) fourth;
    // Each call gets its own instance because the arguments are held in fields that invokeSuspend
    // reads back.
    UpdateStateLambda lambda = new UpdateStateLambda(4,
      continuation);
    lambda.state = flags;
    lambda.tag = str;
    lambda.config = data;
    return lambda.invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object input) {
    FeatureFlags flags = this.state;
    String str = this.tag;
    ReportData data = this.config;
    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
    t_2.R(input);
    GifDrawableEncoder enc = UiState.Companion;
    enc.getClass();
    // A null tag is treated as "initial"; if no state has that key, the search below still ends
    // with INITIAL.
    String tag = (str == null) ? "initial" : str;
    // First state whose key matches the tag, falling back to INITIAL
    UiState matchedState = null;
    for (Object next : UiState.states) {
      if (((UiState) next).key.equals(tag)) {
        matchedState = (UiState) next;
        break;
      }
    }
    UiState resolved = (matchedState != null) ? matchedState : UiState.INITIAL;
    boolean pending = flags.promoteTimesheetsApproval;
    // Only a count of 1 or more gives true; a count of 0 or below gives false.
    boolean hasValue = data.stats.count > 0;
    return new w_2(pending, resolved, hasValue);
  }
}
