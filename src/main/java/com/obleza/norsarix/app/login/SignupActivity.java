/*
 * Signup screen that ties its form fields, terms checkbox and a busy flag to activity properties
 * through a BindingManager, keyed by property name. Each setter notifies the manager, and the
 * bindings drive whether the button and fields are enabled, the progress view and the button
 * label. A click on signup saves the email, runs the signup call in the background and then clears
 * the busy flag. Service events route to the main screen on login or to the confirmation screen
 * when the email must be confirmed. Both paths clear the task.
 */
package com.obleza.norsarix.app.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.obleza.norsarix.R;
import com.obleza.norsarix.app.LoginActivity;
import com.obleza.norsarix.app.MainActivity;
import com.obleza.norsarix.kvo.BindingManager;
import com.obleza.norsarix.kvo.CheckedBinding;
import com.obleza.norsarix.kvo.EnabledBinding;
import com.obleza.norsarix.kvo.HiddenBinding;
import com.obleza.norsarix.kvo.SimpleBinding;
import com.obleza.norsarix.kvo.TextBinding;
import com.obleza.norsarix.support.AnalyticsEvent;
import com.obleza.norsarix.support.NorsarixActivity;
import com.obleza.norsarix.support.NorsarixServiceEvents;
import com.obleza.norsarix.support.NorsarixServiceHolder;

import trikita.log.Log;

public class SignupActivity extends NorsarixActivity {
    /**
     * Every string key used with observe, property and changed below must match the property names
     * of the getter and setter pairs at the end of the class.
     */
    private BindingManager kvo = new BindingManager(this);

