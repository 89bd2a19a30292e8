/*
 * Text input field whose three constructors all load the regular OpenSans typeface from assets
 * after the parent has applied any XML attributes. The load is skipped in the layout editor, and a
 * new Typeface is created from the asset for every field constructed.
 */
package com.welmerix.m.mobil_az.component;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class EditTextOpenSansRegular extends AppCompatEditText {

    public EditTextOpenSansRegular(Context context) {
        super(context);
        setFont();
    }

    public EditTextOpenSansRegular(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFont();
    }

    public EditTextOpenSansRegular(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setFont();
    }

    private void setFont() {
        if (!isInEditMode()) {
            Typeface typeface = Typeface.createFromAsset(this.getContext().getAssets(), "fonts/OpenSansRegular.ttf");
            this.setTypeface(typeface);
        }
    }
}
