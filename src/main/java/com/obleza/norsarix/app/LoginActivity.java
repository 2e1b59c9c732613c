/*
 * Runs the sign-in screen: it restores the last typed email, binds the email and password fields,
 * the buttons and a busy flag through a BindingManager, and sends the entered credentials to a
 * background login call. Results come back on two paths: a failed call shows an alert and clears
 * the busy flag, while success is announced by the service's logged-in event, which opens
 * MainActivity. Events are registered in onCreate and onResume and unregistered in onPause and
 * onDestroy. validateService re-checks the service on connection changes and on resume, so an
 * already signed-in user skips this screen.
 */
package com.obleza.norsarix.app;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.app.ActivityOptionsCompat;

import com.obleza.norsarix.R;
import com.obleza.norsarix.app.login.SignupActivity;
import com.obleza.norsarix.app.login.UserConfirmationActivity;
import com.obleza.norsarix.kvo.BindingManager;
import com.obleza.norsarix.kvo.EnabledBinding;
import com.obleza.norsarix.kvo.SimpleBinding;
import com.obleza.norsarix.kvo.TextBinding;
import com.obleza.norsarix.support.AnalyticsEvent;
import com.obleza.norsarix.support.NorsarixActivity;
import com.obleza.norsarix.support.NorsarixServiceEvents;
import com.obleza.norsarix.support.NorsarixServiceHolder;

import trikita.log.Log;

public class LoginActivity extends NorsarixActivity
{
	/**
	 * Cached username key for preferences.
	 */
	public static final String LAST_USERNAME = "last_username";
	private BindingManager kvo = new BindingManager(this);
	
	/**
	 * Both handlers start the next screen with NEW_TASK and CLEAR_TASK, which empties the back
	 * stack so Back cannot return to this login screen, then finish this activity.
	 */
	private NorsarixServiceEvents events = new NorsarixServiceEvents(this, false) {
		
		@Override
		public void onLoggedIn(Intent intent)
		{
			Log.i("Login", "User logged in, moving to Main");
			startActivity(new Intent(this, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
			LoginActivity.this.finish();
		}
		
		@Override
		public void onNeedUserConfirmation(Intent intent) {
			Log.i("Login", "User Signed in and needs to confirm their email");
			startActivity(new Intent(this, UserConfirmationActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
			LoginActivity.this.finish();
		};
	};
	
	protected NorsarixServiceHolder service;
	
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.view_login);
        
        String appVersion;
        try {
        	// If the package lookup fails, a string resource stands in for the version; for
        	// example version 1.4 on an arm64-v8a device shows "1.4 (Android arm64-v8a)".
        	appVersion = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        }catch(PackageManager.NameNotFoundException e){
        	appVersion = getResources().getString(R.string.no_app_version);
        }
        
        TextView appVersionView = (TextView) findViewById(R.id.app_version);
        appVersionView.setText(String.format("%s (Android %s)", appVersion, Build.CPU_ABI));
        
        findViewById(R.id.scrollView).setAlpha(0);
        findViewById(R.id.scrollView).animate().setDuration(1200).alpha(1);

        findViewById(R.id.signup_button).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                signupClicked(v);
            }
        });
        
        // The stored email is assigned to the field directly, with no change notification, before
        // any binding is registered; the empty string is the default when nothing was saved.
        this.email = this.getSharedPreferences(LoginActivity.class.getName(), Context.MODE_PRIVATE).getString(LAST_USERNAME, "");
        
        kvo.observe("email", new TextBinding((TextView)findViewById(R.id.user)));
        kvo.observe("password", new TextBinding((TextView)findViewById(R.id.password)));

        // The login button's enabled state depends on working, email and password; the other three
        // views depend only on working, so they are switched together while a login runs.
        new EnabledBinding(findViewById(R.id.login_button))
        	.bind(kvo.property("working"), true)
        	.bind(kvo.property("email"))
        	.bind(kvo.property("password"));
        new EnabledBinding(findViewById(R.id.user)).bind(kvo.property("working"), true);
        new EnabledBinding(findViewById(R.id.password)).bind(kvo.property("working"), true);
        new EnabledBinding(findViewById(R.id.signup_button)).bind(kvo.property("working"), true);
        
