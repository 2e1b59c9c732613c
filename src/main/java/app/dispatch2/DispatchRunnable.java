/*
 * Wraps a kind code, a target and an argument so that one Runnable class can carry many unrelated
 * deferred actions. run() switches on kind, casts target and argument to the types that branch
 * expects, and makes one call or a short sequence of calls. The three fields are fixed at
 * construction and read once per run, so a kind that does not match its target and argument types
 * surfaces as a ClassCastException only when run executes. Branches cover job scheduling, rollout
 * updates, continuation resumption, compressed envelope sending over HTTP, frame-metrics listener
 * registration, device storage measurement, native trace setup, screen masking and a font
 * callback.
 */
package app.dispatch2;

import app.actions.MultiCaseMapper;

import android.app.Activity;
import android.app.job.JobParameters;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.StatFs;
import android.util.LongSparseArray;
import android.view.View;
import android.view.Window;

import androidx.core.app.FrameMetricsAggregator;

import app.compose.lambdas.AndroidCompat;

import app.continuation.CancellableContinuation;

import app.coroutine.TaggedDelegate;

import app.coroutines.util.Lazy;

import app.coroutines2.SparseArrayDispatcher;

import app.dispatchers.Dispatcher;

import app.fonts.LocationType;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.firebase.remoteconfig.internal.rollouts.RolloutsStateSubscriptionsHandler;
import com.google.firebase.remoteconfig.interop.rollouts.RolloutsState;
import com.google.firebase.remoteconfig.interop.rollouts.RolloutsStateSubscriber;

import io.sentry.SentryLevel;
import io.sentry.SentryOptions;
import io.sentry.SpotlightIntegration;
import io.sentry.android.core.AnrIntegration;
import io.sentry.android.core.SentryAndroidOptions;
import io.sentry.android.core.internal.util.m;
import io.sentry.android.core.internal.util.o_2;
import io.sentry.android.core.k0_2;
import io.sentry.i1_2;
import io.sentry.l4_2;
import io.sentry.m7_2;
import io.sentry.ndk.NativeScope;
import io.sentry.protocol.Device;
import io.sentry.protocol.x_2;
import io.sentry.util.j_2;

import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.zip.GZIPOutputStream;

/**
 * Runs one of several deferred actions, selected by {@code kind}, on a target with an argument.
 */
public final class DispatchRunnable implements Runnable {
    /**
     * Selects the branch in run; values 0 to 12 each have their own case, and every other value,
     * negative ones included, reaches the default branch.
     */
    public final int kind;
    /**
     * Receiver of the action; the type it must have depends on kind and is checked only by the
     * cast inside run.
     */
    public final Object target;
    public final Object argument;

