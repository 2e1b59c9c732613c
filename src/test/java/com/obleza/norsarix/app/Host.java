package com.obleza.norsarix.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;

import androidx.core.content.FileProvider;
import androidx.startup.AppInitializer;
import androidx.work.impl.WorkManagerImpl;

import com.bumptech.glide.Glide;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/**
 * Test helper: plays the part of the device's activity manager under Robolectric. It creates the
 * manifest's content providers as the app's process starts, launches the app as the launcher does,
 * runs the main looper (and waits for background work), starts the activities the app starts,
 * finishes those it finishes, and keeps intents meant for other apps.
 */
public final class Host {
    /** The application whose process has started: each test runs in a new one. */
    private static Application started;
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /** Intents the app sent to other apps (browser, mail, store). */
    public final List<Intent> external = new ArrayList<>();

    private Host() {
        if (started != app) startProcess();
    }

    /**
     * Creates the content providers the manifest declares, as Android does when the app's process
     * starts (androidx.startup's InitializationProvider starts WorkManager). The JVM keeps the
     * libraries' state of an earlier test (an earlier process): androidx.startup's and WorkManager's
     * instances go (WorkManager's database closed), Glide's (its caches and worker threads), and
     * FileProvider's paths of the earlier files dir.
     */
    private void startProcess() {
        started = app;
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
        ReflectionHelpers.setStaticField(AppInitializer.class, "sInstance", null);
        if (WorkManagerImpl.getInstance() != null) WorkManagerImpl.getInstance().getWorkDatabase().close();
        WorkManagerImpl.setDelegate(null);
        ReflectionHelpers.setStaticField(WorkManagerImpl.class, "sDefaultInstance", null);
        Glide.tearDown();
        try {
            for (ProviderInfo provider : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
                Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class)).create(provider);
            }
        } catch (PackageManager.NameNotFoundException | ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Starts the app from its launcher entry and lets it go on until it settles. */
    public static Host start() {
        Host host = new Host();
        Intent launch = host.app.getPackageManager().getLaunchIntentForPackage(host.app.getPackageName());
        host.launch(launch);
        host.settle();
        return host;
    }

    /** Starts the app with this intent (a link the user opened) and lets it go on until it settles. */
    public static Host start(Intent intent) {
        Host host = new Host();
        host.launch(resolve(host.app, intent));
        host.settle();
        return host;
    }

    /** Opens this intent in the running app (a link the user tapped) and settles. */
    public Host open(Intent intent) {
        Activity top = current();
        if (top != null && !top.isFinishing()) stack.get(stack.size() - 1).pause().stop();
        launch(resolve(app, intent));
        return settle();
    }

    /** The dialog shown last, if it is still showing. */
    public static Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    /** The text of a dialog's view, e.g. android.R.id.message or androidx.appcompat.R.id.alertTitle. */
    public static String text(Dialog dialog, int id) {
        TextView v = dialog.findViewById(id);
        return v == null ? null : v.getText().toString();
    }

    public Activity current() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /** The simple class name of the screen on top. */
    public String screen() {
        Activity a = current();
        return a == null ? "(none)" : a.getClass().getSimpleName();
    }

    /** Lets the app go on: the main looper runs, time passes in 50 ms steps (and background threads work), until nothing changes for a second. */
    public Host settle() {
        int quiet = 0;
        for (int i = 0; i < 2000 && quiet < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (dispatch() || !backgroundIdle()) {
                quiet = 0;
            } else {
                quiet++;
            }
            sleep();
        }
        return this;
    }

    /** The user leaves the app for the home screen: its screen on top stops. */
    public Host home() {
        stack.get(stack.size() - 1).pause().stop();
        return settle();
    }

    /** Lets this much time pass (the app's timers run), then settles. */
    public Host advance(Duration time) {
        for (long t = 0; t < time.toMillis(); t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            dispatch();
        }
        return settle();
    }

    /** Clicks the view and settles. */
    public Host click(int id) {
        View v = current().findViewById(id);
        if (!v.performClick()) throw new AssertionError("nothing handled the click on " + v);
        return settle();
    }

    /** Clicks the view that shows this text (a button without an id, or the view around it that takes the tap) and settles. */
    public Host clickText(String text) {
        View v = find(current().getWindow().getDecorView(), text);
        while (v != null && !v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        if (v == null || !v.performClick()) throw new AssertionError("no clickable \"" + text + "\" on " + screen());
        return settle();
    }

    /** The first view under the root (itself included) that shows this text; null when none does. */
    static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The first view under the root (itself included) of this type; null when none is. */
    @SuppressWarnings("unchecked")
    static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) return (T) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Draws the screen on top into target/screenshots/NAME.png. */
    public File screenshot(String name) throws IOException {
        View root = current().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screenshots", name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private void launch(Intent intent) {
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            stack.add(Robolectric.buildActivity(type, intent).setup());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Starts what the app started and finishes what it finished; true when the screens changed. */
    private boolean dispatch() {
        boolean changed = false;
        Intent next;
        while ((next = shadowOf(app).getNextStartedActivity()) != null) {
            Intent intent = resolve(app, next);
            if (intent.getComponent() == null || !app.getPackageName().equals(intent.getComponent().getPackageName())) {
                external.add(next);
                continue;
            }
            if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
                for (ActivityController<? extends Activity> c : stack) {
                    if (!c.get().isFinishing()) c.get().finish();
                }
            }
            reap();
            if (!stack.isEmpty() && !current().isFinishing()) stack.get(stack.size() - 1).pause().stop();
            launch(intent);
            changed = true;
        }
        if (reap()) {
            changed = true;
            if (!stack.isEmpty()) stack.get(stack.size() - 1).restart().resume().postResume();
        }
        return changed;
    }

    /** Destroys the finished activities; true when there were any. */
    private boolean reap() {
        boolean any = false;
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> c = stack.get(i);
            if (c.get().isFinishing()) {
                boolean top = i == stack.size() - 1;
                if (top) c.pause().stop();
                c.destroy();
                stack.remove(i);
                any = true;
            }
        }
        return any;
    }

    private static Intent resolve(Application app, Intent intent) {
        if (intent.getComponent() != null) return intent;
        ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
        if (info == null || info.activityInfo == null) return intent;
        return new Intent(intent).setComponent(new ComponentName(info.activityInfo.packageName, info.activityInfo.name));
    }

    /** No AsyncTask work queued or running, no Glide worker running (a worker just started counts as running). */
    private static boolean backgroundIdle() {
        ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        if (pool.getActiveCount() > 0 || !pool.getQueue().isEmpty()) return false;
        ThreadGroup root = Thread.currentThread().getThreadGroup();
        while (root.getParent() != null) root = root.getParent();
        Thread[] threads = new Thread[root.activeCount() + 16];
        for (int i = root.enumerate(threads); i-- > 0; ) {
            Thread t = threads[i];
            Thread.State state = t.getState();
            if ((t.getName().startsWith("AsyncTask #") || t.getName().startsWith("glide-")) && (state == Thread.State.RUNNABLE || state == Thread.State.BLOCKED)) {
                return false;
            }
        }
        return true;
    }

    private static void sleep() {
        try {
            Thread.sleep(5);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
