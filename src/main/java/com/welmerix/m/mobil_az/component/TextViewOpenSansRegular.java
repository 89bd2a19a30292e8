/*
 * Text view counterpart of the regular OpenSans input field: every constructor loads
 * fonts/OpenSansRegular.ttf after the parent constructor returns, and the layout editor keeps the
 * default font because isInEditMode() skips the load.
 */
package com.welmerix.m.mobil_az.component;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class TextViewOpenSansRegular extends AppCompatTextView {

    public TextViewOpenSansRegular(Context context) {
        super(context);
        setFont();
    }

    public TextViewOpenSansRegular(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFont();
    }

    public TextViewOpenSansRegular(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setFont();
    }

    private void setFont() {
        if (!isInEditMode()) {
            this.setTypeface(Typeface.createFromAsset(this.getContext().getAssets(), "fonts/OpenSansRegular.ttf"));
        }
    }
}
