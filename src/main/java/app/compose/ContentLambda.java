/*
 * Wraps one of seven composable calls behind a two-argument function, chosen by mode. Most
 * branches cast the three stored objects and forward them with changed | 1 passed through b0_2.J.
 * Mode 3 instead builds a gallery inline from a NoteDataItem's attachments. It first checks the
 * incoming changed flags. It then reuses or creates a key function and three content lambdas held
 * by the composer, and finally calls GalleryViewKt.GalleryView. Each constructor fills the slots
 * in a different order, so a branch's read order follows the constructor that sets its mode.
 */
package app.compose;

import androidx.compose.foundation.layout.FillElement;

import app.lambdas2.LambdaSwitch;
import app.lambdas.ComposeContentCapture;
import calendar.DateRangeState;
import app.lambdas.ReportContext;
import schedule.view.ListViewItem;
import schedule.view.SchedulesViewKt;
import app.timesheet.details.TimesheetsDetailsView;
import app.calendar.ReportScreenState;
import app.calendar.TnaReportViews;
import app.compose.screens.NoteDataItem;
import app.ui.content.ComposeSlotRenderer;
import gallery.GalleryProperties;
import gallery.GalleryViewKt;
import app.coroutine3.WeeklyReportDetailsScreenKt;
import app.weeklydetails.WeeklyReportDetailsState;

import java.util.ArrayList;
import java.util.Date;

import kotlin.jvm.functions.Function1;

import n1.b0_2;

import app.coroutines.util.n0_2;

public final class ContentLambda implements fo.m {

  /**
   * 0 calls OrgChangeNotificationBanner, 1 d0.i_2.a, 2 TnaReport, 3 the inline GalleryView, 4
   * WeeklyReportDetailsScreen, 5 TimesheetsDetails, and any other value ScheduleListItem.
   */
  public final int mode;
  public final Object data;
  public final Object composer;
  public final Object content;
  /**
   * In modes other than 3 this is forwarded with its low bit set; in mode 3 it goes unchanged as
   * GalleryView's fourth argument.
   */
  public final int changed;

  /**
   * Mode 1 only: the d0.c_2 value goes into data and the modifier into composer, the reverse of
   * the general constructor's first two parameters.
   */
  public ContentLambda(d0.c_2 data, a2.s_2 composer, v1.c_2 content, int changed) {
    this.mode = 1;
    this.data = data;
    this.composer = composer;
    this.content = content;
    this.changed = changed;
  }

  /**
   * General constructor; parameter order is composer, data, content, changed, then the mode.
   */
  public ContentLambda(Object composer, Object data, Object composeContentDefault, int resolvedId, int getThis) {
    this.composer = composer;
    this.data = data;
    this.content = composeContentDefault;
    this.changed = resolvedId;
    this.mode = getThis;
  }

  /**
   * Mode 3: the note item, the int handed to GalleryView, the dismiss callback, and the string
   * used to build the label lambda.
   */
  public ContentLambda(NoteDataItem composer, int resolvedId, fo.a_2 content, String data) {
    mode = 3;
    this.composer = composer;
    this.changed = resolvedId;
    this.content = content;
    this.data = data;
  }

