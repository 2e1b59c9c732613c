/*
 * Wraps a ProjectItem as a Trackable identified only by source.projectId; no other project field
 * takes part in equals or hashCode.
 */
package app.tracker.state;

import app.reports2.ProjectItem;

public final class ProjectTrackable implements Trackable {
   public final ProjectItem source;

   public ProjectTrackable(ProjectItem source) {
      this.source = source;
   }

   @Override
   public final boolean equals(Object other) {
      boolean isProject = other instanceof ProjectTrackable;
      boolean notEqual = false;
      boolean result = notEqual;
      if(isProject) {
         result = notEqual;
         // A null or non-project argument fails the instanceof test and returns false; matching
         // projectIds give true.
         if(((ProjectTrackable)other).source.projectId == this.source.projectId) {
            result = true;
         }
      }

      return result;
   }

   @Override
   public final int hashCode() {
      // Equal projectIds give equal hashes, keeping hashCode consistent with equals.
      return (int)this.source.projectId;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("ProjectTrackable(source=");
      builder.append(this.source);
      builder.append(')');
      return builder.toString();
   }
}
