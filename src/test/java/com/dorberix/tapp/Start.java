package com.dorberix.tapp;

import android.app.Activity;

import com.dorberix.tapp.backend.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command: runs the app from SplashActivity against the backend stand-in and
 * prints each screen it reaches, with the texts it shows. Not part of the test run (its name
 * matches none of surefire's test patterns); run it with -Dtest=Start.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        BackendServer server = Screens.startBackend();
        try {
            Activity screen = Screens.launch();
            while (screen != null) {
                System.out.println("== " + screen.getClass().getName());
                for (String text : Screens.texts(screen)) {
                    System.out.println("   " + text);
                }
                // The walk ends only when next returns null, so every screen gets this long to
                // start another before printing stops.
                screen = Screens.next(5000);
            }
        } finally {
            // Stopping in finally frees the backend even when a screen throws.
            server.stop();
        }
    }
}
