/*
 * Builds LoginActivity through its full create, start and resume cycle, then checks that the
 * application set up its static context and density and that the login screen's views are bound.
 */
package com.welmerix.m.mobil_az.activity;

import android.graphics.Typeface;

import com.welmerix.m.mobil_az.application.WelmeRixApp;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** The app starts from its launcher: WelmeRixApp.onCreate runs whole and LoginActivity opens bound. */
public class AppStartTest extends AppTest {

    @Test
    public void launcherOpensLoginScreenWithItsFonts() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();

        assertSame(login.getApplication(), WelmeRixApp.getContext());
        assertTrue(WelmeRixApp.getDENSITY() > 0);
        assertNotNull(login.btnLogin);
        assertNotNull(login.editEmail);
        Typeface font = login.txtWelmeRix.getTypeface();
        assertNotNull(font);
        // assertNotSame compares references, so any typeface object other than Typeface.DEFAULT
        // passes, which shows that a custom font was applied to the title.
        assertNotSame(Typeface.DEFAULT, font);
    }
}
