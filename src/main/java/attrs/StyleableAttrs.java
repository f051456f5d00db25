package attrs;

import com.eltato.R;

/**
 * The styleable arrays of the custom views; index 0 of each is the font file attribute.
 */
public final class StyleableAttrs {

    public static final int[] attrIds50 = R.styleable.CustomButton;
    public static final int[] attrIds51 = R.styleable.CustomEditTextView;
    public static final int[] attrIds53 = R.styleable.CustomTextView;

    private StyleableAttrs() {
    }
}
