/*
 * Lets a logged-in user type an error report and send it through the Norsarix service. The typed
 * text lives in note, and setNote publishes it on the "note" key of the binding manager; that key
 * drives both the report text view and the enabled state of the send menu item. A service holder
 * is acquired in onCreate and released in onDestroy. Each service change or resume checks the
 * session. Sending runs ReportErrorTask off the UI thread and closes the screen only on success.
 */
package com.obleza.norsarix.app;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.obleza.norsarix.R;
import com.obleza.norsarix.kvo.BindingManager;
import com.obleza.norsarix.kvo.EnabledBinding;
import com.obleza.norsarix.kvo.TextBinding;
import com.obleza.norsarix.support.NorsarixActivity;
import com.obleza.norsarix.support.NorsarixServiceHolder;

public class ErrorActivity extends NorsarixActivity {

  private BindingManager kvo = new BindingManager(this);

  private String note;
  private NorsarixServiceHolder service;
  private boolean working;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.view_report_error);
    setTitle(R.string.title_report_error);
    setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_action_close);

    kvo.observe("note", new TextBinding((TextView) findViewById(R.id.report_text)));
    service = new NorsarixServiceHolder(this) {
      @Override protected void serviceChanged() {
        validateService();
      }
    };
    service.aquire();
  }

  @Override
  protected void onDestroy() {
    service.release();
    super.onDestroy();
  }

  @Override protected void onResume() {
    super.onResume();
    validateService();
  }

  /**
   * Returns false without acting while the service is still connecting. Once connected, an
   * uninitialized or logged-out service closes this screen and opens the splash screen instead.
   */
  private boolean validateService() {
    if (!service.isConnected()) return false;
    if (!service.get().isInitialized() || !service.get().isLoggedIn()) {
      finish();
      startActivity(new Intent(this, SplashActivity.class));
      return false;
    }
    return true;
  }

  @Override public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.notes_menu, menu);
    super.onCreateOptionsMenu(menu);
    // Bound here because the send item only exists once the menu is inflated, so its enabled state
    // is tied to "note" from this point on.
    kvo.observe("note", EnabledBinding.menuBinding(menu.findItem(R.id.action_send)));
    return true;
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == R.id.action_send) {
      new ReportErrorTask().execute();
    }
    return super.onOptionsItemSelected(item);
  }

  @Override public void onBackPressed() {
    finish();
  }

  @Override public boolean onSupportNavigateUp() {
    // The up arrow, shown with a close icon, behaves like back and so finishes the activity.
    if (getSupportActionBar() != null && (getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0) {
      onBackPressed();
      return true;
    } else {
      return super.onSupportNavigateUp();
    }
  }

  class ReportErrorTask extends AsyncTask<String, Integer, Exception> {

    private ProgressDialog progress;

    @Override
    protected void onPreExecute() {
      progress = ProgressDialog.show(ErrorActivity.this, "Please wait...", "Sending report", true);
    }

    @Override
    protected Exception doInBackground(String... n) {
      // Any failure is returned rather than thrown so that onPostExecute can show its message on
      // the UI thread.
      try {
        service.get().reportError(note);
        return null;
      } catch (Exception e) {
        return e;
      }
    }

    @Override
    protected void onPostExecute(Exception e) {
      // The progress dialog is dismissed in both outcomes. On failure the screen stays open with
      // the note, so the user can send again.
      if (e == null) {
        finish();
      } else {
        new AlertDialog.Builder(ErrorActivity.this)
          .setTitle("Failed to send error report")
          .setMessage(e.getMessage())
          .setPositiveButton("Dismiss", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface d, int which) {
              ;
            }
          })
          .show();
      }
      progress.dismiss();
    }
  }

  public String getNote() {
    return note;
  }

  public void setNote(String note) {
    this.note = note;
    kvo.changed("note", note);
  }
}
