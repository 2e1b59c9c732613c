/*
 * Splash screen that waits for the background service to be connected and initialized. It then
 * routes to login or to the main screen according to the login state. The check runs from three
 * places: onResume, service connection changes, and the initialized event. Whichever comes last
 * performs the move. A progress bar pulses in the primary colour while waiting, and finish tears
 * down the event listener and the service binding.
 */
package com.obleza.norsarix.app;

import android.animation.ValueAnimator;
import android.app.ActivityOptions;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;

import com.obleza.norsarix.R;
import com.obleza.norsarix.support.FragmentActivity;
import com.obleza.norsarix.support.NorsarixActivity;
import com.obleza.norsarix.support.NorsarixServiceEvents;
import com.obleza.norsarix.support.NorsarixServiceHolder;
import com.obleza.norsarix.support.NavigationHelper;
import com.obleza.view.animation.ArgbEvaluator;

import trikita.log.Log;

public class SplashActivity extends NorsarixActivity {

    private NorsarixServiceHolder service;
    private ValueAnimator animation;
    private NorsarixServiceEvents events  = new NorsarixServiceEvents(this, false) {
        @Override
        public void onInitialized(Intent argument) {
            validateService();
        }

        @Override
        public void onNeedAuthentication(Intent argument) {
            Log.i("Splash", "moving to Login");

            // The shared-element transition on the logo is used only above API level M.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M)
                startActivity(new Intent(SplashActivity.this, LoginActivity.class), ActivityOptions.makeSceneTransitionAnimation(SplashActivity.this, findViewById(R.id.logo), "logo").toBundle());
            else
                startActivity(new Intent(SplashActivity.this, LoginActivity.class));
            // Passing 0, 0 suppresses the default window animation.
            overridePendingTransition(0, 0);
            finish();
        }

        @Override
        public void onLoggedIn(Intent argument) {

            Log.i("Splash", "User logged in, moving to Main");

            Intent intent = new Intent(this, MainActivity.class);
            // If the launching intent carries a navigation target, MainActivity is opened through
            // FragmentActivity with that target. Otherwise MainActivity opens plainly.
            if (getIntent() != null) {
                Intent navigation = NavigationHelper.dispatchNavigationFragment(getIntent(), this);
                if (navigation != null)
                    intent = FragmentActivity.createIntent(this, navigation, new Intent(this, MainActivity.class));
            }
            startActivity(intent);
            finish();
        }

        @Override
        public void onLoggedOut(Intent argument) {

            Log.i("Splash", "User logged out");
            // A logout is handled the same way as a missing login.
            onNeedAuthentication(argument);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_splash);

        ProgressBar pb = findViewById(R.id.progressBar);
        // mutate() gives this bar its own drawable state, so the colour filter does not affect
        // other users of the same drawable.
        pb.setIndeterminateDrawable(pb.getIndeterminateDrawable().mutate());

        int primary = ContextCompat.getColor(this, R.color.ColorPrimaryDark);
        // Keeps the RGB of the primary colour and sets alpha to 0x88. The animation pulses from
        // this half-transparent colour to opaque and back every 3 seconds.
        int transparent = 0x88000000 | (0xFFFFFF & primary);

        animation = ValueAnimator.ofInt(transparent, primary, transparent);
        animation.setDuration(3000);
        animation.setRepeatCount(ValueAnimator.INFINITE);
        animation.setEvaluator(new ArgbEvaluator());
        animation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                Integer value = (Integer)valueAnimator.getAnimatedValue();
                pb.getIndeterminateDrawable().setColorFilter(value, PorterDuff.Mode.MULTIPLY);
            }
        });

        service = new NorsarixServiceHolder(this) {
            @Override
            protected void serviceChanged() {
                validateService();
            }
        };
        service.aquire();
    }

    @Override
    protected void onDestroy() {
        events.unregister();
        animation.cancel();
        service.release();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        events.unregister();
        animation.cancel();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        events.register();
        animation.start();
        validateService();
    }

    @Override
    public void finish() {
        events.unregister();
        service.release();
        super.finish();
    }

    private void validateService() {
        // Does nothing until the service is both connected and initialized. After that it always
        // dispatches to exactly one of the two routes.
        if (!service.isConnected()) return;
        if (!service.get().isInitialized()) return;
        if(service.get().isLoggedIn()) events.onLoggedIn(null);
        else events.onNeedAuthentication(null);
    }
}
