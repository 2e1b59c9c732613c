/*
 * Shows an image clipped to a circle or, when no image is set, a fallback drawable that draws the
 * text centered. The constructor reads text attributes first from the text appearance and then
 * from the view, into one Paint shared with that drawable. Setting a drawable switches the clip
 * path on or off, onLayout resizes the circle, draw applies it, and apiFixups picks a layer type
 * on older API levels.
 */
package com.obleza.view.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Displays an image clipped to a circle.  If no image is set, the text
 * is drawn centered in the view instead.
 */
public class AvatarImageView extends AppCompatImageView {
    /**
     * These are values of the typeface attribute that setTypefaceFromAttrs maps to built-in
     * families; any other value, including the unset -1, leaves the family null.
     */
    private static final int SANS = 1;
    private static final int SERIF = 2;
    private static final int MONOSPACE = 3;

    private ColorStateList mTextColor;

    /**
     * All text setters write to this paint, and the fallback drawable reads it when drawing, so
     * changes show after the next redraw.
     */
    private Paint mTextPaint = new Paint();
    private CharSequence mText;

    public AvatarImageView(Context context) {
        this(context, null);
    }

    public AvatarImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AvatarImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        ColorStateList textColor = null;
        CharSequence text = "";
        // The size is in raw pixels, since setRawTextSize hands it to the paint unscaled. A value
        // of -1 in the two indices means the attribute was not given.
        int textSize = 15;
        String fontFamily = null;
        int typefaceIndex = -1;
        int styleIndex = -1;

        Resources.Theme theme = context.getTheme();
        // The order fixes the indices used below. getIndex returns a position in this array, which
        // the switches turn back into an attribute id.
        int attributeSet[] = {
                android.R.attr.textAppearance, // index 0.
                android.R.attr.textSize, // index 1.
                android.R.attr.typeface, // index 2.
                android.R.attr.textStyle, // index 3.
                android.R.attr.textColor, // index 4.
                android.R.attr.text, // index 5.
                android.R.attr.fontFamily, // index 6.
        };
        TypedArray attributes = theme.obtainStyledAttributes(attrs, attributeSet, defStyle, 0);
        int appearanceId = attributes.getResourceId(0, -1);
        TypedArray appearance = null;
        if (appearanceId != -1) {
            appearance = theme.obtainStyledAttributes(appearanceId, attributeSet);
        }
        if (appearance != null) {
            // Only attributes present in the style are visited, so absent ones keep their
            // defaults. Text has no case here, so an appearance cannot supply it.
            int count = appearance.getIndexCount();
            for (int index = 0; index < count; index++) {
                int attr = appearance.getIndex(index);
                switch (attributeSet[attr]) {
                    case android.R.attr.textColor:
                        textColor = appearance.getColorStateList(attr);
                        break;
                    case android.R.attr.textSize:
                        textSize = appearance.getDimensionPixelSize(attr, textSize);
                        break;
                    case android.R.attr.typeface:
                        typefaceIndex = appearance.getInt(attr, typefaceIndex);
                        break;
                    case android.R.attr.fontFamily:
                        fontFamily = appearance.getString(attr);
                        break;
                    case android.R.attr.textStyle:
                        styleIndex = appearance.getInt(attr, styleIndex);
                        break;
                }
            }
            appearance.recycle();
        }

        // Runs after the appearance, so attributes set on the view win. For example, an appearance
        // size of 20px and a view size of 12px end as 12px.
        int count = attributes.getIndexCount();
        for (int index = 0; index < count; ++index) {
            int attr = attributes.getIndex(index);
            switch (attributeSet[attr]) {
                case android.R.attr.textColor:
                    textColor = attributes.getColorStateList(attr);
                    break;
                case android.R.attr.textSize:
                    textSize = attributes.getDimensionPixelSize(attr, textSize);
                    break;
                case android.R.attr.typeface:
                    typefaceIndex = attributes.getInt(attr, typefaceIndex);
                    break;
                case android.R.attr.fontFamily:
                    fontFamily = attributes.getString(attr);
                    break;
                case android.R.attr.textStyle:
                    styleIndex = attributes.getInt(attr, styleIndex);
                    break;
                case android.R.attr.text:
                    text = attributes.getText(attr);
                    break;
            }
        }
        attributes.recycle();

        setTextColor(textColor == null ? ColorStateList.valueOf(0xFF000000) : textColor);
        setRawTextSize(textSize);
        setTypefaceFromAttrs(fontFamily, typefaceIndex, styleIndex);
        setText(text);

