/*
 * NO_PROJECT, PROJECT_REQUIRES_TASK, CLIENT_NOT_ALLOWED and TASK_NOT_ACTIVE get case numbers 1 to
 * 4 at their ordinals; every other reason's slot stays 0.
 */
package app.tracker.state;

import com.obleza.norsarix.core.TrackingPreventedReason;

// Ordinal lookup table used by switches over TrackingPreventedReason.
public abstract class TrackingPreventedReasonMap {
   public static final int[] $SwitchMap$com$obleza$norsarix$core$TrackingPreventedReason;

   static {
      int[] map = new int[TrackingPreventedReason.values().length];
      // Each store has its own try, so a constant absent at run time throws NoSuchFieldError for
      // that entry alone, leaving its slot 0 while the others are still filled.
      try {
         map[TrackingPreventedReason.NO_PROJECT.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         map[TrackingPreventedReason.PROJECT_REQUIRES_TASK.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         map[TrackingPreventedReason.CLIENT_NOT_ALLOWED.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      try {
         map[TrackingPreventedReason.TASK_NOT_ACTIVE.ordinal()] = 4;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$com$obleza$norsarix$core$TrackingPreventedReason = map;
   }
}
