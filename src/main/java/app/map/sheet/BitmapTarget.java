/*
 * Image-load target that keeps a marker badge bitmap in targetState. Both load outcomes first free
 * the bitmap stored now, then store a new one from MapMarkers.composeBadgeBitmap. That call is
 * built from the captured layer drawable, the avatar's label and accent colour, the icon scale,
 * the inner and outer colours and the badge size. onResourceReady includes the loaded bitmap;
 * onLoadCleared passes null in its place. onLoadStarted leaves the state unchanged.
 */
package app.map.sheet;

import android.graphics.Bitmap;
import android.graphics.drawable.LayerDrawable;

import app.reports2.Avatar2;

import runtime.WritableState;

import targets.ImageTarget;

public final class BitmapTarget extends ImageTarget {
   public final Avatar2 $avatar;
   public final int $badgeSizePx;
   public final float $iconScale;
   public final long $innerColor;
   public final long $outerColor;
   public final LayerDrawable $stackDrawable;
   public final WritableState $targetState;

   public BitmapTarget(LayerDrawable stackDrawable, Avatar2 avatar, float iconScale, long innerColor, long outerColor, int badgeSizePx, WritableState targetState) {
      super();
      this.$stackDrawable = stackDrawable;
      this.$avatar = avatar;
      this.$iconScale = iconScale;
      this.$innerColor = innerColor;
      this.$outerColor = outerColor;
      this.$badgeSizePx = badgeSizePx;
      this.$targetState = targetState;
   }

   @Override
   public final void onLoadCleared() {
      WritableState targetState = this.$targetState;
      Object current = targetState.getValue();
      // Recycling first frees the pixels of the bitmap being replaced. A null state, as before the
      // first load, is skipped.
      if ((Bitmap) current != null) {
         ((Bitmap) current).recycle();
      }

      LayerDrawable stackDrawable = this.$stackDrawable;
      Avatar2 avatar = this.$avatar;
      String label = avatar.label;
      long color = avatar.accentColor.getColor_0d7_KjU();
      float iconScale = this.$iconScale;
      long innerColor = this.$innerColor;
      long outerColor = this.$outerColor;
      int badgeSizePx = this.$badgeSizePx;
      // The badge is rebuilt with no picture, so the state holds a fresh badge rather than one
      // that wraps the cleared image.
      targetState.setValue(MapMarkers.composeBadgeBitmap(stackDrawable, label, null, iconScale, innerColor, color, null, outerColor, badgeSizePx, 516));
   }

   @Override
   public final void onLoadStarted() {
   }

   @Override
   public final void onResourceReady(Object resource) {
      // The resource is cast to Bitmap, so this target only works with loads that yield bitmaps.
      Bitmap bitmap = (Bitmap) resource;
      WritableState targetState = this.$targetState;
      Object current = targetState.getValue();
      if ((Bitmap) current != null) {
         ((Bitmap) current).recycle();
      }

      LayerDrawable stackDrawable = this.$stackDrawable;
      Avatar2 avatar = this.$avatar;
      String label = avatar.label;
      long color = avatar.accentColor.getColor_0d7_KjU();
      float iconScale = this.$iconScale;
      long innerColor = this.$innerColor;
      long outerColor = this.$outerColor;
      int badgeSizePx = this.$badgeSizePx;
      // Same call as in onLoadCleared, except that the loaded bitmap goes in the slot that held
      // null there.
      targetState.setValue(MapMarkers.composeBadgeBitmap(stackDrawable, label, null, iconScale, innerColor, color, bitmap, outerColor, badgeSizePx, 516));
   }
}
