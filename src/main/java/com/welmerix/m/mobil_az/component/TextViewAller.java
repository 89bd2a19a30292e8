/*
 * Text view that applies the Aller typeface from the assets fonts folder in every constructor,
 * after the parent constructor has run. Layout-editor previews skip the asset load and keep the
 * default font.
 */
package com.welmerix.m.mobil_az.component;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class TextViewAller extends AppCompatTextView {

    public TextViewAller(Context context) {
        super(context);
        setFont();
    }

    public TextViewAller(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFont();
    }

    public TextViewAller(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setFont();
    }

    private void setFont() {
        if (!isInEditMode()) {
            this.setTypeface(Typeface.createFromAsset(this.getContext().getAssets(), "fonts/Aller.ttf"));
        }
    }
}
