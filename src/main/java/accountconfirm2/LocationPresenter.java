/*
 * Label subtype that pairs a LabelText source with a LabelIcon target, and passes 0, the given
 * error and true to the Label constructor.
 */
package accountconfirm2;

import eq.LabelIcon;
import eq.LabelText;
import app.reports2.ErrorDetails;

public final class LocationPresenter extends Label {
   public final LabelText source;
   public final LabelIcon target;

   public LocationPresenter(ErrorDetails error, LabelText source, LabelIcon target) {
      super(0, error, true);
      this.source = source;
      this.target = target;
   }
}
