/*
 * Gives an EditText a typeface from assets/font1 when it is built with attributes. The first
 * attribute of the CustomEditTextView styleable names the file, and Krub-Regular.ttf is used when
 * it is absent, so a field gets that font even without the attribute. A load failure is printed
 * and the default typeface stays.
 */
package com.eltato.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.EditText;

import com.eltato.R;

public class CustomEditTextView extends EditText {

    public CustomEditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyFont(attrs);
    }


    private void applyFont(AttributeSet attrs) {
        if (attrs != null) {

            TypedArray typedArray = this.getContext().obtainStyledAttributes(attrs, R.styleable.CustomEditTextView);

            String fontName = typedArray.getString(0);

            try {
                if (fontName == null) {
                    Typeface face = Typeface.createFromAsset(this.getContext().getAssets(), "font1/Krub-Regular.ttf");

                    this.setTypeface(face);

                } else {
                    Typeface face = Typeface.createFromAsset(this.getContext().getAssets(), "font1/" + fontName);

                    this.setTypeface(face);

                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Runs after the catch, so every path, including a failed load, releases the array.
            typedArray.recycle();

        }
    }
}