    /**
     * Stores the three parts without checking them, so a mismatched kind fails later in run rather
     * than here.
     */
    public DispatchRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object argument = this.argument;
        Object target = this.target;
        switch (kind) {
            case 0:
                // Kind 0 hands the view model and its long-keyed sparse array to
                // SparseArrayDispatcher.
                SparseArrayDispatcher.dispatch((ProjectListViewModel) target, (LongSparseArray) argument);
                return;
            case 1:
                // Kinds 1 and 2 forward target and argument unchanged to the static helpers a and
                // c on their classes.
                JobInfoSchedulerService.a((JobInfoSchedulerService) target, (JobParameters) argument);
                return;
            case 2:
                RolloutsStateSubscriptionsHandler.c((RolloutsStateSubscriber) target, (RolloutsState) argument);
                return;
            case 3:
                ((CancellableContinuation) target).resumeOn((Dispatcher) argument);
                return;
            case 4:
                {
                    l4_2 options = (l4_2) target;
                    ((i1_2) argument).b(options.l().getShutdownTimeoutMillis());
                    return;
                }
            case 5:
                {
                    SpotlightIntegration integration = (SpotlightIntegration) target;
                    TaggedDelegate envelope = (TaggedDelegate) argument;
                    HttpURLConnection connection;
                    Exception exception;
                    // Labelled blocks steer the send: breaking out of connectBlock carries a
                    // Throwable in failure to the reporting step below, while breaking out of
                    // sendBlock skips that step and goes straight to the final
                    // SpotlightIntegration.i call on the connection.
                    sendBlock: {
                        Throwable failure;
                        connectBlock: {
                            OutputStream outputStream;
                            try {
                                SentryOptions options = integration.c;
                                // Without options no target address can be chosen, so the missing
                                // value is raised here and caught by the outer catch, which
                                // reports it and returns before any connection exists.
                                if (options == null) {
                                    throw new IllegalArgumentException("SentryOptions are required to send envelopes.");
                                }
                                // Uses the configured spotlight connection URL when one is set;
                                // otherwise j_2.a picks between two built-in stream addresses.
                                connection = SpotlightIntegration.j(options.getSpotlightConnectionUrl() != null
                                        ? integration.c.getSpotlightConnectionUrl()
                                        : j_2.a ? "http://10.0.2.2:8969/stream" : "http://localhost:8969/stream");
                                try {
                                    // A failure to open the output stream skips writing and jumps
                                    // to the failure report below, with the connection still
                                    // available.
                                    outputStream = connection.getOutputStream();
                                } catch (Throwable error) {
                                    failure = error;
                                    break connectBlock;
                                }
                            } catch (Exception error) {
                                exception = error;
                                integration.d.l(SentryLevel.ERROR,
                                        "An exception occurred while creating the connection to spotlight.", exception);
                                return;
                            }
                            // The envelope is serialized through a GZIP wrapper so the body is
                            // compressed, and try-with-resources closes the wrapper, which writes
                            // the gzip trailer before the raw stream is closed below.
                            try (OutputStream stream = new GZIPOutputStream(outputStream)) {
                                integration.c.getSerializer().e(envelope, stream);
                            } catch (Throwable error) {
                                if (outputStream != null) {
                                    try {
                                        outputStream.close();
                                    } catch (Throwable closeError) {
                                        try {
                                            error.addSuppressed(closeError);
                                        } catch (Throwable suppressError) {
                                            failure = suppressError;
                                            break connectBlock;
                                        }
                                    }
                                }
                                try {
                                    throw error;
                                } catch (Throwable rethrowError) {
                                    failure = rethrowError;
                                    break connectBlock;
                                }
                            }
                            // Closes the raw stream after the wrapper so the request body is
                            // complete before the response code is read.
                            if (outputStream != null) {
                                try {
                                    outputStream.close();
                                } catch (Throwable error) {
                                    failure = error;
                                    break connectBlock;
                                }
                            }
                            try {
                                // Reading the response code completes the request; success breaks
                                // out of sendBlock, so only the final i call on the connection
                                // remains.
                                int responseCode = connection.getResponseCode();
                                integration.d.p(SentryLevel.DEBUG, "Envelope sent to spotlight: %d", responseCode);
                                break sendBlock;
                            } catch (Exception error) {
                                exception = error;
                                integration.d.l(SentryLevel.ERROR,
                                        "An exception occurred while creating the connection to spotlight.", exception);
                                return;
                            }
                        }
                        // Reports the failure and then still reads and logs the response code; if
                        // reporting itself throws, the response is read, i is called on the
                        // connection and the error is rethrown, and an Exception rethrown this way
                        // is reported by the catch below.
                        try {
                            try {
                                integration.d.l(SentryLevel.ERROR,
                                        "An exception occurred while submitting the envelope to the Sentry server.", failure);
                            } catch (Throwable error) {
                                int responseCode = connection.getResponseCode();
                                integration.d.p(SentryLevel.DEBUG, "Envelope sent to spotlight: %d", responseCode);
                                SpotlightIntegration.i(connection);
                                throw error;
                            }
                            int responseCode = connection.getResponseCode();
                            integration.d.p(SentryLevel.DEBUG, "Envelope sent to spotlight: %d", responseCode);
                        } catch (Exception error) {
                            exception = error;
                            integration.d.l(SentryLevel.ERROR,
                                    "An exception occurred while creating the connection to spotlight.", exception);
                            return;
                        }
                    }
                    // Reached after a successful send or after the failure report; an exception
                    // from i is reported with the same message as the connection errors.
                    try {
                        SpotlightIntegration.i(connection);
                        return;
                    } catch (Exception connectionError) {
                        exception = connectionError;
                    }
                    integration.d.l(SentryLevel.ERROR, "An exception occurred while creating the connection to spotlight.", exception);
                    return;
                }
            case 6:
                {
                    app.tasks.FrameMetricsTracker tracker = (app.tasks.FrameMetricsTracker) target;
                    Activity activity = (Activity) argument;
                    ((FrameMetricsAggregator) ((io.sentry.util.g_2) tracker.frameMetricsAggregator).a()).a.l(activity);
                    return;
                }
            case 7:
                {
                    AnrIntegration integration = (AnrIntegration) target;
                    SentryAndroidOptions options = (SentryAndroidOptions) argument;
                    // Kind 7 acquires a resource from f, calls i with the options only while
                    // integration.d is false, and closes the resource on both paths, attaching a
                    // close failure to the original throwable as suppressed before rethrowing it.
                    io.sentry.util.a_2 resource = integration.f.a();
                    try {
                        if (!integration.d) {
                            integration.i(options);
                        }
                    } catch (Throwable throwable) {
                        try {
                            resource.close();
                        } catch (Throwable suppressed) {
                            throwable.addSuppressed(suppressed);
                        }
                        throw throwable;
                    }
                    resource.close();
                    return;
                }
            case 8:
                {
                    k0_2 lambda = (k0_2) target;
                    Device device = (Device) argument;
                    SentryOptions options = lambda.b;
                    Context context = lambda.a;
                    Long externalAvailable = null;
                    File externalFilesDir = context.getExternalFilesDir(null);
                    if (externalFilesDir != null) {
                        StatFs fs = new StatFs(externalFilesDir.getPath());
                        Long totalInternal;
                        try {
                            long blockSizeLong = fs.getBlockSizeLong();
                            // Size is block count times block size, e.g. 1,000,000 blocks of 4096
                            // bytes give 4,096,000,000 bytes; the multiplication is done in long,
                            // so this value does not overflow as an int would.
                            totalInternal = fs.getBlockCountLong() * blockSizeLong;
                        } catch (Throwable error) {
                            options.getLogger().l(SentryLevel.ERROR, "Error getting total internal storage amount.", error);
                            totalInternal = null;
                        }
                        device.F = totalInternal;
                        Long availableInternal;
                        try {
                            long blockSizeLong = fs.getBlockSizeLong();
                            // Available blocks count only the space usable by applications, so G
                            // can be smaller than the free space on the volume.
                            availableInternal = fs.getAvailableBlocksLong() * blockSizeLong;
                        } catch (Throwable error) {
                            options.getLogger().l(SentryLevel.ERROR, "Error getting unused internal storage amount.", error);
                            availableInternal = null;
                        }
                        device.G = availableInternal;
                    }
                    StatFs fs;
                    try {
                        File[] externalFilesDirs = context.getExternalFilesDirs(null);
                        File file;
                        // Pick the first external directory that is not the internal files directory.
                        searchBlock: {
                            if (externalFilesDirs != null) {
                                String absolutePath;
                                if (externalFilesDir != null) {
                                    absolutePath = externalFilesDir.getAbsolutePath();
                                } else {
                                    absolutePath = null;
                                }
                                int length = externalFilesDirs.length;
                                for (int i = 0; i < length; i++) {
                                    file = externalFilesDirs[i];
                                    // A directory qualifies when it is non-null and its path does
                                    // not contain the primary path; if the primary path is null or
                                    // empty, the first non-null entry qualifies. Example: with
                                    // primary /a/files, the entries /a/files and /b/files pick
                                    // /b/files.
                                    if (file != null && (absolutePath == null || absolutePath.isEmpty()
                                            || !file.getAbsolutePath().contains(absolutePath))) {
                                        break searchBlock;
                                    }
                                }
                            } else {
                                options.getLogger().p(SentryLevel.INFO, "Not possible to read getExternalFilesDirs");
                            }
                            // Reached when the array is null or no entry qualifies, leaving no
                            // secondary directory to measure.
                            file = null;
                        }
                        if (file != null) {
                            fs = new StatFs(file.getPath());
                        } else {
                            fs = null;
                        }
                    } catch (Throwable error) {
                        // Any failure while listing or opening the secondary directory is only
                        // logged at INFO, and the external sizes are not assigned.
                        options.getLogger().p(SentryLevel.INFO, "Not possible to read external files directory");
                        fs = null;
                    }
                    if (fs != null) {
                        Long totalExternal;
                        try {
                            long blockSizeLong = fs.getBlockSizeLong();
                            totalExternal = fs.getBlockCountLong() * blockSizeLong;
                        } catch (Throwable error) {
                            options.getLogger().l(SentryLevel.ERROR, "Error getting total external storage amount.", error);
                            totalExternal = null;
                        }
                        device.H = totalExternal;
                        try {
                            long blockSizeLong = fs.getBlockSizeLong();
                            externalAvailable = fs.getAvailableBlocksLong() * blockSizeLong;
                        } catch (Throwable error) {
                            options.getLogger().l(SentryLevel.ERROR, "Error getting unused external storage amount.", error);
                        }
                        device.I = externalAvailable;
                    }
                    return;
                }
            case 9:
                {
                    o_2 emitter = (o_2) target;
                    Window window = (Window) argument;
                    // Kind 9 attaches the listener only when d.add accepts the window, so a window
                    // it already holds is not registered twice.
                    if (emitter.d.add(window)) {
                        try {
                            androidx.customview.widget.a_2 aggregator = emitter.p;
                            m listener = emitter.t;
                            Handler handler = emitter.g;
                            // getClass() on the aggregator forces a null check before the listener
                            // t is attached with handler g.
                            aggregator.getClass();
                            AndroidCompat.addFrameMetricsListener(window, listener, handler);
                        } catch (Throwable error) {
                            // A registration failure is logged and not propagated, so the window
                            // stays in d without a listener.
                            emitter.f.l(SentryLevel.ERROR, "Failed to add frameMetricsAvailableListener", error);
                        }
                    }
                    return;
                }
            case 10:
                {
                    io.sentry.android.ndk.b_2 observer = (io.sentry.android.ndk.b_2) target;
                    m7_2 scope = (m7_2) argument;
                    NativeScope nativeScope = observer.b;
                    String first = scope.c.toString();
                    String second = scope.d.toString();
                    // Kind 10 passes the string forms of the scope's c and d to the native layer;
                    // nativeScope.getClass() only forces a null check, since nativeSetTrace is
                    // static.
                    nativeScope.getClass();
                    NativeScope.nativeSetTrace(first, second);
                    return;
                }
            case 11:
                {
                    io.sentry.android.replay.screenshot.e_2 screenshot = (io.sentry.android.replay.screenshot.e_2) target;
                    io.sentry.android.replay.viewhierarchy.f_2 viewHierarchy = (io.sentry.android.replay.viewhierarchy.f_2) argument;
                    AtomicBoolean released = screenshot.m_2;
                    SentryOptions options = screenshot.b;
                    Bitmap bitmap = screenshot.g;
                    // Drawing happens only while released is false and the bitmap is not recycled;
                    // otherwise the frame is skipped with a DEBUG log.
                    if (!released.get() && !bitmap.isRecycled()) {
                        ArrayList list = new ArrayList<>();
                        Canvas canvas = new Canvas(bitmap);
                        // The canvas draws straight into the shared bitmap, transformed by the
                        // matrix taken from the lazy i.
                        canvas.setMatrix((Matrix) ((Lazy) screenshot.i).getValue());
                        // The view hierarchy is walked with a MultiCaseMapper that shares the
                        // screenshot, a new empty list and the canvas.
                        viewHierarchy.a(new MultiCaseMapper(screenshot, list, canvas));
                        options.getReplayController().getClass();
                        // The bitmap is handed to s0 on a_3 only after the walk has drawn into it;
                        // j is then set to true and l to false.
                        screenshot.a_3.s0(bitmap);
                        screenshot.j.set(true);
                        screenshot.l.set(false);
                    } else {
                        options.getLogger().p(SentryLevel.DEBUG, "PixelCopyStrategy is closed, skipping masking");
                    }
                    return;
                }
            case 12:
                ((io.sentry.cache.f_2) target).d((x_2) argument, "replay.json");
                return;
            default:
                ((LocationType) target).onFontRetrieved((Typeface) argument);
                return;
        }
    }

    /**
     * Builds the kind 11 masking action directly from a screenshot and a view hierarchy, so the
     * caller supplies no kind code.
     */
    public DispatchRunnable(io.sentry.android.replay.screenshot.e_2 target, io.sentry.android.replay.viewhierarchy.f_2 argument, View view) {
        kind = 11;
        this.target = target;
        this.argument = argument;
    }
}
