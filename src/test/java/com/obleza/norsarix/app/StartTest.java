package com.obleza.norsarix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.Button;

import com.obleza.norsarix.R;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start (README "Start"): the launcher opens SplashActivity, the service binds and initialises,
 * and with nobody signed in the app goes on to the sign-in screen. Prints the screen reached and
 * writes its screenshot to target/screenshots/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {
    @Test
    public void startReachesSignIn() throws Exception {
        Host host = Host.start();
        File png = host.screenshot("start");
        System.out.println("Screen reached: " + host.screen() + ", screenshot: " + png.getAbsolutePath());

        assertEquals("LoginActivity", host.screen());
        assertEquals("Sign In", ((Button) host.current().findViewById(R.id.login_button)).getText().toString());
        assertTrue(png.length() > 0);
    }
}
