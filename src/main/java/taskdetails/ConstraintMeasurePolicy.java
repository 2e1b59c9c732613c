/*
 * Measure policy that lays out children through a MeasureState. measure fills a placement map,
 * gets a packed size back and returns a layout. The layout's placement step is a WidgetCallback
 * over the same measurer, measurables and map. The two modes differ only in the variant number
 * handed to WidgetCallback. Intrinsic sizes come from HashUtils for this policy, whatever the
 * mode.
 */
package taskdetails;

import app.compose.util.MeasureState;
import app.compose.util.ScrollStateCallback;
import java.util.LinkedHashMap;
import java.util.List;
import n1.MutableState;
import app.inject2.HashUtils;
import rn.ContentAlignment;
import x2.ChildLayout;
import x2.IntrinsicMeasureScope;
import x2.LayoutMeasureScope;
import x2.MeasurePolicy;
import x3.LayoutDirectives;

public final class ConstraintMeasurePolicy implements MeasurePolicy {
   /**
    * Holds the constructor's mode: 0 gives WidgetCallback variant 0, and any other value gives
    * variant 1.
    */
   public final int modifier;
   public final MutableState density;
   public final MeasureState measurer;
   public final ScrollStateCallback intrinsics;
   public final MutableState size;

   public ConstraintMeasurePolicy(MutableState density, MeasureState measurer, ScrollStateCallback intrinsics, MutableState size, int mode) {
      this.modifier = mode;
      this.density = density;
      this.measurer = measurer;
      this.intrinsics = intrinsics;
      this.size = size;
   }

   @Override
   public final int minIntrinsicHeight(IntrinsicMeasureScope scope, List measurables, int extent) {
      int mode = this.modifier;
      // Delegates to HashUtils with this policy; the result does not depend on the mode. The other
      // three intrinsic methods work the same way.
      return HashUtils.minIntrinsicHeight(this, scope, measurables, extent);
   }

   @Override
   public final ChildLayout measure(LayoutMeasureScope scope, List measurables, long constraints) {
      switch(this.modifier){
         case 0: {
            // measurer.measure fills this map and the placement callback reads it, so the same map
            // carries results from the measure step to placement; insertion order is kept.
            LinkedHashMap placements = new LinkedHashMap<>();
            this.density.getValue();
            LayoutDirectives layoutDirection = scope.getLayoutDirection();
            ScrollStateCallback intrinsics = this.intrinsics;
            // measure returns the whole layout size as one long rather than as two ints.
            long layoutSize = this.measurer.measure(constraints, layoutDirection, intrinsics, measurables, placements);
            this.size.getValue();
            WidgetCallback placement = new WidgetCallback(this.measurer, 0, measurables, placements);
            // The width sits in the high 32 bits and the height in the low 32, so
            // 0x0000012C000000C8 gives width 300 and height 200.
            return scope.layout((int)(layoutSize >> 32), (int)(layoutSize & 4294967295L), ContentAlignment.DEFAULT, placement);
         }
         default: {
            LinkedHashMap placements = new LinkedHashMap<>();
            this.density.getValue();
            LayoutDirectives layoutDirection = scope.getLayoutDirection();
            ScrollStateCallback intrinsics = this.intrinsics;
            long layoutSize = this.measurer.measure(constraints, layoutDirection, intrinsics, measurables, placements);
            this.size.getValue();
            WidgetCallback placement = new WidgetCallback(this.measurer, 1, measurables, placements);
            return scope.layout((int)(layoutSize >> 32), (int)(layoutSize & 4294967295L), ContentAlignment.DEFAULT, placement);
         }
      }
   }

   @Override
   public final int minIntrinsicWidth(IntrinsicMeasureScope scope, List measurables, int extent) {
      int mode = this.modifier;
      return HashUtils.minIntrinsicWidth(this, scope, measurables, extent);
   }

   @Override
   public final int maxIntrinsicHeight(IntrinsicMeasureScope scope, List measurables, int extent) {
      int mode = this.modifier;
      return HashUtils.maxIntrinsicHeight(this, scope, measurables, extent);
   }

   @Override
   public final int maxIntrinsicWidth(IntrinsicMeasureScope scope, List measurables, int extent) {
      int mode = this.modifier;
      return HashUtils.maxIntrinsicWidth(this, scope, measurables, extent);
   }
}
