/*
 * Gives controllers default UI helpers: alerts, text and single-choice prompts, error dialogs,
 * main-thread and background work, and repeating intervals. Implementers supply the context, the
 * fatal-error handler and the other abstract methods. Every dialog is built with DialogBuilder and
 * shown through performAsync, which posts to the shared main-looper handler QUEUE 100 ms later.
 * Each dialog answers its completion with an HSAlert code. The error overloads all funnel into the
 * five-argument error, which builds a plain alert. Intervals are posted on QUEUE with the
 * controller as token, so cancelIntervals can remove every interval a controller started.
 */
package com.obleza.norsarix.support;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListAdapter;

import androidx.appcompat.app.AlertDialog;
import androidx.core.util.Pair;

import com.obleza.norsarix.R;
import com.obleza.support.DialogBuilder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import trikita.log.Log;

public interface JController {

    /**
     * Result codes handed to alert completions: 1 for the positive button, -1 for a cancel by back
     * press or outside touch, 2 for the neutral button and 3 for the negative button.
     */
    int HSAlertDefault   = 1;
    int HSAlertAborted   = -1;
    int HSAlertAlternate = 2;
    int HSAlertOther     = 3;

    /**
     * Positional aliases for the same codes, so first, second and third match default, alternate
     * and other.
     */
    int HSAlertFirst  = HSAlertDefault;
    int HSAlertSecond = HSAlertAlternate;
    int HSAlertThird  = HSAlertOther;

    /**
     * A null adapter, passed where a dialog should show no detail list.
     */
    ListAdapter NO_DETAILS = null;
    /**
     * One handler for every controller, because an interface field is static; all UI posts and
     * interval callbacks run on the main thread through it.
     */
    Handler QUEUE = new Handler(Looper.getMainLooper());

    void modified(String propertyName, Object value);
    Context getContext();
    void dismiss();
    void onFatalError();

    // Simple alert without details
    default void alert(final String title, final String message,
                          String def, String alt, String other,
                          final Completion<Integer> completion) {
        alert(title, message, NO_DETAILS, def, alt, other, completion);
    }

