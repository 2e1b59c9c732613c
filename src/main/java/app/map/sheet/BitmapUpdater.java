/*
 * Suspend block that stores a placeholder badge when the avatar has no image URL. create builds a
 * fresh copy with the same captured avatar, drawables, scale, colours, size and state, plus the
 * new completion. invoke runs that copy's invokeSuspend at once with Unit. The body never
 * suspends. When imageUrl is non-null, it returns Unit and leaves targetState as it was.
 */
package app.map.sheet;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;

import coroutines.Resumable;

import kotlin.jvm.functions.Function2;

import intrinsics.SuspendMarker;

import app.reports2.Avatar2;

import runtime.WritableState;

import scopes.ScopeOwner;

import suspend.SuspendBlock;

import app.coroutines.util.AppUtils;
import kotlin.Unit;

public final class BitmapUpdater extends SuspendBlock implements Function2 {
   public final Avatar2 $avatar;
   public final int $badgeSizePx;
   public final Drawable $imageDrawable;
   public final float $iconScale;
   public final long $innerColor;
   public final long $outerColor;
   public final LayerDrawable $stackDrawable;
   public final WritableState $targetState;

   public BitmapUpdater(Avatar2 avatar, LayerDrawable stackDrawable, Drawable imageDrawable, float iconScale, long innerColor, long outerColor, int badgeSizePx, WritableState targetState, Resumable completion) {
      super(2, completion);
      this.$avatar = avatar;
      this.$stackDrawable = stackDrawable;
      this.$imageDrawable = imageDrawable;
      this.$iconScale = iconScale;
      this.$innerColor = innerColor;
      this.$outerColor = outerColor;
      this.$badgeSizePx = badgeSizePx;
      this.$targetState = targetState;
   }

   @Override
   public final Resumable create(Object value, Resumable completion) {
      Avatar2 avatar = this.$avatar;
      LayerDrawable stackDrawable = this.$stackDrawable;
      Drawable imageDrawable = this.$imageDrawable;
      float iconScale = this.$iconScale;
      long innerColor = this.$innerColor;
      long outerColor = this.$outerColor;
      int badgeSizePx = this.$badgeSizePx;
      WritableState targetState = this.$targetState;
      return new BitmapUpdater(avatar, stackDrawable, imageDrawable, iconScale, innerColor, outerColor, badgeSizePx, targetState, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((BitmapUpdater)this.create((ScopeOwner)scope, (Resumable)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object p0) {
      SuspendMarker marker = SuspendMarker.COROUTINE_SUSPENDED;
      // Rethrows if the value it was resumed with is a failure, before any state is touched.
      AppUtils.throwOnFailure(p0);
      Avatar2 avatar = this.$avatar;
      // Only the case with no URL changes the state here.
      if (avatar.imageUrl == null) {
         int zero = MapMarkers.zero;
         Object current = this.$targetState.getValue();
         // The old bitmap is recycled before it is replaced; a null current value is skipped.
         if ((Bitmap) current != null) {
            ((Bitmap) current).recycle();
         }
         String label = avatar.label;
         long color = avatar.accentColor.getColor_0d7_KjU();
         Drawable imageDrawable = this.$imageDrawable;
         float iconScale = this.$iconScale;
         long innerColor = this.$innerColor;
         long outerColor = this.$outerColor;
         int badgeSizePx = this.$badgeSizePx;
         // Unlike BitmapTarget, this call puts imageDrawable in the drawable slot and leaves the
         // bitmap slot null. It also passes 512 as the last argument instead of 516.
         this.$targetState.setValue(MapMarkers.composeBadgeBitmap(this.$stackDrawable, label, imageDrawable, iconScale, innerColor, color, null, outerColor, badgeSizePx, 512));
      }

      return Unit.INSTANCE;
   }
}
