/*
 * Button that swaps in the semibold OpenSans typeface from the app's assets in each of its three
 * constructors, so buttons inflated from XML and built in code look alike. In the layout editor,
 * where isInEditMode() is true, loading is skipped and the default typeface stays.
 */
package com.welmerix.m.mobil_az.component;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class ButtonBold extends AppCompatButton {
    public ButtonBold(Context context) {
        super(context);
        setFont();
    }

    public ButtonBold(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFont();
    }

    public ButtonBold(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setFont();
    }

    private void setFont() {
        if (!isInEditMode()) {
            this.setTypeface(Typeface.createFromAsset(
                            this.getContext().getAssets(), "fonts/OpenSansSemibold.ttf"));
        }
    }
}
