package com.welmerix.m.mobil_az.activity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** Log in with email and password, then with the token, and open today's lesson. */
public class LoginJobsTest extends AppTest {

    @Test
    public void loginOpensTodaysLesson() {
        TodayClassActivity today = loginToToday("aysel@school.example", "secret1");

        assertEquals("Daily routines", today.txtLessonTitle.getText().toString());
    }
}
