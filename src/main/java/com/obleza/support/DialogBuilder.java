/*
 * Wraps AlertDialog.Builder so that custom views and list adapters are shown inside the data-bound
 * AlertDialogContentBinding layout rather than directly. The setters record what they were given
 * in a Params object, and create builds the wrapper layout from those records. It then swaps the
 * wrapper in as the dialog's only content view.
 */
package com.obleza.support;

import android.content.Context;
import android.content.DialogInterface;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListAdapter;

import androidx.appcompat.app.AlertDialog;

import com.obleza.norsarix.databinding.AlertDialogContentBinding;

public class DialogBuilder extends AlertDialog.Builder {

    private final Params P = new Params();

    public DialogBuilder(Context context) {
        super(context);
    }

    public DialogBuilder(Context context, int themeResId) {
        super(context, themeResId);
    }

    public AlertDialog.Builder setMessage(String message) {
        // messageSet records whether a message will appear, for the binding to read.
        P.messageSet = message != null;
        return super.setMessage(message);
    }

    public AlertDialog.Builder setMessage(int textId) {
        P.messageSet = textId != 0;
        return super.setMessage(textId);
    }

    public AlertDialog.Builder setMessage(CharSequence message) {
        P.messageSet = message != null;
        return super.setMessage(message);
    }

    @Override
    public AlertDialog.Builder setView(View view) {
        // Setting a view object clears the layout id and vice versa, so only the last of the two
        // calls counts.
        P.view = view;
        P.viewId = 0;
        return super.setView(view);
    }

    @Override
    public AlertDialog.Builder setView(int layoutResId) {
        P.viewId = layoutResId;
        P.view = null;
        return super.setView(layoutResId);
    }

    @Override
    public AlertDialog.Builder setAdapter(ListAdapter adapter, DialogInterface.OnClickListener listener) {
        P.adapter = adapter;
        P.clickListener = listener;
        return super.setAdapter(adapter, listener);
    }

    @Override
    public AlertDialog create() {
        // Only an adapter, view or layout id triggers the wrapper; a plain message dialog passes
        // straight to the base create.
        if(P.adapter!=null || P.view !=null || P.viewId !=0) {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            AlertDialogContentBinding contentBinding = AlertDialogContentBinding.inflate(inflater);

            DisplayMetrics dm = new DisplayMetrics();
            WindowManager wm = (WindowManager)getContext().getSystemService(Context.WINDOW_SERVICE);
            wm.getDefaultDisplay().getMetrics (dm);

            // A third of the screen height, e.g. 640 px on a display 1920 px tall; the binding
            // reads it from P.
            P.maxHeight = dm.heightPixels/3;

            contentBinding.setP(P);

            if (P.view !=null) {
                // Index 0 puts the custom content ahead of whatever the wrapper layout already
                // holds.
                contentBinding.content.addView(P.view, 0);
            } else if(P.viewId !=0) {
                View view = LayoutInflater.from(getContext()).inflate(P.viewId, contentBinding.content, false);
                contentBinding.content.addView(view, 0);
            }

            // The base adapter is cleared so the list is not shown twice; the adapter and listener
            // reach the layout only through P.
            super.setAdapter(null, null);
            super.setView(contentBinding.getRoot());
        }

        return super.create();
    }

    public static class Params {
        public boolean messageSet = false;
        public DialogInterface.OnClickListener clickListener;
        public ListAdapter adapter = null;
        public View view = null;
        public int viewId = 0;
        public int maxHeight;
    }
}
