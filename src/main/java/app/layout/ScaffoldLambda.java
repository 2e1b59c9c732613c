/*
 * One lambda class that serves two call sites, picked by kind, which each constructor fixes. The
 * Details constructor sets 0, and invoke then passes the modifier, details, SparseArrayHelper and
 * list to com.bumptech.glide.c_2.d. The i_2 constructor sets 1, and invoke then calls v on the
 * item with the modifier, title and subtitle. subject, first and second are untyped slots cast
 * back according to kind, so they must hold the types that the matching constructor stored.
 */
package app.layout;

import kotlin.jvm.functions.Function2;

import grid.Details;
import grid.SparseArrayHelper;

import io.sentry.hints.i_2;

import java.util.List;

import runtime.ComposeHost;
import runtime.ComposerUtils;

import app.support.Modifier2;

import app.theme.Dimens;

import kotlin.Unit;

public final class ScaffoldLambda implements Function2 {
   public final int kind;
   public final Modifier2 modifier;
   public final Object subject;
   public final Object first;
   public final Object second;
   public final int changed;

   public ScaffoldLambda(i_2 listItem, Modifier2 modifier, String title, String subtitle, int changed) {
      this.kind = 1;
      this.subject = listItem;
      this.modifier = modifier;
      this.first = title;
      this.second = subtitle;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Unit unit = Unit.INSTANCE;
      int changedFlags = this.changed;
      Object secondValue = this.second;
      Object firstValue = this.first;
      Object subjectValue = this.subject;
      // Any kind other than 0 falls to the default branch. Only the values 0 and 1 set by the two
      // constructors are meaningful.
      switch (this.kind) {
         case 0:
            float spacing = Dimens.DEFAULT_SPACING;
            Details details = (Details) subjectValue;
            SparseArrayHelper sparseArrayHelper = (SparseArrayHelper) firstValue;
            List list = (List) secondValue;
            ComposeHost composer = (ComposeHost) composerArg;
            ((Number) changedArg).intValue();
            // Both branches set bit 0 in the captured mask before updateChangedFlags. For example,
            // a captured 2 goes in as 3.
            int flags = ComposerUtils.updateChangedFlags(changedFlags | 1);
            com.bumptech.glide.c_2.d(this.modifier, details, sparseArrayHelper, list, composer, flags);
            return unit;
         default:
            i_2 listItem = (i_2) subjectValue;
            String title = (String) firstValue;
            String subtitle = (String) secondValue;
            ComposeHost composer2 = (ComposeHost) composerArg;
            ((Integer) changedArg).intValue();
            int flags2 = ComposerUtils.updateChangedFlags(changedFlags | 1);
            listItem.v(flags2, this.modifier, title, subtitle, composer2);
            return unit;
      }
   }

   public ScaffoldLambda(Modifier2 modifier, Details details, SparseArrayHelper sparseArrayHelper, List list, int changed) {
      this.kind = 0;
      float spacing = Dimens.DEFAULT_SPACING;
      this.modifier = modifier;
      this.subject = details;
      this.first = sparseArrayHelper;
      this.second = list;
      this.changed = changed;
   }
}
