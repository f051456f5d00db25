/*
 * Sets the typeface once, from the constructor. With a null attrs or no font attribute, the
 * inherited TextView typeface is kept. A font file that fails to load is printed and ignored, so
 * building the view does not fail because of a font.
 */
package com.eltato.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import com.eltato.R;

/**
 * TextView that loads its typeface from assets/font1/ using the file name given as attribute 0 of
 * R.styleable.CustomTextView.
 */
public class CustomTextView extends TextView {

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyFont(attrs);

    }


    private void applyFont(AttributeSet attrs){

        if (attrs != null) {

            // Matches the XML attributes against the styleable; index 0 is its first declared
            // attribute.
            TypedArray typedArray = this.getContext().obtainStyledAttributes(attrs, R.styleable.CustomTextView);

            String fontName = typedArray.getString(0);

            if (fontName != null) {
                try {

                    Typeface face = Typeface.createFromAsset(this.getContext().getAssets(), "font1/" + fontName);

                    this.setTypeface(face);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Runs whether or not the font loaded, returning the array to the shared pool.
            typedArray.recycle();

        }
    }
    }
