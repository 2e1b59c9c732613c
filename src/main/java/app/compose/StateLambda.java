/*
 * Wraps one of three composable calls chosen by mode: OrgSelectorContent for 0, k7.w_2.g for 1,
 * and LabeledContent for any other value. Each branch casts the stored objects to its parameter
 * types and passes on the incoming composer plus changed | 1 through b0_2.J.
 */
package app.compose;

import androidx.lifecycle.a0_2;

import app.views.ContentState;
import app.views.ContentViewsKt;

import i0.w1_2;

import kotlin.jvm.functions.Function1;

import n1.b0_2;

import app.coroutines.util.n0_2;

public final class StateLambda implements fo.m {

  public final int mode;
  public final Object state;
  public final Object composer;
  public final Object content;
  public final Object label;
  public final int changed;

  /**
   * General constructor: label is declared as qn.g_2 but read back as fo.a_2 in mode 0 and as
   * Function1 in mode 1, so the object passed must also be of that type or invoke throws
   * ClassCastException.
   */
  public StateLambda(Object composer, Object state, Object content, qn.g_2 label, int resolvedId, int getThis) {
    this.composer = composer;
    this.state = state;
    this.content = content;
    this.label = label;
    this.changed = resolvedId;
    this.mode = getThis;
  }

  /**
   * Fixes mode at 2, the default branch, which calls LabeledContent with these four typed values
   * in the same order.
   */
  public StateLambda(w1_2 state, a2.s_2 composer, ContentState content, String label, int resolvedId) {
    mode = 2;
    this.state = state;
    this.composer = composer;
    this.content = content;
    this.label = label;
    this.changed = resolvedId;
  }

  @Override
  public final Object invoke(Object composerArg, Object changedArg) {
    switch(this.mode) {
      case 0:
        a2.s_2 modifier = (a2.s_2)this.composer;
        OrgSelectorState selectorState = (OrgSelectorState)this.state;
        fo.a_2 firstAction = (fo.a_2)this.content;
        fo.a_2 secondAction = (fo.a_2)this.label;
        n1.p_2 callComposer = (n1.p_2)composerArg;
        ((Number)changedArg).intValue();
        OrgViewsKt.OrgSelectorContent(modifier, selectorState, firstAction, secondAction, callComposer, b0_2.J(this.changed | 1));
        break;
      case 1:
        Boolean enabled = (Boolean)this.composer;
        a0_2 lifecycleValue = (a0_2)this.content;
        Function1<?,?> onChange = (Function1)this.label;
        n1.p_2 callComposer1 = (n1.p_2)composerArg;
        ((Number)changedArg).intValue();
        int placeId2 = b0_2.J(this.changed| 1);
        // state is passed on without a cast, so any object reaches k7.w_2.g here; the other three
        // slots must match the casts above.
        k7.w_2.g(enabled, this.state, lifecycleValue, onChange, callComposer1, placeId2);
        break;
      default:
        w1_2 listState = (w1_2)this.state;
        a2.s_2 modifier2 = (a2.s_2)this.composer;
        ContentState contentState = (ContentState)this.content;
        String text = (String)this.label;
        n1.p_2 callComposer2 = (n1.p_2)composerArg;
        ((Number)changedArg).intValue();
        int placeId3 = b0_2.J(this.changed | 1);
        ContentViewsKt.LabeledContent(listState, modifier2, contentState, text, callComposer2, placeId3);
    }

    return n0_2.a;
  }
}
