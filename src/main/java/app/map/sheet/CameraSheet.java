/*
 * Re-entry lambda that calls MapMarkers.RenderedRoute again with the member, the selection flag,
 * the selected report IDs and the camera position state captured when it was built.
 */
package app.map.sheet;

import collections.IdSet;

import com.google.maps.android.compose.CameraPositionState;

import kotlin.jvm.functions.Function2;

import app.reports2.ReportMember;

import runtime.ComposeHost;
import runtime.ComposerUtils;

import kotlin.Unit;

public final class CameraSheet implements Function2 {
   public final CameraPositionState $cameraPositionState;
   public final int $$changed;
   public final boolean $isSelected;
   public final ReportMember $member;
   public final IdSet $selectedReportIds;

   public CameraSheet(ReportMember member, boolean isSelected, IdSet selectedReportIds, CameraPositionState cameraPositionState, int changed) {
      this.$member = member;
      this.$isSelected = isSelected;
      this.$selectedReportIds = selectedReportIds;
      this.$cameraPositionState = cameraPositionState;
      this.$$changed = changed;
   }

   @Override
   public final Object invoke(Object p0, Object p1) {
      ComposeHost composer = (ComposeHost)p0;
      ((Number) p1).intValue();
      int changed = this.$$changed;
      // Bit 0 is set in the captured mask before updateChangedFlags. For example, a captured 0
      // goes in as 1 and a captured 4 goes in as 5.
      changed = ComposerUtils.updateChangedFlags(changed | 1);
      MapMarkers.RenderedRoute(this.$member, this.$isSelected, this.$selectedReportIds, this.$cameraPositionState, composer, changed);
      return Unit.INSTANCE;
   }
}