    default void alert(final String title, final String message, List<String> details,
                          String def, String alt, String other,
                          final Completion<Integer> completion) {
        ListAdapter detailsAdapter = null;
        // A null or empty list leaves the adapter null, so the dialog looks the same as the simple
        // alert.
        if (details != null && !details.isEmpty()) {
            detailsAdapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_list_item_1, details);
        }
        alert(title, message, detailsAdapter, def, alt, other, completion);
    }

    default void alert(String title, String message, ListAdapter details, String def, String alt, String other, Completion<Integer> completion) {
        // Empty title or message strings become null, so the dialog leaves those areas out.
        AlertDialog.Builder ab = new DialogBuilder(getContext())
                .setTitle(TextUtils.isEmpty(title) ? null : title)
                .setMessage(TextUtils.isEmpty(message) ? null : message)
                .setAdapter(details, null)
                .setPositiveButton(def, (dialog, which) -> {
                    // Each button dismisses first and then reports its code; the completion may be
                    // null and is then skipped.
                    dialog.dismiss();
                    if (completion != null) {
                        completion.onComplete(HSAlertDefault);
                    }
                })
                .setOnCancelListener((dialog) -> {
                    // Back press or an outside touch reports HSAlertAborted, so callers can tell a
                    // dismissal from a button choice.
                    dialog.dismiss();
                    if (completion != null) {
                        completion.onComplete(HSAlertAborted);
                    }
                });

        // The neutral and negative buttons are added only with non-empty labels, so a dialog has
        // one to three buttons. For example, error() passes other as null and alt only with a URL,
        // giving "OK" or "OK" plus "More info".
        if (alt != null && !alt.isEmpty()) {
            ab.setNeutralButton(alt, (dialog, which) -> {
                dialog.dismiss();
                if (completion != null) {
                    completion.onComplete(HSAlertAlternate);
                }
            });
        }
        if (other != null && !other.isEmpty()) {
            ab.setNegativeButton(other, (dialog, which) -> {
                dialog.dismiss();
                if (completion != null) {
                    completion.onComplete(HSAlertOther);
                }
            });
        }

        // The finished builder is captured and shown on the main thread about 100 ms later, so
        // this can be called from any thread.
        performAsync(v -> ab.show());
    }

    /**
     * The completion must be non-null because it is called without a check. It gets
     * (HSAlertDefault, typed text) or (HSAlertAborted, "").
     */
    default void prompt(String title, String message, String prompt, String placeholder, String def, final Completion<Pair<Integer, String>> completion) {
        // The EditText is created before the builder so the positive handler can read it after the
        // dialog closes.
        final EditText editText = new EditText(getContext());
        editText.setHint(placeholder);
        // setCancelable(false) means only the two buttons close this dialog, so the completion
        // always gets one of those two results.
        AlertDialog.Builder ab = new DialogBuilder(getContext())
                .setTitle(TextUtils.isEmpty(title) ? null : title)
                .setMessage(TextUtils.isEmpty(message) ? null : message)
                .setPositiveButton(prompt, (dialog, which) -> {
                    dialog.dismiss();
                    // The text is read at click time, after dismiss, from the captured view.
                    final String result = editText.getText().toString();
                    completion.onComplete(new Pair<Integer, String>(HSAlertDefault, result));
                })
                .setNegativeButton(R.string.cancel, (dialog, which) -> {
                    dialog.dismiss();
                    completion.onComplete(new Pair<Integer, String>(HSAlertAborted, ""));
                })
                .setCancelable(false)
                .setView(editText);

        performAsync(v -> ab.show());
    }

    default void prompt(String title, String message, String prompt, String initialValue,
                        int selected, Collection<String> values, final Completion<Pair<Integer, Integer>> completion) {

        // The starting choice is clamped to the range -1 to size-1. With 5 values, selected 9
        // becomes 4 and -3 becomes -1, which checks nothing.
        AlertDialog.Builder ab = new DialogBuilder(getContext())
                .setTitle(title)
                .setPositiveButton(prompt, (dialog, which) -> {
                    // The checked row is read from the dialog's list at click time. With no row
                    // checked, ListView reports -1.
                    final int selectedPos = ((AlertDialog)dialog).getListView().getCheckedItemPosition();
                    dialog.dismiss();
                    completion.onComplete(new Pair<Integer, Integer>(HSAlertDefault, selectedPos));
                })
                .setNegativeButton(R.string.cancel, (dialog, which) -> {
                    dialog.dismiss();
                    completion.onComplete(new Pair<Integer, Integer>(HSAlertAborted, -1));
                })
                .setSingleChoiceItems(values.toArray(new String[values.size()]),
                        Math.max(-1, Math.min(values.size()-1,selected)),
                        null)
                .setCancelable(false);

        performAsync(v -> ab.show());

    }

    // Show an error alert
    default void error(String title, final Exception error, boolean fatal) {
        // A DetailedException also supplies a detail map and a more-info URL for the dialog.
        if (error instanceof DetailedException) {
            DetailedException de = (DetailedException)error;
            error(title, de.getLocalizedMessage(), de.getDetails(), de.getMoreInfo(), fatal);
        } else {
            // Any other exception shows only its localized message, with no details and no URL.
            error(title, error.getLocalizedMessage(), null, fatal);
        }
    }

    default void error(String title, String message, String url, boolean isFatal) {
        error(title, message, null, url, isFatal);
    }

    /**
     * The dialog closes with any button or cancel, and onFatalError then runs only if fatal is
     * true.
     */
    default void error(String title, String message, Map<String, String> details, String moreInfo, final boolean fatal) {
        error(title, message, details, moreInfo, new Completion<Void>() {
            @Override
            public void onComplete(Void result) {
                if (fatal) onFatalError();
            }
        });
    }

    default void error(String title, String message, String url, Completion<Void> completion) {
        error(title, message, null, url, completion);
    }

    default void error(String title, String message, Map<String, String> details, String url, Completion<Void> completion) {
        // Details are used only when the map is non-null and the message non-empty; the map's
        // values are kept in its iteration order. For example, "Failed" with values x and y
        // becomes "Failed\n\nx\ny".
        List<String> detailList = (details == null || message.isEmpty()) ? Collections.<String>emptyList() : new ArrayList<>(details.values());
        // The dialog shows no list beside a message, so the details are added to the message text.
        String shownMessage = detailList.isEmpty() ? message : message + "\n\n" + TextUtils.join("\n", detailList);
        // "More info" appears only for a non-empty URL and opens it when chosen. The caller's
        // completion runs afterwards for every outcome, including cancel.
        alert(title, shownMessage, NO_DETAILS, "OK", TextUtils.isEmpty(url) ? null: "More info", null, new Completion<Integer>() {
            @Override
            public void onComplete(Integer result) {
                if (result == HSAlertAlternate) {
                    openURL(url);
                }
                if (completion != null) {
                    completion.onComplete(null);
                }
            }
        });
    }

    /**
     * Runs the work on the main thread after a 100 ms delay, not on another thread.
     */
    default void performAsync(Completion<Void> work_in_async) {
        new PerformAsync(work_in_async).enqueue();
    }

    /**
     * Exceptions thrown by the work are logged and not rethrown, so a failing post does not reach
     * the main looper.
     */
    class PerformAsync implements Runnable {
        private final Completion<Void> completion;

        public PerformAsync(Completion<Void> completion) {
            this.completion = completion;
        }

        @Override
        public void run() {
            try {
                completion.onComplete(null);
            } catch (Throwable e) {
                Log.e("Throw in PerformAsync", e);
            }
        }

        public PerformAsync enqueue() {
            // Always posted 100 ms from now; a PerformAsync posted to QUEUE cannot be removed by
            // cancelIntervals, because no token is used.
            QUEUE.postDelayed(this, 100);
            return this;
        }
    }

    default void performInBackground(Completion<Void> work) {
        new PerformInBackground(work).enqueue();
    }

    /**
     * Runs the work on AsyncTask's default executor, off the main thread, and logs any exception
     * it throws.
     */
    class PerformInBackground implements Runnable {
        private final Completion<Void> completion;

        public PerformInBackground(Completion<Void> completion) {
            this.completion = completion;
        }

        @Override
        public void run() {
            try {
                completion.onComplete(null);
            } catch (Throwable e) {
                Log.e("Throw in PerformInBackground", e);
            }
        }

        public PerformInBackground enqueue() {
            AsyncTask.execute(this);
            return this;
        }
    }

    /**
     * Repeating main-thread callback. Each run calls the block with this object as its handle and
     * then reposts itself seconds later, tagged with the token.
     */
    class PerformOnInterval implements Runnable {
        private final Completion<Runnable> callback;
        private final float seconds;
        private final Object token;
        /**
         * Set by cancel and checked before each run and before each repost; it is never cleared.
         */
        private boolean cancelled;
        /** The interval whose callback is running on the main thread, null between runs. */
        private static PerformOnInterval running;

        public PerformOnInterval(Completion<Runnable> block, float seconds, Object token) {
            this.callback = block;
            this.seconds = seconds;
            this.token = token;
        }

        @Override
        public void run() {
            // Stops a post that was already queued from running once cancelled.
            if(cancelled) return;
            // Recorded during the callback so cancelIntervals can reach an interval whose post has
            // already left the queue.
            running = this;
            try {
                callback.onComplete(PerformOnInterval.this);
                // The repost happens only after the block returns normally. If the block throws,
                // the error is logged and the interval stops repeating.
                enqueue();
            } catch (Throwable e) {
                Log.e("Throw in PerformOnInterval", e);
            }
            running = null;
        }

        public PerformOnInterval enqueue() {
            if(cancelled == false) {
                // Scheduled on the uptime clock. For example, 1.5 seconds becomes uptime now plus
                // 1500 ms, and fractions of a millisecond are dropped.
                long when = SystemClock.uptimeMillis() + (long) (seconds * 1000f);
                QUEUE.postAtTime(this, token, when);
            }
            return this;
        }

        /**
         * Does not remove a post already queued; run sees the flag and skips it.
         */
        public void cancel() {
            cancelled = true;
        }
    }

    default Runnable performOnInterval(float seconds, Completion<Runnable> block) {
        // The controller is the token, and the returned handle is what cancelInterval expects. The
        // block also receives that handle, so it can cancel itself.
        return new PerformOnInterval(block, seconds, this).enqueue();
    }

    default void cancelInterval(Runnable work) {
        // Removes the pending post and also sets the flag, so an interval that is running right
        // now does not post again.
        QUEUE.removeCallbacks(work);
        if(work instanceof PerformOnInterval) {
            ((PerformOnInterval)work).cancel();
        }
    }

    default void cancelIntervals() {
        // Removes every callback posted with this controller as token, which covers all intervals
        // it started but the one whose callback is running; that one is cancelled so it does not
        // post again.
        QUEUE.removeCallbacksAndMessages(this);
        // The running interval is cancelled only if this controller started it.
        if(PerformOnInterval.running != null && PerformOnInterval.running.token == this) {
            PerformOnInterval.running.cancel();
        }
    }

    /**
     * Opens the URL in an activity that can view it. If no activity resolves the intent, nothing
     * happens.
     */
    default void openURL(String url) {
        final Uri uri = Uri.parse(url);
        final Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        if (intent.resolveActivity(getContext().getPackageManager()) != null) {
            getContext().startActivity(intent);
        }
    }

}
