/*
 * Lets the user type a time note and send it through the connected service. A BindingManager keyed
 * by "note" drives the text view and the send item's enabled state, and setNote stores the value
 * and announces the change. The service holder is acquired in onCreate and released in onDestroy.
 * Whenever the connection changes and on every resume, validateService sends the user to
 * SplashActivity if the service is not initialized or not logged in.
 */
package com.obleza.norsarix.app.timer;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.obleza.norsarix.R;
import com.obleza.norsarix.app.SplashActivity;
import com.obleza.norsarix.kvo.BindingManager;
import com.obleza.norsarix.kvo.EnabledBinding;
import com.obleza.norsarix.kvo.TextBinding;
import com.obleza.norsarix.support.AnalyticsEvent;
import com.obleza.norsarix.support.NorsarixActivity;
import com.obleza.norsarix.support.NorsarixServiceHolder;

public class AddTimeNoteActivity extends NorsarixActivity {

	/**
	 * Observers register under the key "note" and are notified by setNote.
	 */
	private BindingManager kvo = new BindingManager(this);
	private NorsarixServiceHolder service;
	private String note;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.view_add_time_note);
		setTitle(R.string.title_notes);

		Toolbar toolbar = findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);

		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_action_close);

		kvo.observe("note", new TextBinding((TextView) findViewById(R.id.notes_text)));

		service = new NorsarixServiceHolder(this) {
			@Override
			protected void serviceChanged() {
				validateService();
			}
		};
		// Connecting triggers serviceChanged, which runs the same check as onResume.
		service.aquire();
	}

	@Override
	protected void onDestroy() {
		service.release();
		super.onDestroy();
	}

	@Override
	protected void onStart() {
		super.onStart();
		AnalyticsEvent.SCREEN_TIME_NOTE.log();
	}

	@Override
	protected void onResume() {
		super.onResume();
		validateService();
	}

	private boolean validateService() {
		// A missing connection returns false without finishing; the check runs again from
		// serviceChanged once connected.
		if (!service.isConnected()) {
			return false;
		}

		if (!service.get().isInitialized() || !service.get().isLoggedIn()) {
			// The screen closes before the splash screen is started, so going back from the splash
			// does not return here.
			finish();
			startActivity(new Intent(this, SplashActivity.class));
			return false;
		}

		return true;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.notes_menu, menu);
		super.onCreateOptionsMenu(menu);

		// The send item's enabled state is bound to "note" each time the menu is built.
		kvo.observe("note", EnabledBinding.menuBinding(menu.findItem(R.id.action_send)));

		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.action_send) {
			// Sends the current note, then closes the screen.
			service.get().addTimeNote(note);
			finish();
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onBackPressed() {
		// Back closes the screen without sending.
		finish();
	}

	@Override
	public boolean onSupportNavigateUp() {
		// Up is handled as back only when home-as-up is shown, which onCreate turns on.
		if (getSupportActionBar() != null && (getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0) {
			onBackPressed();
			return true;
		} else {
			return super.onSupportNavigateUp();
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