  @Override
  public final Object invoke(Object composerArg, Object changedArg) {
    switch (this.mode) {
      case 0:
        a2.s_2 modifier = (a2.s_2)this.composer;
        OrgState orgState = (OrgState)this.data;
        fo.a_2 action = (fo.a_2)this.content;
        n1.p_2 callComposer = (n1.p_2)composerArg;
        ((Number)changedArg).intValue();
        OrgViewsKt.OrgChangeNotificationBanner(modifier, orgState, action, callComposer, b0_2.J(this.changed | 1));
        break;
      case 1:
        d0.c_2 source1 = (d0.c_2)this.data;
        a2.s_2 modifier1 = (a2.s_2)this.composer;
        v1.c_2 image1 = (v1.c_2)this.content;
        n1.p_2 callComposer1 = (n1.p_2)composerArg;
        ((Number)changedArg).intValue();
        d0.i_2.a(source1, modifier1, image1, callComposer1, b0_2.J(this.changed | 1));
        break;
      case 2:
        DateRangeState range2 = (DateRangeState)this.composer;
        ReportContext context2 = (ReportContext)this.data;
        ReportScreenState screenState2 = (ReportScreenState)this.content;
        n1.p_2 callComposer2 = (n1.p_2)composerArg;
        ((Number)changedArg).intValue();
        TnaReportViews.TnaReport(range2, context2, screenState2, callComposer2, b0_2.J(this.changed | 1));
        break;
      case 3:
        NoteDataItem attachment = (NoteDataItem)this.composer;
        fo.a_2 onDismiss = (fo.a_2)this.content;
        String callback1 = (String)this.data;
        n1.p_2 callComposer3 = (n1.p_2)composerArg;
        int changedFlags = ((Number)changedArg).intValue();
        // shouldCompose is false only when the low two bits equal 2; e.g. flags 6 (binary 110)
        // gives false, while 7 and 0 give true.
        boolean shouldCompose = (changedFlags & 3) != 2;

        int forceFlag = changedFlags & 1;
        n1.u_2 composerImpl = (n1.u_2)callComposer3;
        // The gallery is built only when P returns true; otherwise the else branch only calls S.
        if (composerImpl.P(forceFlag, shouldCompose)) {
          // The start and end trace calls are each guarded by their own n1.v_2.f() check.
          boolean tracing = n1.v_2.f();
          if (tracing) {
            n1.v_2.i(
              "com.obleza.android.jobdetails.view.NoteAttachmentPreviewDialog.<anonymous>.<anonymous> (JobDetailsView.kt:902)"
            );
          }

          FillElement fillElement = androidx.compose.foundation.layout.c_2.c;
          ArrayList attachments = attachment.attachments;
          // The key function depends on no input, so a new a0.k3_2(25) is made and stored with k0
          // only when M() yields the n1.o_2.d marker.
          Object keyFactory = composerImpl.M();
          n1.i2_2 empty = n1.o_2.d;
          if (keyFactory == empty) {
            keyFactory = new a0.k3_2(25);
            composerImpl.k0(keyFactory);
          }

          Function1<?, ?> itemKey = (Function1)keyFactory;
          GalleryProperties properties = new GalleryProperties(false, false);
          // M() is read even when g reports a change for callback1; a new ComposeContentCapture
          // with tag 8 replaces the held value when either the change or the marker is seen.
          boolean labelChanged = composerImpl.g(callback1);
          Object invoke1 = composerImpl.M();
          if (labelChanged || invoke1 == empty) {
            invoke1 = new ComposeContentCapture(callback1, 8);
            composerImpl.k0(invoke1);
          }

          fo.m labelContent = (fo.m)invoke1;
          // Same rebuild rule keyed on the attachment item: a change reported by i, or the marker,
          // builds a new ComposeSlotRenderer with tag 10.
          boolean attachmentChanged = composerImpl.i(attachment);
          Object o5 = composerImpl.M();
          if (attachmentChanged || o5 == empty) {
            o5 = new ComposeSlotRenderer(attachment, 10);
            composerImpl.k0(o5);
          }

          fo.m content11 = (fo.m)o5;
          // i is called again for the third held value, a LambdaSwitch with tag 6, which follows
          // the same rebuild rule.
          boolean attachmentChangedAgain = composerImpl.i(attachment);
          Object o6 = composerImpl.M();
          if (attachmentChangedAgain || o6 == empty) {
            o6 = new LambdaSwitch(attachment, 6);
            composerImpl.k0(o6);
          }

          fo.m trailingContent = (fo.m)o6;
          // Arguments in order: fill modifier, attachments, key function, changed, dismiss
          // callback, properties with both flags false, label lambda, null, the two attachment
          // renderers, the composer, then 6 | 384 = 390 and 128.
          GalleryViewKt.GalleryView(
            fillElement, attachments, itemKey, this.changed, onDismiss, properties,
                labelContent, null,
            content11, trailingContent, composerImpl, 6 | 384, 128
          );


          boolean tracingEnd = n1.v_2.f();
          if (tracingEnd) {
            n1.v_2.h();
          }
        } else {
          composerImpl.S();
        }

        // Returns directly instead of breaking, but yields the same n0_2.a as the other modes.
        return n0_2.a;
      case 4:
        DateRangeState range4 = (DateRangeState)this.composer;
        ReportContext context4 = (ReportContext)this.data;
        WeeklyReportDetailsState detailsState = (WeeklyReportDetailsState)this.content;
        n1.p_2 callComposer4 = (n1.p_2)composerArg;
        ((Number)changedArg).intValue();
        WeeklyReportDetailsScreenKt.WeeklyReportDetailsScreen(range4, context4, detailsState, callComposer4, b0_2.J(this.changed | 1));
        break;
      case 5:
        a2.s_2 modifier5 = (a2.s_2)this.composer;
        String title5 = (String)this.data;
        Date date5 = (Date)this.content;
        n1.p_2 callComposer5 = (n1.p_2)composerArg;
        ((Number)changedArg).intValue();
        TimesheetsDetailsView.TimesheetsDetails(modifier5, title5, date5, callComposer5, b0_2.J(this.changed | 1));
        break;
      default:
        a2.s_2 modifier6 = (a2.s_2)this.composer;
        ListViewItem content1 = (ListViewItem)this.data;
        Function1 onItem = (Function1)this.content;
        n1.p_2 callComposer6 = (n1.p_2)composerArg;
        ((Number)changedArg).intValue();
        int changedValue = this.changed;
        // Reached for every mode outside 0 to 5.
        SchedulesViewKt.ScheduleListItem(modifier6, content1, onItem, callComposer6, b0_2.J(changedValue | 1));
    }

    return n0_2.a;
  }
}
