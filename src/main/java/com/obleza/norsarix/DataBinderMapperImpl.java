/*
 * Turns Android layout resource ids and root-view tags into generated binding objects for the data
 * binding runtime. It also maps tags back to layout ids and numeric binding ids to property names.
 * A layout id is first converted to a small internal number through INTERNAL_LAYOUT_ID_LOOKUP.
 * getDataBinder then switches on that number and compares the root view's tag string to choose the
 * binding class, and some layouts accept several tag variants under different resource folder
 * qualifiers. getLayoutId reverses this with the tag-to-id map in InnerLayoutIdLookup, and
 * convertBrIdToString reads names from InnerBrLookup. All three tables are filled once in static
 * initializers, and the shown code only reads them after that.
 */
package com.obleza.norsarix;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obleza.norsarix.databinding.AlertBulletItemBindingImpl;
import com.obleza.norsarix.databinding.AlertDialogContentBindingImpl;
import com.obleza.norsarix.databinding.AlertHeaderItemBindingImpl;
import com.obleza.norsarix.databinding.AlertTimeEntryValidationItemBindingImpl;
import com.obleza.norsarix.databinding.CellActivityDetailBindingImpl;
import com.obleza.norsarix.databinding.CellAddressBindingImpl;
import com.obleza.norsarix.databinding.CellBasicInnerBindingImpl;
import com.obleza.norsarix.databinding.CellBasicThemelessBindingImpl;
import com.obleza.norsarix.databinding.CellButtonAltBindingImpl;
import com.obleza.norsarix.databinding.CellButtonBindingImpl;
import com.obleza.norsarix.databinding.CellGalleryHeaderBindingImpl;
import com.obleza.norsarix.databinding.CellGalleryPreviewBindingImpl;
import com.obleza.norsarix.databinding.CellPhotoBindingImpl;
import com.obleza.norsarix.databinding.CellToastBindingImpl;
import com.obleza.norsarix.databinding.FieldDatetimeBindingImpl;
import com.obleza.norsarix.databinding.FieldDatetimeDialogBindingImpl;
import com.obleza.norsarix.databinding.FieldDecoratorAltBindingImpl;
import com.obleza.norsarix.databinding.FieldDecoratorBindingImpl;
import com.obleza.norsarix.databinding.FieldDurationBindingImpl;
import com.obleza.norsarix.databinding.FieldDurationDialogBindingImpl;
import com.obleza.norsarix.databinding.FieldSpinnerBindingImpl;
import com.obleza.norsarix.databinding.FieldSpinnerItemBindingImpl;
import com.obleza.norsarix.databinding.FieldSpinnerNoSelectionBindingImpl;
import com.obleza.norsarix.databinding.FieldTextAltBindingImpl;
import com.obleza.norsarix.databinding.FieldTextBindingImpl;
import com.obleza.norsarix.databinding.FieldTextMultiBindingImpl;
import com.obleza.norsarix.databinding.ItemTaskAttachmentAddBindingImpl;
import com.obleza.norsarix.databinding.ItemTaskAttachmentPhotoBindingImpl;
import com.obleza.norsarix.databinding.ViewAddTaskNoteBindingImpl;
import com.obleza.norsarix.databinding.ViewBaseFieldBindingImpl;
import com.obleza.norsarix.databinding.ViewCalendarBindingImpl;
import com.obleza.norsarix.databinding.ViewLocationsAccuracyBindingImpl;
import com.obleza.norsarix.databinding.ViewLocationsAccuracyBindingV19Impl;
import com.obleza.norsarix.databinding.ViewLocationsAccuracyBindingV28Impl;
import com.obleza.norsarix.databinding.ViewLocationsDeniedBindingV23Impl;
import com.obleza.norsarix.databinding.ViewLocationsDeniedBindingV29Impl;
import com.obleza.norsarix.databinding.ViewLocationsOffBindingImpl;
import com.obleza.norsarix.databinding.ViewLocationsOffBindingV19Impl;
import com.obleza.norsarix.databinding.ViewLocationsOffBindingV28Impl;
import com.obleza.norsarix.databinding.ViewLocationsPermissionsBindingImpl;
import com.obleza.norsarix.databinding.ViewLocationsWhileUsingBindingImpl;
import com.obleza.norsarix.databinding.ViewMapBindingImpl;
import com.obleza.norsarix.databinding.ViewMapOverlayBindingImpl;
import com.obleza.norsarix.databinding.ViewMapSiteInfoBindingImpl;
import com.obleza.norsarix.databinding.ViewMotionDeniedBindingImpl;
import com.obleza.norsarix.databinding.ViewMotionPermissionBindingImpl;
import com.obleza.norsarix.databinding.ViewOrgCreateBindingImpl;
import com.obleza.norsarix.databinding.ViewSolroLinBindingImpl;
import com.obleza.norsarix.databinding.ViewSolroLinSentBindingImpl;
import com.obleza.norsarix.databinding.ViewZenviLioBindingImpl;
import com.obleza.norsarix.databinding.ViewReportBindingImpl;
import com.obleza.norsarix.databinding.ViewReportGalleryBindingImpl;
import com.obleza.norsarix.databinding.ViewReportMapBindingImpl;
import com.obleza.norsarix.databinding.ViewTasksAddBindingImpl;
import com.obleza.norsarix.databinding.ViewTimeEntryBindingImpl;
import com.obleza.norsarix.databinding.ViewTimerBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements the data binding library's abstract DataBinderMapper. One instance answers for every
 * layout listed in its tables, and the instance itself holds no fields, only static lookup tables.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The LAYOUT_ constants are the internal numbers 1 through 51, one per layout, used as values in
   * INTERNAL_LAYOUT_ID_LOOKUP and as switch labels in getDataBinder. They start at 1 because
   * SparseIntArray.get reports a missing key as 0, so 0 must never be a real value. Adding a
   * layout needs a new unique positive constant, a put in the static block and a matching case in
   * getDataBinder.
   */
  private static final int LAYOUT_ALERTBULLETITEM = 1;

  private static final int LAYOUT_ALERTDIALOGCONTENT = 2;

  private static final int LAYOUT_ALERTHEADERITEM = 3;

  private static final int LAYOUT_ALERTTIMEENTRYVALIDATIONITEM = 4;

  private static final int LAYOUT_CELLACTIVITYDETAIL = 5;

  private static final int LAYOUT_CELLADDRESS = 6;

  private static final int LAYOUT_CELLBASICINNER = 7;

  private static final int LAYOUT_CELLBASICTHEMELESS = 8;

  private static final int LAYOUT_CELLBUTTON = 9;

  private static final int LAYOUT_CELLBUTTONALT = 10;

  private static final int LAYOUT_CELLGALLERYHEADER = 11;

  private static final int LAYOUT_CELLGALLERYPREVIEW = 12;

  private static final int LAYOUT_CELLPHOTO = 13;

  private static final int LAYOUT_CELLTOAST = 14;

  private static final int LAYOUT_FIELDDATETIME = 15;

  private static final int LAYOUT_FIELDDATETIMEDIALOG = 16;

  private static final int LAYOUT_FIELDDECORATOR = 17;

  private static final int LAYOUT_FIELDDECORATORALT = 18;

  private static final int LAYOUT_FIELDDURATION = 19;

  private static final int LAYOUT_FIELDDURATIONDIALOG = 20;

  private static final int LAYOUT_FIELDSPINNER = 21;

  private static final int LAYOUT_FIELDSPINNERITEM = 22;

  private static final int LAYOUT_FIELDSPINNERNOSELECTION = 23;

  private static final int LAYOUT_FIELDTEXT = 24;

  private static final int LAYOUT_FIELDTEXTALT = 25;

  private static final int LAYOUT_FIELDTEXTMULTI = 26;

  private static final int LAYOUT_ITEMTASKATTACHMENTADD = 27;

  private static final int LAYOUT_ITEMTASKATTACHMENTPHOTO = 28;

  private static final int LAYOUT_VIEWADDTASKNOTE = 29;

  private static final int LAYOUT_VIEWBASEFIELD = 30;

  private static final int LAYOUT_VIEWCALENDAR = 31;

  private static final int LAYOUT_VIEWLOCATIONSACCURACY = 32;

  private static final int LAYOUT_VIEWLOCATIONSDENIED = 33;

  private static final int LAYOUT_VIEWLOCATIONSOFF = 34;

  private static final int LAYOUT_VIEWLOCATIONSPERMISSIONS = 35;

  private static final int LAYOUT_VIEWLOCATIONSWHILEUSING = 36;

  private static final int LAYOUT_VIEWMAP = 37;

  private static final int LAYOUT_VIEWMAPOVERLAY = 38;

  private static final int LAYOUT_VIEWMAPSITEINFO = 39;

  private static final int LAYOUT_VIEWMOTIONDENIED = 40;

  private static final int LAYOUT_VIEWMOTIONPERMISSION = 41;

  private static final int LAYOUT_VIEWORGCREATE = 42;

  private static final int LAYOUT_VIEWORGJOIN = 43;

  private static final int LAYOUT_VIEWORGJOINSENT = 44;

  /**
   * The name of this constant differs from its layout name: the static block pairs it with
   * R.layout.view_org_quavofen, and getDataBinder pairs it with ViewZenviLioBindingImpl.
   */
  private static final int LAYOUT_VIEWORGWIZARD = 45;

  private static final int LAYOUT_VIEWREPORT = 46;

  private static final int LAYOUT_VIEWREPORTGALLERY = 47;

  private static final int LAYOUT_VIEWREPORTMAP = 48;

  private static final int LAYOUT_VIEWTASKSADD = 49;

  private static final int LAYOUT_VIEWTIMEENTRY = 50;

  private static final int LAYOUT_VIEWTIMER = 51;

  /**
   * Keyed by R.layout resource id and valued by a LAYOUT_ constant. The 51 passed in is only an
   * initial capacity and matches the 51 puts below, so the array needs no growth while it is
   * filled.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(51);

  static {
    // Runs once when the class is initialized, before any getDataBinder call can read the table.
    // Each layout is put once under its single R.layout id. The folder variants of a layout
    // (layout-v19, layout-v28 and so on) share that id and are told apart later by tag, not here.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.alert_bullet_item, LAYOUT_ALERTBULLETITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.alert_dialog_content, LAYOUT_ALERTDIALOGCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.alert_header_item, LAYOUT_ALERTHEADERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.alert_time_entry_validation_item, LAYOUT_ALERTTIMEENTRYVALIDATIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_activity_detail, LAYOUT_CELLACTIVITYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_address, LAYOUT_CELLADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_basic_inner, LAYOUT_CELLBASICINNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_basic_themeless, LAYOUT_CELLBASICTHEMELESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_button, LAYOUT_CELLBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_button_alt, LAYOUT_CELLBUTTONALT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_gallery_header, LAYOUT_CELLGALLERYHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_gallery_preview, LAYOUT_CELLGALLERYPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_photo, LAYOUT_CELLPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_toast, LAYOUT_CELLTOAST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.field_datetime, LAYOUT_FIELDDATETIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.field_datetime_dialog, LAYOUT_FIELDDATETIMEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.field_decorator, LAYOUT_FIELDDECORATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.field_decorator_alt, LAYOUT_FIELDDECORATORALT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.field_duration, LAYOUT_FIELDDURATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.field_duration_dialog, LAYOUT_FIELDDURATIONDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.field_spinner, LAYOUT_FIELDSPINNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.field_spinner_item, LAYOUT_FIELDSPINNERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.field_spinner_no_selection, LAYOUT_FIELDSPINNERNOSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.field_text, LAYOUT_FIELDTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.field_text_alt, LAYOUT_FIELDTEXTALT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.field_text_multi, LAYOUT_FIELDTEXTMULTI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_task_attachment_add, LAYOUT_ITEMTASKATTACHMENTADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_task_attachment_photo, LAYOUT_ITEMTASKATTACHMENTPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_add_task_note, LAYOUT_VIEWADDTASKNOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_base_field, LAYOUT_VIEWBASEFIELD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_calendar, LAYOUT_VIEWCALENDAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_locations_accuracy, LAYOUT_VIEWLOCATIONSACCURACY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_locations_denied, LAYOUT_VIEWLOCATIONSDENIED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_locations_off, LAYOUT_VIEWLOCATIONSOFF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_locations_permissions, LAYOUT_VIEWLOCATIONSPERMISSIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_locations_while_using, LAYOUT_VIEWLOCATIONSWHILEUSING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_map, LAYOUT_VIEWMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_map_overlay, LAYOUT_VIEWMAPOVERLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_map_site_info, LAYOUT_VIEWMAPSITEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_motion_denied, LAYOUT_VIEWMOTIONDENIED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_motion_permission, LAYOUT_VIEWMOTIONPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_org_create, LAYOUT_VIEWORGCREATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_org_join, LAYOUT_VIEWORGJOIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_org_join_sent, LAYOUT_VIEWORGJOINSENT);
    // The view_org_quavofen layout is stored under LAYOUT_VIEWORGWIZARD, so that constant's case
    // in the switch is the one that handles it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_org_quavofen, LAYOUT_VIEWORGWIZARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_report, LAYOUT_VIEWREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_report_gallery, LAYOUT_VIEWREPORTGALLERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_report_map, LAYOUT_VIEWREPORTMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_tasks_add, LAYOUT_VIEWTASKSADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_time_entry, LAYOUT_VIEWTIMEENTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_timer, LAYOUT_VIEWTIMER);
  }

  /**
   * Builds the binding for one inflated root view. It resolves layoutId to an internal number,
   * requires a tag on the view, then returns the binding class whose expected tag equals that tag
   * exactly. It returns null for layout ids this mapper does not list, and throws for listed
   * layouts whose view is untagged or carries an unexpected tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId) {
    // A layout id that was never put, such as one from another module, yields 0. The test below
    // then fails and the method returns null instead of throwing.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root's tag records which variant of the layout file was inflated, so it decides the
      // class. A view without a tag is rejected with a RuntimeException before any case is tried.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every positive value in the table has a case here. Every case either returns a new binding
      // or throws IllegalArgumentException, so no case falls through into the next one.
      switch(localizedLayoutId) {
        case  LAYOUT_ALERTBULLETITEM: {
          // Calling equals on the literal avoids dereferencing tag and compares the whole string.
          // For example, a tag of "layout/alert_bullet_item_0" returns AlertBulletItemBindingImpl.
          // Any other tag, even a valid one for a different layout, reaches the throw, whose
          // message names this layout and the tag received.
          if ("layout/alert_bullet_item_0".equals(tag)) {
            // Each binding constructor gets the same component and root view that were passed in.
            // A new binding object is created on every call, and nothing is cached here.
            return new AlertBulletItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for alert_bullet_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ALERTDIALOGCONTENT: {
          if ("layout/alert_dialog_content_0".equals(tag)) {
            return new AlertDialogContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for alert_dialog_content is invalid. Received: " + tag);
        }
        case  LAYOUT_ALERTHEADERITEM: {
          if ("layout/alert_header_item_0".equals(tag)) {
            return new AlertHeaderItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for alert_header_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ALERTTIMEENTRYVALIDATIONITEM: {
          if ("layout/alert_time_entry_validation_item_0".equals(tag)) {
            return new AlertTimeEntryValidationItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for alert_time_entry_validation_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLACTIVITYDETAIL: {
          if ("layout/cell_activity_detail_0".equals(tag)) {
            return new CellActivityDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_activity_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLADDRESS: {
          if ("layout/cell_address_0".equals(tag)) {
            return new CellAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_address is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLBASICINNER: {
          if ("layout/cell_basic_inner_0".equals(tag)) {
            return new CellBasicInnerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_basic_inner is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLBASICTHEMELESS: {
          if ("layout/cell_basic_themeless_0".equals(tag)) {
            return new CellBasicThemelessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_basic_themeless is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLBUTTON: {
          if ("layout/cell_button_0".equals(tag)) {
            return new CellButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_button is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLBUTTONALT: {
          if ("layout/cell_button_alt_0".equals(tag)) {
            return new CellButtonAltBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_button_alt is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLGALLERYHEADER: {
          if ("layout/cell_gallery_header_0".equals(tag)) {
            return new CellGalleryHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_gallery_header is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLGALLERYPREVIEW: {
          if ("layout/cell_gallery_preview_0".equals(tag)) {
            return new CellGalleryPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_gallery_preview is invalid. Received: " + tag);
        }
        // Trace: R.layout.cell_photo is stored as 13 in the static block, so it lands in this
        // case. The tag "layout/cell_photo_0" then yields CellPhotoBindingImpl.
        case  LAYOUT_CELLPHOTO: {
          if ("layout/cell_photo_0".equals(tag)) {
            return new CellPhotoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_photo is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLTOAST: {
          if ("layout/cell_toast_0".equals(tag)) {
            return new CellToastBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_toast is invalid. Received: " + tag);
        }
        case  LAYOUT_FIELDDATETIME: {
          if ("layout/field_datetime_0".equals(tag)) {
            return new FieldDatetimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for field_datetime is invalid. Received: " + tag);
        }
        case  LAYOUT_FIELDDATETIMEDIALOG: {
          if ("layout/field_datetime_dialog_0".equals(tag)) {
            return new FieldDatetimeDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for field_datetime_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FIELDDECORATOR: {
          if ("layout/field_decorator_0".equals(tag)) {
            return new FieldDecoratorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for field_decorator is invalid. Received: " + tag);
        }
        case  LAYOUT_FIELDDECORATORALT: {
          if ("layout/field_decorator_alt_0".equals(tag)) {
            return new FieldDecoratorAltBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for field_decorator_alt is invalid. Received: " + tag);
        }
        case  LAYOUT_FIELDDURATION: {
          if ("layout/field_duration_0".equals(tag)) {
            return new FieldDurationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for field_duration is invalid. Received: " + tag);
        }
        case  LAYOUT_FIELDDURATIONDIALOG: {
          if ("layout/field_duration_dialog_0".equals(tag)) {
            return new FieldDurationDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for field_duration_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FIELDSPINNER: {
          if ("layout/field_spinner_0".equals(tag)) {
            return new FieldSpinnerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for field_spinner is invalid. Received: " + tag);
        }
        case  LAYOUT_FIELDSPINNERITEM: {
          if ("layout/field_spinner_item_0".equals(tag)) {
            return new FieldSpinnerItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for field_spinner_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FIELDSPINNERNOSELECTION: {
          if ("layout/field_spinner_no_selection_0".equals(tag)) {
            return new FieldSpinnerNoSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for field_spinner_no_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_FIELDTEXT: {
          if ("layout/field_text_0".equals(tag)) {
            return new FieldTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for field_text is invalid. Received: " + tag);
        }
        case  LAYOUT_FIELDTEXTALT: {
          if ("layout/field_text_alt_0".equals(tag)) {
            return new FieldTextAltBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for field_text_alt is invalid. Received: " + tag);
        }
        case  LAYOUT_FIELDTEXTMULTI: {
          if ("layout/field_text_multi_0".equals(tag)) {
            return new FieldTextMultiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for field_text_multi is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTASKATTACHMENTADD: {
          if ("layout/item_task_attachment_add_0".equals(tag)) {
            return new ItemTaskAttachmentAddBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_task_attachment_add is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTASKATTACHMENTPHOTO: {
          if ("layout/item_task_attachment_photo_0".equals(tag)) {
            return new ItemTaskAttachmentPhotoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_task_attachment_photo is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWADDTASKNOTE: {
          if ("layout/view_add_task_note_0".equals(tag)) {
            return new ViewAddTaskNoteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_add_task_note is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWBASEFIELD: {
          if ("layout/view_base_field_0".equals(tag)) {
            return new ViewBaseFieldBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_base_field is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCALENDAR: {
          if ("layout/view_calendar_0".equals(tag)) {
            return new ViewCalendarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_calendar is invalid. Received: " + tag);
        }
        // This layout has three accepted tags, one each for the unqualified layout folder,
        // layout-v19 and layout-v28. Android picks the folder at inflation time, and the tag shows
        // which one it picked, so each variant gets its own binding class. For example,
        // "layout-v19/view_locations_accuracy_0" gives ViewLocationsAccuracyBindingV19Impl. The
        // checks are exact matches on distinct strings, so their order does not change the result.
        case  LAYOUT_VIEWLOCATIONSACCURACY: {
          if ("layout-v28/view_locations_accuracy_0".equals(tag)) {
            return new ViewLocationsAccuracyBindingV28Impl(component, view);
          }
          if ("layout/view_locations_accuracy_0".equals(tag)) {
            return new ViewLocationsAccuracyBindingImpl(component, view);
          }
          if ("layout-v19/view_locations_accuracy_0".equals(tag)) {
            return new ViewLocationsAccuracyBindingV19Impl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_locations_accuracy is invalid. Received: " + tag);
        }
        // Only the layout-v23 and layout-v29 tags are accepted here. A view tagged
        // "layout/view_locations_denied_0", with no qualifier, therefore reaches the throw.
        case  LAYOUT_VIEWLOCATIONSDENIED: {
          if ("layout-v23/view_locations_denied_0".equals(tag)) {
            return new ViewLocationsDeniedBindingV23Impl(component, view);
          }
          if ("layout-v29/view_locations_denied_0".equals(tag)) {
            return new ViewLocationsDeniedBindingV29Impl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_locations_denied is invalid. Received: " + tag);
        }
        // The same three folder variants as the accuracy layout are handled here, tested in a
        // different order. Because each tag can match only one branch, the order still has no
        // effect.
        case  LAYOUT_VIEWLOCATIONSOFF: {
          if ("layout/view_locations_off_0".equals(tag)) {
            return new ViewLocationsOffBindingImpl(component, view);
          }
          if ("layout-v28/view_locations_off_0".equals(tag)) {
            return new ViewLocationsOffBindingV28Impl(component, view);
          }
          if ("layout-v19/view_locations_off_0".equals(tag)) {
            return new ViewLocationsOffBindingV19Impl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_locations_off is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWLOCATIONSPERMISSIONS: {
          if ("layout/view_locations_permissions_0".equals(tag)) {
            return new ViewLocationsPermissionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_locations_permissions is invalid. Received: " + tag);
        }
        // Only the layout-v29 tag is accepted, and it maps to the unsuffixed
        // ViewLocationsWhileUsingBindingImpl class. Any other tag throws.
        case  LAYOUT_VIEWLOCATIONSWHILEUSING: {
          if ("layout-v29/view_locations_while_using_0".equals(tag)) {
            return new ViewLocationsWhileUsingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_locations_while_using is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWMAP: {
          if ("layout/view_map_0".equals(tag)) {
            return new ViewMapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_map is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWMAPOVERLAY: {
          if ("layout/view_map_overlay_0".equals(tag)) {
            return new ViewMapOverlayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_map_overlay is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWMAPSITEINFO: {
          if ("layout/view_map_site_info_0".equals(tag)) {
            return new ViewMapSiteInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_map_site_info is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWMOTIONDENIED: {
          if ("layout/view_motion_denied_0".equals(tag)) {
            return new ViewMotionDeniedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_motion_denied is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWMOTIONPERMISSION: {
          if ("layout/view_motion_permission_0".equals(tag)) {
            return new ViewMotionPermissionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_motion_permission is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWORGCREATE: {
          if ("layout/view_org_create_0".equals(tag)) {
            return new ViewOrgCreateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_org_create is invalid. Received: " + tag);
        }
        // Here the binding class name differs from the layout name. view_org_join yields
        // ViewSolroLinBindingImpl, and in the next case view_org_join_sent yields
        // ViewSolroLinSentBindingImpl.
        case  LAYOUT_VIEWORGJOIN: {
          if ("layout/view_org_join_0".equals(tag)) {
            return new ViewSolroLinBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_org_join is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWORGJOINSENT: {
          if ("layout/view_org_join_sent_0".equals(tag)) {
            return new ViewSolroLinSentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_org_join_sent is invalid. Received: " + tag);
        }
        // This case handles the view_org_quavofen layout stored under LAYOUT_VIEWORGWIZARD, and a
        // matching tag yields ViewZenviLioBindingImpl.
        case  LAYOUT_VIEWORGWIZARD: {
          if ("layout/view_org_quavofen_0".equals(tag)) {
            return new ViewZenviLioBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_org_quavofen is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWREPORT: {
          if ("layout/view_report_0".equals(tag)) {
            return new ViewReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_report is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWREPORTGALLERY: {
          if ("layout/view_report_gallery_0".equals(tag)) {
            return new ViewReportGalleryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_report_gallery is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWREPORTMAP: {
          if ("layout/view_report_map_0".equals(tag)) {
            return new ViewReportMapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_report_map is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWTASKSADD: {
          if ("layout/view_tasks_add_0".equals(tag)) {
            return new ViewTasksAddBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_tasks_add is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWTIMEENTRY: {
          if ("layout/view_time_entry_0".equals(tag)) {
            return new ViewTimeEntryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_time_entry is invalid. Received: " + tag);
        }
        // This is the last case. A new layout added to the table also needs a case in this switch,
        // or its positive internal number would skip every case and reach the final return null.
        case  LAYOUT_VIEWTIMER: {
          if ("layout/view_timer_0".equals(tag)) {
            return new ViewTimerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_timer is invalid. Received: " + tag);
        }
      }
    }
    // This line is reached only when the lookup returned 0, because every listed layout returns or
    // throws inside the switch.
    return null;
  }

  /**
   * Overload for a layout inflated into several root views, where the tag is read from the first
   * view in the array.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before the lookup, which also keeps views[0] below from
    // indexing an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is examined. A missing tag throws RuntimeException just as in
      // the single-view overload.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // This switch has no cases. A known layout id with a tagged first view therefore continues
      // to the null return below.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a tag string to its R.layout id, with 0 returned for null or unknown tags.
   * Because every folder variant of a layout maps to the same id, this cannot tell the variants
   * apart the way getDataBinder does.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag is handled before the map is touched and gives the same 0 result as an unknown
    // tag.
    if (tag == null) {
      return 0;
    }
    // Example: "layout-v28/view_locations_off_0" returns R.layout.view_locations_off, the same id
    // that "layout/view_locations_off_0" returns.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check is needed because auto-unboxing a null Integer for the int return would throw
    // a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a numeric binding property id to its name from InnerBrLookup. For example, 0 gives "_all"
   * and 11 gives "label". SparseArray.get returns null for ids that were never put, such as 28 or
   * any negative id, and that null is passed straight back.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new one-element list on each call, holding a fresh instance of the data binding
   * library's base adapters mapper. The runtime can then consult that mapper alongside this one.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the id-to-name pairs used by convertBrIdToString. As a nested static class, it is
   * initialized only when sKeys is first read, so the table is built on the first
   * convertBrIdToString call rather than when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * The 28 entries use the contiguous ids 0 through 27. The capacity passed in equals that
     * count.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(28);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "P");
      sKeys.put(2, "adapter");
      sKeys.put(3, "alignToStart");
      sKeys.put(4, "attachmentIndex");
      sKeys.put(5, "attachmentPaths");
      sKeys.put(6, "dateValue");
      sKeys.put(7, "email");
      sKeys.put(8, "enabled");
      sKeys.put(9, "followMe");
      sKeys.put(10, "icon");
      sKeys.put(11, "label");
      sKeys.put(12, "maxWidth");
      sKeys.put(13, "model");
      sKeys.put(14, "noteText");
      sKeys.put(15, "numericValue");
      sKeys.put(16, "options");
      sKeys.put(17, "placeholder");
      sKeys.put(18, "preferredLabelWidth");
      sKeys.put(19, "processing");
      sKeys.put(20, "required");
      sKeys.put(21, "satelliteMode");
      sKeys.put(22, "selectedIndex");
      sKeys.put(23, "text");
      sKeys.put(24, "updating");
      sKeys.put(25, "valid");
      sKeys.put(26, "validState");
      sKeys.put(27, "value");
    }
  }

  /**
   * Holds the tag-to-layout-id pairs used by getLayoutId and is built lazily on the first lookup
   * with a non-null tag. It is the inverse of the tag checks in getDataBinder, so every tag string
   * accepted there appears here, and a tag added or renamed in one place must be changed in the
   * other.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The 56 puts are 51 layouts plus 2 extra variant tags for view_locations_accuracy, 1 for
     * view_locations_denied and 2 for view_locations_off. The number passed in is only an initial
     * capacity hint, and the map grows as needed.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(56);

    static {
      sKeys.put("layout/alert_bullet_item_0", R.layout.alert_bullet_item);
      sKeys.put("layout/alert_dialog_content_0", R.layout.alert_dialog_content);
      sKeys.put("layout/alert_header_item_0", R.layout.alert_header_item);
      sKeys.put("layout/alert_time_entry_validation_item_0", R.layout.alert_time_entry_validation_item);
      sKeys.put("layout/cell_activity_detail_0", R.layout.cell_activity_detail);
      sKeys.put("layout/cell_address_0", R.layout.cell_address);
      sKeys.put("layout/cell_basic_inner_0", R.layout.cell_basic_inner);
      sKeys.put("layout/cell_basic_themeless_0", R.layout.cell_basic_themeless);
      sKeys.put("layout/cell_button_0", R.layout.cell_button);
      sKeys.put("layout/cell_button_alt_0", R.layout.cell_button_alt);
      sKeys.put("layout/cell_gallery_header_0", R.layout.cell_gallery_header);
      sKeys.put("layout/cell_gallery_preview_0", R.layout.cell_gallery_preview);
      sKeys.put("layout/cell_photo_0", R.layout.cell_photo);
      sKeys.put("layout/cell_toast_0", R.layout.cell_toast);
      sKeys.put("layout/field_datetime_0", R.layout.field_datetime);
      sKeys.put("layout/field_datetime_dialog_0", R.layout.field_datetime_dialog);
      sKeys.put("layout/field_decorator_0", R.layout.field_decorator);
      sKeys.put("layout/field_decorator_alt_0", R.layout.field_decorator_alt);
      sKeys.put("layout/field_duration_0", R.layout.field_duration);
      sKeys.put("layout/field_duration_dialog_0", R.layout.field_duration_dialog);
      sKeys.put("layout/field_spinner_0", R.layout.field_spinner);
      sKeys.put("layout/field_spinner_item_0", R.layout.field_spinner_item);
      sKeys.put("layout/field_spinner_no_selection_0", R.layout.field_spinner_no_selection);
      sKeys.put("layout/field_text_0", R.layout.field_text);
      sKeys.put("layout/field_text_alt_0", R.layout.field_text_alt);
      sKeys.put("layout/field_text_multi_0", R.layout.field_text_multi);
      sKeys.put("layout/item_task_attachment_add_0", R.layout.item_task_attachment_add);
      sKeys.put("layout/item_task_attachment_photo_0", R.layout.item_task_attachment_photo);
      sKeys.put("layout/view_add_task_note_0", R.layout.view_add_task_note);
      sKeys.put("layout/view_base_field_0", R.layout.view_base_field);
      sKeys.put("layout/view_calendar_0", R.layout.view_calendar);
      // The three accuracy tags all map to the same R.layout id. getLayoutId therefore returns one
      // id for any variant, while getDataBinder still builds a different class for each.
      sKeys.put("layout-v28/view_locations_accuracy_0", R.layout.view_locations_accuracy);
      sKeys.put("layout/view_locations_accuracy_0", R.layout.view_locations_accuracy);
      sKeys.put("layout-v19/view_locations_accuracy_0", R.layout.view_locations_accuracy);
      // view_locations_denied has only its layout-v23 and layout-v29 tags here and no unqualified
      // tag, matching the two branches its switch case accepts.
      sKeys.put("layout-v23/view_locations_denied_0", R.layout.view_locations_denied);
      sKeys.put("layout-v29/view_locations_denied_0", R.layout.view_locations_denied);
      sKeys.put("layout/view_locations_off_0", R.layout.view_locations_off);
      sKeys.put("layout-v28/view_locations_off_0", R.layout.view_locations_off);
      sKeys.put("layout-v19/view_locations_off_0", R.layout.view_locations_off);
      sKeys.put("layout/view_locations_permissions_0", R.layout.view_locations_permissions);
      // view_locations_while_using is registered only under its layout-v29 tag, so getLayoutId
      // returns 0 for the unqualified form "layout/view_locations_while_using_0".
      sKeys.put("layout-v29/view_locations_while_using_0", R.layout.view_locations_while_using);
      sKeys.put("layout/view_map_0", R.layout.view_map);
      sKeys.put("layout/view_map_overlay_0", R.layout.view_map_overlay);
      sKeys.put("layout/view_map_site_info_0", R.layout.view_map_site_info);
      sKeys.put("layout/view_motion_denied_0", R.layout.view_motion_denied);
      sKeys.put("layout/view_motion_permission_0", R.layout.view_motion_permission);
      sKeys.put("layout/view_org_create_0", R.layout.view_org_create);
      sKeys.put("layout/view_org_join_0", R.layout.view_org_join);
      sKeys.put("layout/view_org_join_sent_0", R.layout.view_org_join_sent);
      sKeys.put("layout/view_org_quavofen_0", R.layout.view_org_quavofen);
      sKeys.put("layout/view_report_0", R.layout.view_report);
      sKeys.put("layout/view_report_gallery_0", R.layout.view_report_gallery);
      sKeys.put("layout/view_report_map_0", R.layout.view_report_map);
      sKeys.put("layout/view_tasks_add_0", R.layout.view_tasks_add);
      sKeys.put("layout/view_time_entry_0", R.layout.view_time_entry);
      // Last entry, view_timer. New layouts must be added here as well as in the static block and
      // the switch, or getLayoutId returns 0 for their tags.
      sKeys.put("layout/view_timer_0", R.layout.view_timer);
    }
  }
}