    /**
     * Event listener for changes in the service
     *
     */
    private NorsarixServiceEvents events  = new NorsarixServiceEvents(this, false) {
        @Override
        public void onLoggedIn(Intent results) {
            Log.i("SignUp", "User logged in, moving to Main");
            startActivity(new Intent(this, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            SignupActivity.this.finish();
        }

        @Override
        public void onNeedUserConfirmation(Intent results) {
            Log.i("SignUp", "User Signed up and needs to confirm their email");
            startActivity(new Intent(this, UserConfirmationActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            SignupActivity.this.finish();
        }
    };

    private NorsarixServiceHolder service;

    /**
     * Standard onCreate
     *
     * @param savedState
     */
    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        setContentView(R.layout.view_signup);

        // Makes the links in the two legal texts clickable and replaces their spans so that they
        // are drawn without underlines.
        enableLinks((TextView) findViewById(R.id.terms_and_policy_text));
        enableLinks((TextView) findViewById(R.id.dpa_and_baa));

        kvo.observe("fullname", new TextBinding((TextView) findViewById(R.id.fullname)));
        kvo.observe("email", new TextBinding((TextView) findViewById(R.id.email)));
        kvo.observe("password", new TextBinding((TextView) findViewById(R.id.password)));
        kvo.observe("termsAccepted", new CheckedBinding((CheckBox) findViewById(R.id.terms_and_policy)));

        // The button's enabled state depends on five properties: the busy flag, which is bound
        // with the extra true argument, and the four form values. The same true argument is used
        // for the field and progress bindings below.
        new EnabledBinding(findViewById(R.id.signup_button))
                .bind(kvo.property("working"), true)
                .bind(kvo.property("fullname"))
                .bind(kvo.property("email"))
                .bind(kvo.property("password"))
                .bind(kvo.property("termsAccepted"));
        new EnabledBinding(findViewById(R.id.fullname)).bind(kvo.property("working"), true);
        new EnabledBinding(findViewById(R.id.email)).bind(kvo.property("working"), true);
        new EnabledBinding(findViewById(R.id.password)).bind(kvo.property("working"), true);
        new HiddenBinding(findViewById(R.id.signup_progress)).bind(kvo.property("working"), true);

        // Switches the button label between "Signing up..." and "Sign Up" whenever the busy flag
        // changes.
        kvo.observe("working", new SimpleBinding<Boolean>() {
            final Button btn = SignupActivity.this.findViewById(R.id.signup_button);

            @Override
            public void changed(Boolean working) {
                this.btn.setText(working?"Signing up...":"Sign Up");
            }
        });

        // When the service connection changes, validateService runs again, so a user who is
        // already logged in once the service connects is sent on to the main screen.
        service = new NorsarixServiceHolder(this) {
            @Override
            protected void serviceChanged() {
                SignupActivity.this.validateService();
            }
        };
        service.aquire();
        events.register();
    }

    /**
     * Standard onDestroy
     */
    @Override
    protected void onDestroy() {
        service.release();
        events.unregister();
        super.onDestroy();
    }

    /**
     * Events are unregistered while the activity is paused and registered again in onResume, so
     * navigation callbacks are not handled while the screen is in the background.
     */
    @Override
    protected void onPause() {
        super.onPause();
        events.unregister();
    }

    @Override
    protected void onStart() {
        super.onStart();
        AnalyticsEvent.SCREEN_SIGNUP.log();
    }

    /**
     * Standard onResume
     */
    @Override
    protected void onResume() {
        super.onResume();
        events.register();
        // A login that happened while events were unregistered is caught by this direct check.
        validateService();
    }

    private void validateService() {
        // Does nothing until the service is connected, and then reuses the onLoggedIn handler with
        // a null intent, which that handler never reads.
        if (!service.isConnected()) return;

        if (service.get().isLoggedIn())
            events.onLoggedIn(null);
    }

    /**
     * Go back to login screen
     */
    public void loginClicked(View ev) {
        finish();
    }

    /**
     * Initiate signup process
     */
    public void signupClicked(View ev) {

        setWorking(true);

        // The email is stored as "last_username" in the preferences named after LoginActivity
        // before the request is made, so it is saved even if the signup fails.
        getSharedPreferences(LoginActivity.class.getName(), MODE_PRIVATE).edit().putString("last_username", email).apply();

        // The signup call runs through performInBackground. Any exception is reported with
        // error(..., false), and in both the success and failure cases the busy flag is reset
        // through performAsync.
        performInBackground(done -> {
            try {
                service.get().signup(email, password, fullname);
            } catch(Exception ex) {
                error("Failed to Sign up", ex, false);
            }

            performAsync(ignored -> setWorking(false));
        });
    }

    /**
     * Each property below follows the same pattern: store the field, then call kvo.changed under
     * the same name so that bound views update.
     */
    private String fullname;
    public String getFullname() { return fullname; }
    public void setFullname(String fullname) {
        this.fullname = fullname;
        kvo.changed("fullname", fullname);
    }

    private String email;
    public String getEmail() { return email; }
    public void setEmail(String email) {
        this.email = email;
        kvo.changed("email", email);
    }

    private String password;
    public String getPassword() { return password; }
    public void setPassword(String password) {
        this.password = password;
        kvo.changed("password", password);
    }

    private boolean termsAccepted;
    public boolean isTermsAccepted() { return termsAccepted; }
    public void setTermsAccepted(boolean termsAccepted) {
        this.termsAccepted = termsAccepted;
        kvo.changed("termsAccepted", termsAccepted);
    }

    /**
     * The busy flag is set to true on a signup click and back to false after the background call
     * finishes, whatever its outcome.
     */
    private boolean working;
    public boolean getWorking() { return working; }
    public void setWorking(boolean working) {
        this.working = working;
        kvo.changed("working", working);
    }

    /**
     * Create options menu (stub)
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    private void enableLinks(TextView comp) {
        comp.setMovementMethod(LinkMovementMethod.getInstance());
        stripUnderlines(comp);
    }

    /**
     * Copies the text into a SpannableString and replaces each URLSpan with a URLSpanNoUnderline.
     * The new span has the same URL and the same start and end positions. The result is then set
     * back on the view.
     */
    private void stripUnderlines(TextView textView) {
        Spannable s = new SpannableString(textView.getText());
        URLSpan[] spans = s.getSpans(0, s.length(), URLSpan.class);
        for (URLSpan span: spans) {
            int start = s.getSpanStart(span);
            int end = s.getSpanEnd(span);
            s.removeSpan(span);
            span = new URLSpanNoUnderline(span.getURL());
            s.setSpan(span, start, end, 0);
        }
        textView.setText(s);
    }

    /**
     * Lets URLSpan apply its normal link styling first and then turns the underline off, so the
     * link color is kept.
     */
    private static class URLSpanNoUnderline extends URLSpan {
        public URLSpanNoUnderline(String url) {
            super(url);
        }
        @Override public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setUnderlineText(false);
        }
    }
}
