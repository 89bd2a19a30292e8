/*
 * Shows an error message passed in through the launching intent's "error" extra on a single text
 * view, and routes uncaught exceptions raised from then on to an ExceptionHandler built on this
 * activity.
 */
package com.welmerix.m.mobil_az.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welmerix.m.mobil_az.R;
import com.welmerix.m.mobil_az.exception.ExceptionHandler;

public class ExceptionActivity extends com.welmerix.m.mobil_az.activity.BaseActivity {

    @BindView(R.id.activity_exception_screen_textView)
    TextView txtErrors;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_exception_screen;
    }

    @Override
    protected Context getContext() {
        return this;
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);

        // The message comes only from the intent that started this activity, so a caller must put
        // it under the key "error".
        Intent getIntent = getIntent();

        String errorsMessage = getIntent.getStringExtra("error");
        txtErrors.setText(errorsMessage);
    }

    @Override
    protected void exceptionHandler() {
        // This replaces the default handler for every thread in the process, not only for this
        // screen.
        Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(this));
    }
}
