/*
 * Applies tint lists to drawables, view backgrounds, compound drawables and progress bars on every
 * platform level. A static initializer picks one implementation from the running SDK level, and
 * the static methods forward to it. The base API14 class emulates tinting by wrapping drawables
 * and replaces ColorDrawables with the private TintableColorDrawable. API21 switches to platform
 * tint calls for drawables, backgrounds and progress bars. API23 also uses the platform for
 * compound drawables and hands backgrounds straight to ViewCompat.
 */
package com.obleza.compat;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.graphics.drawable.TintAwareDrawable;
import androidx.core.view.TintableBackgroundView;
import androidx.core.view.ViewCompat;

public final class TintCompat {

    /**
     * Chosen once per process in the static block below; each subclass overrides only what its
     * platform level supports natively.
     */
    static API14 IMPL;

    static {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            IMPL = new API23();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            IMPL = new API21();
        } else {
            IMPL = new API14();
        }
    }

    public static Drawable wrap(Drawable drawable) {
        return IMPL.wrap(drawable);
    }

    public static ColorStateList getBackgroundTintList(View view) {
        return IMPL.getBackgroundTintList(view);
    }

    public static void setBackgroundTint(View view, int color) {
        // A single color becomes a stateless list, applied the same way in every state.
        IMPL.setBackgroundTintList(view, ColorStateList.valueOf(color));
    }

    public static void setBackgroundTintList(View view, ColorStateList tint) {
        IMPL.setBackgroundTintList(view, tint);
    }

    private void setCompoundDrawableTint(TextView textView, int color) {
        IMPL.setCompoundDrawableTintList(textView, ColorStateList.valueOf(color));
    }

    public static void setCompoundDrawableTintList(TextView textView, ColorStateList tint) {
        IMPL.setCompoundDrawableTintList(textView, tint);
    }

    public static void setProgressTintList(ProgressBar progressBar, ColorStateList tint) {
        IMPL.setProgressTintList(progressBar, tint);
    }

    public static void setProgressBackgroundTintList(ProgressBar progressBar, ColorStateList tint) {
        IMPL.setProgressBackgroundTintList(progressBar, tint);
    }

    public static ColorStateList getTintList(Drawable drawable) {
        return IMPL.getTintList(drawable);
    }


    public static void setTintList(Drawable drawable, ColorStateList tint) {
        IMPL.setTintList(drawable, tint);
    }

    static class API14 {

        /**
         * A ColorDrawable is not wrapped but replaced by a new TintableColorDrawable that receives
         * only its color, so callers must install the returned drawable in place of the old one.
         */
        public Drawable wrap(Drawable drawable) {
            if (drawable instanceof ColorDrawable) {
                TintableColorDrawable tintableColorDrawable = new TintableColorDrawable();
                ColorDrawable colorDrawable = (ColorDrawable) drawable;
                tintableColorDrawable.setColor(colorDrawable.getColor());
                return tintableColorDrawable;
            }
            return DrawableCompat.wrap(drawable);
        }

        /**
         * Only ColorDrawables report a tint, as a single-color list of their current color; any
         * other drawable gives null.
         */
        public ColorStateList getTintList(Drawable drawable) {
            if (drawable instanceof ColorDrawable) {
                return ColorStateList.valueOf(((ColorDrawable) drawable).getColor());
            }
            return null;
        }

        public void setTintList(Drawable drawable, ColorStateList tint) {
            // A plain ColorDrawable has no tint support, so its color is overwritten with the
            // tint's color for its current state, or transparent if the list has none; the
            // original color is not kept. Tint-aware drawables and a null tint go to
            // DrawableCompat.
            if (drawable instanceof ColorDrawable && !(drawable instanceof TintAwareDrawable) && tint != null) {
                int color = tint.getColorForState(drawable.getState(), Color.TRANSPARENT);
                ((ColorDrawable) drawable).setColor(color);
            } else {
                DrawableCompat.setTintList(drawable, tint);
            }
        }

        public ColorStateList getBackgroundTintList(View view) {
            if (view instanceof TintableBackgroundView) {
                return ViewCompat.getBackgroundTintList(view);
            }
            return null;
        }

        public void setBackgroundTintList(View view, ColorStateList tint) {
            // Tries the view's own tint support first, then a background that is already
            // tint-aware, then wraps and installs the background before tinting it; a view with no
            // background is left untouched.
            if (view instanceof TintableBackgroundView) {
                ViewCompat.setBackgroundTintList(view, tint);
            } else if (view.getBackground() instanceof TintAwareDrawable) {
                setTintList(view.getBackground(), tint);
            } else if (view.getBackground() != null) {
                view.setBackground(wrap(view.getBackground()));
                setTintList(view.getBackground(), tint);
            }
        }

        public void setCompoundDrawableTintList(TextView textView, ColorStateList tint) {
            // The array holds the left, top, right and bottom drawables, with null for missing
            // sides, and the loop skips those.
            Drawable[] compoundDrawables = textView.getCompoundDrawables();
            boolean drawablesChanged = false;
            for (int i = 0; i < compoundDrawables.length; i++) {
                if (compoundDrawables[i] != null) {
                    if (!(compoundDrawables[i] instanceof TintAwareDrawable)) {
                        compoundDrawables[i] = wrap(compoundDrawables[i]);
                        drawablesChanged = true;
                    }
                    DrawableCompat.setTintList(compoundDrawables[i], tint);
                }
            }
            // Wrapping makes new drawables, so they must be set back on the view; when all of them
            // were already tint-aware, the tint was applied in place and nothing is reset.
            if (drawablesChanged) {
                textView.setCompoundDrawables(
                        compoundDrawables[0], compoundDrawables[1], compoundDrawables[2], compoundDrawables[3]);
            }
        }

        /**
         * Makes the background, progress and secondary-progress layers tint-aware by swapping in a
         * wrapped, mutated copy of each.
         */
        private void fixupProgressDrawable(ProgressBar progressBar) {
            Drawable drawable = progressBar.getProgressDrawable();
            int[] ids = new int[]{android.R.id.background, android.R.id.progress, android.R.id.secondaryProgress};
            boolean progressChanged = false;
            for (int id : ids) {
                // A target is found only when the unwrapped drawable is a LayerDrawable that holds
                // this layer id.
                Drawable target = getTintTarget(drawable, id, false);
                if (target != null && !(target instanceof TintAwareDrawable)) {
                    // Mutating first keeps the layer swap from affecting other progress bars that
                    // share the same drawable state.
                    drawable.mutate();
                    ((LayerDrawable) drawable).setDrawableByLayerId(id, wrap(target).mutate());
                    progressChanged = true;
                }
            }
            if (progressChanged) {
                // Stepping each value to zero and back makes the bar push its levels into the
                // newly installed layers.
                int progress = progressBar.getProgress();
                progressBar.setProgress(0);
                progressBar.setProgress(progress);
                progress = progressBar.getSecondaryProgress();
                progressBar.setSecondaryProgress(0);
                progressBar.setSecondaryProgress(progress);
            }

        }

        public void setProgressTintList(ProgressBar progressBar, ColorStateList tint) {
            fixupProgressDrawable(progressBar);
            Drawable target = getTintTarget(progressBar.getProgressDrawable(), android.R.id.progress, false);
            if (target != null) {
                setTintList(target, tint);
            }
        }

        public void setProgressBackgroundTintList(ProgressBar progressBar, ColorStateList tint) {
            fixupProgressDrawable(progressBar);
            Drawable target = getTintTarget(progressBar.getProgressDrawable(), android.R.id.background, false);
            if (target != null) {
                setTintList(target, tint);
            }
        }

        public void setSecondaryProgressTintList(ProgressBar progressBar, ColorStateList tint) {
            fixupProgressDrawable(progressBar);
            Drawable target = getTintTarget(progressBar.getProgressDrawable(), android.R.id.secondaryProgress, false);
            if (target != null) {
                setTintList(target, tint);
            }
        }

        /**
         * With force false, which every caller here passes, a missing layer or a drawable that is
         * not a layer list gives null; with force true the whole unwrapped drawable is returned
         * instead. Example: asking for the progress id on a plain ColorDrawable gives null, or the
         * drawable itself when forced.
         */
        private Drawable getTintTarget(Drawable drawable, int id, boolean force) {
            drawable = DrawableCompat.unwrap(drawable);
            Drawable target = drawable instanceof LayerDrawable ? ((LayerDrawable) drawable).findDrawableByLayerId(id) : null;
            return !force || target != null ? target : drawable;
        }

    }

    static class API21 extends API14 {
        @Override
        public Drawable wrap(Drawable drawable) {
            // Ripple drawables are returned as they are, because the platform tints them directly;
            // everything else, ColorDrawables included, goes through DrawableCompat.
            if (drawable instanceof RippleDrawable) {
                return drawable;
            }
            return DrawableCompat.wrap(drawable);
        }

        @Override
        public void setTintList(Drawable drawable, ColorStateList tint) {
            drawable.setTintList(tint);
        }

        @Override
        public ColorStateList getBackgroundTintList(View view) {
            return view.getBackgroundTintList();
        }

        @Override
        public void setBackgroundTintList(View view, ColorStateList tint) {
            // A background that is not tint-aware is wrapped and reinstalled before ViewCompat
            // applies the list; a null background skips the wrap.
            if (!(view.getBackground() instanceof TintAwareDrawable) && view.getBackground() != null) {
                view.setBackground(wrap(view.getBackground()));
            }
            ViewCompat.setBackgroundTintList(view, tint);
        }

        @Override
        public void setProgressTintList(ProgressBar progressBar, ColorStateList tint) {
            progressBar.setProgressTintList(tint);
        }

        @Override
        public void setProgressBackgroundTintList(ProgressBar progressBar, ColorStateList tint) {
            progressBar.setProgressBackgroundTintList(tint);
        }

        @Override
        public void setSecondaryProgressTintList(ProgressBar progressBar, ColorStateList tint) {
            progressBar.setSecondaryProgressTintList(tint);
        }

    }

    static class API23 extends API21 {
        @Override
        public Drawable wrap(Drawable drawable) {
            // Every drawable, ripples included, goes through DrawableCompat.
            return DrawableCompat.wrap(drawable);
        }

        @Override
        public void setCompoundDrawableTintList(TextView textView, ColorStateList tint) {
            textView.setCompoundDrawableTintList(tint);
        }

        @Override
        public void setBackgroundTintList(View view, ColorStateList tint) {
            // Backgrounds are not wrapped at this level; ViewCompat applies the list to the view
            // directly.
            ViewCompat.setBackgroundTintList(view, tint);
        }
    }

    /**
     * A ColorDrawable that tints by swapping its displayed color. _color holds the base color, and
     * while a tint list and a mode are both set, the shown color comes from the list for the
     * current state. The mode is only checked for null, so every non-null mode behaves the same.
     */
    private static class TintableColorDrawable extends ColorDrawable implements TintAwareDrawable {

        private ColorStateList _tintList;
        private PorterDuff.Mode _tintMode = PorterDuff.Mode.SRC_IN;
        private int _color;


        @Override
        public void setColor(int color) {
            super.setColor(color);
            // Stored after super.setColor so that updateTint can restore it; updateTint may then
            // replace the shown color with the tint.
            _color = color;
            updateTint(getState());
        }


        @Override
        public void setTint(int tint) {
            setTintList(ColorStateList.valueOf(tint));
        }

        @Override
        public void setTintList(ColorStateList tint) {
            _tintList = tint;
            updateTint(getState());
        }

        @Override
        public void setTintMode(PorterDuff.Mode tintMode) {
            _tintMode = tintMode;
            updateTint(getState());
        }

        @Override
        public boolean isStateful() {
            // Reporting stateful when the tint list is stateful makes the framework deliver the
            // state changes that reach setState.
            return (_tintList != null && _tintList.isStateful()) || super.isStateful();
        }

        @Override
        public boolean setState(int[] states) {
            boolean stateChanged = super.setState(states);
            // updateTint runs on every state change, and its true result asks for a redraw even
            // when the base state did not change.
            return updateTint(states) || stateChanged;
        }

        /**
         * Calls super.setColor directly, so the base color kept in _color is never overwritten.
         * Example: base red with a tint list of blue when pressed and green by default shows blue
         * while pressed and green in any other state; clearing the list shows red again.
         */
        protected boolean updateTint(int[] states) {
            if (_tintList == null || _tintMode == null) {
                super.setColor(_color);
                clearColorFilter();
                return false;
            }

            super.setColor(_tintList.getColorForState(states, _tintList.getDefaultColor()));
            return true;
        }
    }
}
