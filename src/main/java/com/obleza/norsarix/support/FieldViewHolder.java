/*
 * RecyclerView view holders that bind a FieldModel into an inflated layout and measure how wide a
 * label text needs to be. The decorated variants inflate a decorator layout and a separate control
 * layout. They insert the control into the decorator's content group, give it the layout params of
 * a constraint Placeholder, and bind the same model to both bindings. measuredLabelWidth lets a
 * caller size labels to their text.
 */
package com.obleza.norsarix.support;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.constraintlayout.widget.Placeholder;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obleza.norsarix.BR;
import com.obleza.norsarix.R;
import com.obleza.norsarix.databinding.FieldDecoratorBinding;

public abstract class FieldViewHolder<VB extends ViewDataBinding> extends RecyclerView.ViewHolder
{
    /**
     * Finds the decorator's views by id at runtime. Any decorator works if it has a ViewGroup with
     * id content and a Placeholder with id placeholder_control.
     */
    public static class DynamicDecorated extends FieldViewHolder<ViewDataBinding> {
        protected ViewDataBinding control;

        public DynamicDecorated(@LayoutRes int control, ViewGroup parent) {
            this(R.layout.field_decorator, control, parent);
        }

        public DynamicDecorated(@LayoutRes int decorator, @LayoutRes int control, ViewGroup parent) {
            super(decorator, parent);
            // Inflated with attachToRoot false so it can be added to the content group explicitly
            // below.
            this.control = DataBindingUtil.bind(LayoutInflater.from(parent.getContext()).inflate(control, parent, false));

            final ViewGroup placeholder = binding.getRoot().findViewById(R.id.content);
            final Placeholder sizer = binding.getRoot().findViewById(R.id.placeholder_control);
            placeholder.addView(this.control.getRoot());
            // The control takes the sizing declared on the Placeholder, which itself holds no
            // view.
            this.control.getRoot().setLayoutParams(sizer.getLayoutParams());
        }

        @Override
        public void bind(FieldModel field) {
            super.bind(field);
            control.setVariable(BR.model, field);
        }

        @Override
        public int measuredLabelWidth(String text, int minWidth) {
            final View label = binding.getRoot().findViewById(R.id.label);
            if (label instanceof TextView) {
                final TextView text_view = (TextView) label;
                text_view.setText(text);
                return measureViewWidth(text_view, minWidth);
            }
            return 0;
        }
    }

    /**
     * Same as DynamicDecorated but fixed to field_decorator, reaching its views through the
     * generated binding fields.
     */
    public static class Decorated extends FieldViewHolder<FieldDecoratorBinding> {
        protected ViewDataBinding control;

        public Decorated(@LayoutRes int layout, ViewGroup parent) {
            super(R.layout.field_decorator, parent);
            control = DataBindingUtil.bind(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
            binding.content.addView(control.getRoot());
            control.getRoot().setLayoutParams(binding.placeholderControl.getLayoutParams());
        }

        @Override
        public void bind(FieldModel field) {
            super.bind(field);
            control.setVariable(BR.model, field);
        }

        @Override
        public int measuredLabelWidth(String text, int minWidth) {
            binding.label.setText(text);
            return measureViewWidth(binding.label, minWidth);
        }
    }

    /**
     * Binding of the holder's root layout, which the decorated subclasses add their control into.
     */
    protected final VB binding;

    FieldViewHolder(@LayoutRes int layout, ViewGroup parent) {
        this(DataBindingUtil.bind(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false)));
    }

    FieldViewHolder(VB binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public void bind(FieldModel field) {
        binding.setVariable(BR.model, field);
    }

    /**
     * Puts the text on the holder's label and returns the pixel width it needs, capped at minWidth
     * when that is non-zero.
     */
    public abstract int measuredLabelWidth(String text, int minWidth);

    /**
     * Measures with AT_MOST specs capped at minWidth, or at 1000 px when minWidth is 0. It then
     * takes the widest laid-out line rounded up and adds the horizontal padding, falling back to
     * the measured width if no line has width. For example, lines of 120.3 and 98 px with 8 px
     * padding on each side give 121 + 16 = 137.
     */
    protected int measureViewWidth(TextView view, int minWidth) {
        final int max = 1000;
        int width = 0;
        view.measure(View.MeasureSpec.makeMeasureSpec(minWidth == 0 ? max : minWidth, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(max, View.MeasureSpec.AT_MOST));

        int measured = view.getMeasuredWidth();
        for (int i = 0; i < view.getLayout().getLineCount(); i++) {
            final float lineWidth = view.getLayout().getLineWidth(i);
            if (lineWidth > width) {
                width = (int) Math.ceil(lineWidth);
            }
        }
        if (width != 0) {
            width += view.getPaddingLeft() + view.getPaddingRight();
        } else {
            width = measured;
        }
        return width;
    }
}