        // With no drawable from the attributes, this installs the text drawable and turns clipping
        // off.
        if (getDrawable() == null) setImageDrawable(null);
    }

    public void setTextColor(int color) {
        setTextColor(ColorStateList.valueOf(color));
    }

    public void setTextColor(ColorStateList color) {
        mTextColor = color;
        mTextPaint.setColor(mTextColor.getColorForState(getDrawableState(), 0));
        invalidate();
    }

    public void setText(CharSequence text) {
        mText = text == null ? "" : text;
        invalidate();
    }

    public void setTypeface(Typeface tf) {
        if (mTextPaint.getTypeface() != tf) {
            mTextPaint.setTypeface(tf);
            invalidate();
        }
    }

    public void setTypeface(Typeface tf, int style) {
        // Fakes whatever styles the resolved font lacks. Asking BOLD_ITALIC from a font that is
        // only bold gives need = ITALIC, so the text is skewed by -0.25 but not fake-bolded.
        if (style > 0) {
            if (tf == null) {
                tf = Typeface.defaultFromStyle(style);
            } else {
                tf = Typeface.create(tf, style);
            }

            setTypeface(tf);
            // now compute what (if any) algorithmic styling is needed
            int typefaceStyle = tf != null ? tf.getStyle() : 0;
            int need = style & ~typefaceStyle;
            mTextPaint.setFakeBoldText((need & Typeface.BOLD) != 0);
            mTextPaint.setTextSkewX((need & Typeface.ITALIC) != 0 ? -0.25f : 0);
        } else {
            mTextPaint.setFakeBoldText(false);
            mTextPaint.setTextSkewX(0);
            setTypeface(tf);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (changed) rebuildPath();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        // A real drawable is clipped; null shows the text drawable unclipped.
        setClipped(drawable != null);
        super.setImageDrawable(drawable == null ? textDrawable() : drawable );
    }

    @Override
    public void setAlpha(float alpha) {
        super.setAlpha(alpha);
        apiFixups();
    }

    private Path mPath;

    @Override
    public void draw(Canvas canvas) {
        if (mPath != null) {
            // Saving and restoring keeps the clip from leaking into later drawing on the same
            // canvas.
            int count = canvas.save();
            canvas.clipPath(mPath);
            super.draw(canvas);
            canvas.restoreToCount(count);
        } else {
            super.draw(canvas);
        }
    }

    private void rebuildPath() {
        if (mPath != null) {
            Rect b = new Rect(0, 0, getWidth(), getHeight());
            mPath.reset();
            // The radius is half the shorter side in integer math, so a 100 by 61 view gets center
            // (50, 30) and radius 30.
            mPath.addCircle(
                    b.centerX(), b.centerY(),
                    Math.min(b.width(), b.height()) / 2,
                    Path.Direction.CW);
        }
    }

    private void setTypefaceFromAttrs(String familyName, int typefaceIndex, int styleIndex) {
        Typeface tf = null;
        // A family name wins when it yields a typeface. Then only the single-argument setter runs,
        // so the style is left to the created typeface and no fake bold or skew is set.
        if (familyName != null) {
            tf = Typeface.create(familyName, styleIndex);
            if (tf != null) {
                setTypeface(tf);
                return;
            }
        }
        // Otherwise the typeface index picks a built-in family, or null for the default, and the
        // style is applied with fake styling as needed.
        switch (typefaceIndex) {
            case SANS:
                tf = Typeface.SANS_SERIF;
                break;
            case SERIF:
                tf = Typeface.SERIF;
                break;
            case MONOSPACE:
                tf = Typeface.MONOSPACE;
                break;
        }
        setTypeface(tf, styleIndex);
    }

    private void setRawTextSize(int size) {
        mTextPaint.setTextSize(size);
        invalidate();
    }

    private void setClipped(boolean isClipped) {
        if (!isClipped) {
            mPath = null;
        } else if (mPath == null) {
            mPath = new Path();
            rebuildPath();
        }

        apiFixups();
    }

    private Drawable textDrawable() {
        // Made fresh on each call; it draws from mText and mTextPaint at draw time, so later text
        // or paint changes need no new drawable.
        Drawable fallback = new Drawable() {
            @Override
            public void draw(Canvas canvas) {
                int x = Math.round(canvas.getWidth() * 0.5f);
                int y = Math.round(canvas.getHeight() * 0.5f);
                if (mText != null) {
                    float width = mTextPaint.measureText(mText, 0, mText.length()) * 0.5f;
                    // Ascent is negative, so this moves the baseline down by 40 percent of the
                    // ascent to roughly center the glyphs. An ascent of -20 gives an offset of 8.
                    float yoff = -0.40f * mTextPaint.getFontMetrics().ascent;
                    canvas.drawText(mText, 0, mText.length(), x - width, y + yoff, mTextPaint);
                }
            }

            @Override
            public void setAlpha(int alpha) {}

            @Override
            public void setColorFilter(ColorFilter colorFilter) {}

            @Override
            public int getOpacity() {
                return PixelFormat.UNKNOWN;
            }
        };
        return fallback;
    }

    private void apiFixups() {
        // The layer type is set only through API 22; later levels keep whatever layer type the
        // view already has.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // Clipped views are drawn in a software layer
            if (mPath != null) {
                setLayerType(LAYER_TYPE_SOFTWARE, null);
            } else {
                setLayerType(LAYER_TYPE_NONE, null);
            }
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
            // Clipped views with partial alpha are drawn in a hardware layer
            if (mPath != null && getAlpha() != 1.0f) {
                setLayerType(LAYER_TYPE_HARDWARE, null);
            } else {
                setLayerType(LAYER_TYPE_NONE, null);
            }
        }
    }
}
