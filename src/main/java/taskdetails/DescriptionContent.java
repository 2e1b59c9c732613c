/*
 * Lambda for the composer that reads the current content color from ContentColorLocal and returns
 * it wrapped in AvatarColors. The read happens inside a replaceable group, with trace events only
 * while tracing is on.
 */
package taskdetails;

import kotlin.jvm.functions.Function2;
import app.ui3.ContentColorLocal;
import h2.AvatarColors;
import n1.Composer;
import n1.ComposerImpl;
import n1.ComposerKt;

public final class DescriptionContent implements Function2 {
   public static final DescriptionContent INSTANCE = new DescriptionContent();

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Number)changedArg).intValue();
      ComposerImpl composerImpl = (ComposerImpl)composer;
      // Opens a replaceable group that must be closed by end below before returning; an unpaired
      // start would leave the composer's groups unbalanced.
      composerImpl.startReplaceableGroup(843706261);
      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventStart("com.obleza.android.taskdetails.view.Description.<anonymous> (TaskDetailsView.kt:311)");
      }

      // consume returns the value currently provided for ContentColorLocal; its raw long is taken
      // out and wrapped again on return.
      long color = ((AvatarColors)composerImpl.consume(ContentColorLocal.current)).value;
      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventEnd();
      }

      composerImpl.end(false);
      return new AvatarColors(color);
   }
}
