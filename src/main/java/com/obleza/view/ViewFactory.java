/*
 * Inflates one layout on demand and fills it with a single piece of text. Builder gathers the
 * layout and an optional theme, text view id and variable id, where 0 means unset. Its create
 * wraps the context in the theme once. The factory's create takes the data-binding path when a
 * variable id is set, and otherwise inflates plainly and sets the text on a TextView.
 */
package com.obleza.view;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Inflates a layout that shows one piece of text: into the text view with a given id, into the
 * data-binding variable with a given id, or into the root when the root is itself a TextView.
 */
public class ViewFactory {
    private final Context context;
    private final int layout;
    private final int textViewId;
    private final int variableId;

    private ViewFactory(Context context, int layout, int textViewId, int variableId) {
        this.context = context;
        this.layout = layout;
        this.textViewId = textViewId;
        this.variableId = variableId;
    }

    public View create(@Nullable ViewGroup parent, @Nullable CharSequence text) {
        LayoutInflater inflater = LayoutInflater.from(context);
        if (variableId != 0) {
            // attachToRoot is false, so parent only supplies layout parameters and the caller
            // attaches the returned root.
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, layout, parent, false);
            // The text reaches the binding as a String, so styling spans are dropped and the
            // layout's variable must accept a String.
            binding.setVariable(variableId, text == null ? null : text.toString());
            // Applies the binding now, so the returned view already shows the text.
            binding.executePendingBindings();
            return binding.getRoot();
        }
        View view = inflater.inflate(layout, parent, false);
        // With no text view id the root itself gets the text. If the id is not found or the view
        // is not a TextView, the text is skipped.
        View textView = textViewId != 0 ? view.findViewById(textViewId) : view;
        if (textView instanceof TextView) {
            ((TextView) textView).setText(text);
        }
        return view;
    }

    public static class Builder {
        private final Context context;
        private final int layout;
        private int theme;
        private int textViewId;
        private int variableId;

        public Builder(Context context, @LayoutRes int layout) {
            this.context = context;
            this.layout = layout;
        }

        public Builder setTheme(@StyleRes int theme) {
            this.theme = theme;
            return this;
        }

        public Builder setTextView(@IdRes int textViewId) {
            this.textViewId = textViewId;
            return this;
        }

        public Builder setVariable(int variableId) {
            this.variableId = variableId;
            return this;
        }

        public ViewFactory create() {
            // A theme of 0 keeps the given context unwrapped.
            Context themed = theme != 0 ? new ContextThemeWrapper(context, theme) : context;
            return new ViewFactory(themed, layout, textViewId, variableId);
        }
    }
}
