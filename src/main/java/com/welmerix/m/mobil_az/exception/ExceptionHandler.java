/*
 * Catches an exception that no code handled, logs its full stack trace, shows the trace on a new
 * screen and then ends the process.
 */
package com.welmerix.m.mobil_az.exception;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.welmerix.m.mobil_az.activity.ExceptionActivity;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Uncaught exception handler of the screens: opens ExceptionActivity with the stack trace in the
 * "error" extra and ends the failed process, whose main thread can go on no more.
 */
public class ExceptionHandler implements Thread.UncaughtExceptionHandler {

    /**
     * Serves both as the Context for the Intent and as the starter of the activity.
     */
    private final Activity context;

    public ExceptionHandler(Activity context) {
        this.context = context;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable exception) {
        StringWriter stackTrace = new StringWriter();
        // Printing into a StringWriter turns the trace, causes included, into one String for both
        // the log and the extra.
        exception.printStackTrace(new PrintWriter(stackTrace));
        Log.e("ExceptionHandler", stackTrace.toString());

        Intent intent = new Intent(context, ExceptionActivity.class);
        intent.putExtra("error", stackTrace.toString());
        context.startActivity(intent);

        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