        // The button label follows the busy flag, so setWorking(false) after a failure restores
        // "Sign In".
        kvo.observe("working", new SimpleBinding<Boolean>() {
            Button btn = (Button)findViewById(R.id.login_button);
            
			@Override
			public void changed(Boolean state)
			{
				btn.setText(state ? "Signing in..." : "Sign In");
			}
        });
        
        service = new NorsarixServiceHolder(this) {
			
			@Override
			protected void serviceChanged()
			{
				// A connect or disconnect of the service may reveal an existing session, so the
				// logged-in check is repeated here.
				validateService();
			}

		};
		service.aquire();
		events.register();
    }
    
    @Override
    protected void onDestroy(){
    	// The service holder acquired in onCreate is released here, matching that single aquire
    	// call.
    	service.release();
    	events.unregister();
    	super.onDestroy();
    }

    @Override
    protected void onPause() {
    	super.onPause();
    	events.unregister();
    }
    
	@Override
	protected void onStart()
	{
		super.onStart();
        AnalyticsEvent.SCREEN_LOGIN.log();
	}
    
    @Override
    protected void onResume() {
    	super.onResume();
    	events.register();
    	// Events are unregistered while paused, so a login that finished in that time is caught by
    	// checking the service state again here.
    	validateService();
    }
    
    private void validateService(){
    	// The connection check comes first, so get() is only called on a connected holder; the
    	// null intent is fine because onLoggedIn never reads it.
    	if (service.isConnected() && service.get().isLoggedIn()){
    		events.onLoggedIn(null);
    	}
    }
    
    protected native String getLastUserLoggedIn();

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }
    
    public void loginClicked(View v) {
    	setWorking(true);
        // The email is saved with a synchronous commit before the attempt starts, so it is kept
        // even if the login fails.
        this.getSharedPreferences(LoginActivity.class.getName(), Context.MODE_PRIVATE).edit().putString(LAST_USERNAME, email).commit();
    	((ProgressBar)findViewById(R.id.login_progress)).setVisibility(View.VISIBLE);
    	new LoginTask().execute();
    }
    
    public void signupClicked(View v) {
    	// The logo's first child is shared under the transition name "logo"; the signup screen
    	// must use the same name for the animation to match.
    	ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(this, ((ViewGroup)findViewById(R.id.logo)).getChildAt(0), "logo");
    	
        Intent intent = new Intent(LoginActivity.this, SignupActivity.class);
        startActivity(intent, options.toBundle());
    }
    
    public void forgotPasswordClicked(View v) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(service.get().getResetPasswordURL())));
    }
    
    class LoginTask extends AsyncTask<String, Integer, Exception> {
    	
    	@Override
    	protected Exception doInBackground(String... params)
    	{
    		// Any exception is returned rather than thrown, so onPostExecute on the UI thread can
    		// show its message.
    		try {
    			service.get().login(email, password);
    		}catch(Exception e){
    			return e;
    		}
    		
    		return null;
    	}
    	
    	@Override
    	protected void onPostExecute(Exception exception)
    	{
    		// On success nothing happens here; working stays true and the screen waits for the
    		// logged-in event to move on.
    		if (exception != null){
    			new AlertDialog.Builder(LoginActivity.this).setTitle("Failed to Login").setMessage(exception.getMessage())
    			.setPositiveButton("Dismiss", new DialogInterface.OnClickListener()
    			{
    				@Override
    				public void onClick(DialogInterface dialog, int which)
    				{
    				}
    			}).show();
    			((ProgressBar)findViewById(R.id.login_progress)).setVisibility(View.INVISIBLE);
    			setWorking(false);
    		}
    	}
    	
    }
    
    private String email;
    public String getEmail()
    {
    	return email;
    }
    
    public void setEmail(String user)
    {
    	this.email = user;
    	// Each setter notifies kvo under the property name that the bindings in onCreate observe,
    	// which is how the views and enabled states update.
    	kvo.changed("email", user);
    }
    
    private String password;
    public String getPassword()
    {
    	return password;
    }
    
    public void setPassword(String password)
    {
    	this.password = password;
    	kvo.changed("password", password);
    }
    
    private boolean working;
    public boolean getWorking()
    {
    	return working;
    }
    
    public void setWorking(boolean state)
    {
    	this.working = state;
    	kvo.changed("working", state);
    }
}
