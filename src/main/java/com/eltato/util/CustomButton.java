/*
 * Sets the button's typeface once, while it is built from XML attributes. If no font name is
 * given, the inherited typeface stays. If the named file cannot be loaded, the error is printed
 * and the view is still built.
 */
package com.eltato.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.Button;

import com.eltato.R;

import x3.AppLogger;

/**
 * Button that loads its typeface from assets/font1/ using the file name given as attribute 0 of
 * R.styleable.CustomButton.
 */
public class CustomButton extends Button {

    public CustomButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyFont(attrs);
    }

    private void applyFont(AttributeSet attrs){

        // A null attrs skips all styling.
        if (attrs != null) {

            TypedArray typedArray = this.getContext().obtainStyledAttributes(attrs, R.styleable.CustomButton);

            String fontName = typedArray.getString(0);

            if (fontName != null) {
                try {
                    AppLogger.log("FONT NAME :- "+fontName);

                    // createFromAsset throws when the file is missing or unreadable, so the catch
                    // keeps the old typeface and lets construction finish.
                    Typeface face = Typeface.createFromAsset(this.getContext().getAssets(), "font1/" + fontName);

                    this.setTypeface(face);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Runs after the try, so the TypedArray is returned to the pool even when the font
            // fails to load.
            typedArray.recycle();

        }
    }
}
