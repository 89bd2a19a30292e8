/*
 * Screen that shows the error text passed to it in the intent extra "error".
 */
package com.welmerix.m.mobil_az.exception;

import android.content.Context;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welmerix.m.mobil_az.R;
import com.welmerix.m.mobil_az.activity.BaseActivity;

public class ExceptionActivity extends BaseActivity {


    @BindView(R.id.activity_exception_screen_textView)
    TextView txtErrors;

    @Override
    protected void initViews() {
        // Must run before txtErrors is touched, because the field is only filled by the binding.
        ButterKnife.bind(this);
        // If the extra is absent, getStringExtra returns null and the TextView shows empty text.
        txtErrors.setText(getIntent().getStringExtra("error"));
    }

    /**
     * Left empty, so this screen adds no handling of its own.
     */
    @Override
    protected void exceptionHandler() {
    }

    @Override
    protected Context getContext() {
        return this;
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_exception_screen;
    }
}
