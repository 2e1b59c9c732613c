/*
 * Base activity that wraps its context with the configured locale and sends fragment-targeted
 * launches and their results through a FragmentHelper. It builds its content from an
 * onCreateView/onViewCreated pair only when a subclass declares onCreateView, and it offers a
 * two-argument options-menu hook. While resumed and enabled, it hides the soft keyboard whenever
 * focus moves to anything but a text field. The helper state is restored at the start of onCreate
 * and saved after the superclass saves its own state. It also logs each lifecycle step of the
 * fragments in its support fragment manager.
 */
package com.obleza.norsarix.support;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.PropertyChangeRegistry;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.obleza.support.BaseActivity;
import com.obleza.support.LocaleHelper;
import com.obleza.view.animation.WindowInsetAnimator;

import java.lang.reflect.Method;

import trikita.log.Log;

public abstract class NorsarixActivity extends BaseActivity implements JObservable, JController {
    /**
     * Exposes the launching intent's extras, so the activity reads its inputs the way a fragment
     * reads arguments.
     */
    public Bundle getArguments() {
        return getIntent().getExtras();
    }






    /**
     * The listener field is non-null only while it is registered on the decor view.
     */
    private boolean autoHideKeyboard = true;
    private ViewTreeObserver.OnGlobalFocusChangeListener autoHideKeyboardListener = null;

    private final PropertyChangeRegistry registry = new PropertyChangeRegistry();

    /**
     * Created in the constructor with the support fragment manager, so it exists before onCreate
     * runs.
     */
    protected final FragmentHelper mFragmentHelper;

    public NorsarixActivity() {
        mFragmentHelper = new FragmentHelper(getSupportFragmentManager());
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // The base context is wrapped before it reaches the superclass, so resources resolve with
        // the configured locale.
        Context configContext = LocaleHelper.configuredContext(newBase);
        super.attachBaseContext(configContext);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, so the helper's pending map exists before any launch or
        // result. The callbacks are registered non-recursively, so child fragments are not logged.
        mFragmentHelper.restoreInstanceState(savedInstanceState);
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentLifecycleLogger(), false);
        super.onCreate(savedInstanceState);
        setAnimateInsetChanges(true);
        // Content is built only when a subclass declares onCreateView with exactly these parameter
        // types, and onViewCreated then receives that same view.
        if(overrides("onCreateView", LayoutInflater.class, ViewGroup.class, Bundle.class)) {
            View content = onCreateView(getLayoutInflater(), null, savedInstanceState);
            setContentView(content);
            onViewCreated(content, savedInstanceState);
        }
    }

    protected void onViewCreated(View content, Bundle savedInstanceState) { }

    protected View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) { return null; }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mFragmentHelper.onSaveInstanceState(outState);
    }



    /**
     * Searches only classes below NorsarixActivity, so the base no-op does not count. The
     * parameter types must match exactly.
     */
    protected boolean overrides(String name, Class<?>... parameterTypes) {
        Class clazz = this.getClass();
        // Walks from the runtime class up to, but not including, NorsarixActivity.
        // getDeclaredMethod throws instead of returning null when the method is absent, so each
        // level is checked in turn.
        while (clazz != NorsarixActivity.class) {
            try {
                Method method = clazz.getDeclaredMethod(name, parameterTypes);
                if(method != null) return true;
            } catch (NoSuchMethodException e) {
                //do nothing, not overriden
            }
            clazz = clazz.getSuperclass();
        }
        return false;
    }



    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // When a subclass declares onCreateOptionsMenu(Menu) and calls super into here, the walk
        // finds it and returns the platform result without calling the two-argument hook.
        // Otherwise the hook runs, and true makes the menu show.
        Class clazz = this.getClass();
        while (clazz != NorsarixActivity.class) {
            try {
                Method method = clazz.getDeclaredMethod(	"onCreateOptionsMenu", Menu.class);
                if(method != null) return super.onCreateOptionsMenu(menu);
            } catch (NoSuchMethodException e) {
                //do nothing, not overriden
            }
            clazz = clazz.getSuperclass();
        }

        onCreateOptionsMenu(menu, getMenuInflater());
        return true;
    }


    protected void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    }



    /**
     * The new setting takes effect at once and is applied again on each onResume.
     */
    protected void setAutoHideKeyboard(boolean hideKeyboard) {
        autoHideKeyboard = hideKeyboard;
        updateAutoHide();
    }

    @Override
    protected void onResume() {
        super.onResume();
        updateAutoHide();
    }

    @Override protected void onPause() {
        super.onPause();
        removeAutoHideListener();
    }

    protected void hideKeyboard() {
        // Uses the decor view's window token, so it works whichever view has focus.
        InputMethodManager inputMethod = (InputMethodManager)getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if(inputMethod != null) {
            inputMethod.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    private void updateAutoHide() {
        if(autoHideKeyboard) {
            addAutoHideListener();
        } else {
            removeAutoHideListener();
        }
    }

    private void addAutoHideListener() {
        // This guard keeps repeated onResume calls from registering a second listener.
        if(autoHideKeyboardListener != null) {
            return;
        }
        // When focus moves to an EditText the keyboard stays; focus moving anywhere else hides it.
        autoHideKeyboardListener = (oldFocus, newFocus) -> {
            if(newFocus instanceof EditText) {
                return;
            }
            hideKeyboard();
        };
        getWindow().getDecorView().getViewTreeObserver().addOnGlobalFocusChangeListener(autoHideKeyboardListener);
    }

    private void removeAutoHideListener() {
        if(autoHideKeyboardListener == null) {
            return;
        }
        getWindow().getDecorView().getViewTreeObserver().removeOnGlobalFocusChangeListener(autoHideKeyboardListener);
        autoHideKeyboardListener = null;
    }

    /**
     * onCreate calls this with true. It changes nothing on versions up to KITKAT_WATCH, or when
     * there is no window or decor view.
     */
    protected void setAnimateInsetChanges(boolean animated) {
        if(getWindow() == null
                || getWindow().getDecorView() == null)
            return;

        if(Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT_WATCH) {
            if (animated) {
                getWindow().getDecorView().setOnApplyWindowInsetsListener(new WindowInsetAnimator());
            } else {
                getWindow().getDecorView().setOnApplyWindowInsetsListener(null);
            }
        }
    }

    @Override
    public void dismiss() {
        finish();
    }

    @Override public void onFatalError() { }

    @Override protected void onDestroy() {
        cancelIntervals();
        super.onDestroy();
    }

    /**
     * The value is ignored; only the id is passed on to notifyChanged.
     */
    public void modified(String id, Object value) {
        notifyChanged(id);
    }

    public PropertyChangeRegistry getRegistry() {
        return registry;
    }



    /**
     * The helper is tried first with the requesting fragment, so the result can be routed back to
     * it; when it declines, the platform launch runs.
     */
    @Override
    public void startActivityFromFragment(Fragment fragment, Intent intent, int requestCode, Bundle bundle)
    {
        if(!mFragmentHelper.startFragmentForResult(fragment, intent, requestCode, bundle)) {
            super.startActivityFromFragment(fragment, intent, requestCode, bundle);
        }
    }

    @Override
    public void startActivityForResult(@SuppressLint("UnknownNullness") Intent intent, int requestCode, @Nullable Bundle options)
    {
        // No requesting fragment is passed, so the helper does not encode the request code or
        // record a pending entry.
        if(!mFragmentHelper.startFragmentForResult(null, intent, requestCode, options)) {
            super.startActivityForResult(intent, requestCode, options);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data)
    {
        // Codes the helper encoded stop here; all other codes go to the superclass.
        if(mFragmentHelper.onActivityResult(requestCode, resultCode, data)) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Each log line names the fragment class and the component name of the activity it is attached
     * to.
     */
    private static class FragmentLifecycleLogger extends FragmentManager.FragmentLifecycleCallbacks {
        private String describe(FragmentManager fm, Fragment f) {
            return f.getClass().getName() + " in "+ f.getActivity().getComponentName();
        }

        @Override
        public void onFragmentAttached(@NonNull FragmentManager fm, @NonNull Fragment f, @NonNull Context context) {
            Log.d("Fragment attached: ", describe(fm, f));
        }


        @Override
        public void onFragmentCreated(@NonNull FragmentManager fm, @NonNull Fragment f, @Nullable Bundle savedInstanceState) {
            Log.d("Fragment created: ", describe(fm, f), "(",  savedInstanceState, ")");
        }


        @Override
        public void onFragmentViewCreated(@NonNull FragmentManager fm, @NonNull Fragment f, @NonNull View v, @Nullable Bundle savedInstanceState) {
            Log.d("Fragment view created: ", describe(fm, f));
        }

        @Override
        public void onFragmentStarted(@NonNull FragmentManager fm, @NonNull Fragment f) {
            Log.d("Fragment started: ", describe(fm, f));
        }

        @Override
        public void onFragmentResumed(@NonNull FragmentManager fm, @NonNull Fragment f) {
            Log.d("Fragment resumed: ", describe(fm, f));
        }

        @Override
        public void onFragmentPaused(@NonNull FragmentManager fm, @NonNull Fragment f) {
            Log.d("Fragment paused: ", describe(fm, f));
        }

        @Override
        public void onFragmentStopped(@NonNull FragmentManager fm, @NonNull Fragment f) {
            Log.d("Fragment stopped: ", describe(fm, f));
        }

        @Override
        public void onFragmentViewDestroyed(@NonNull FragmentManager fm, @NonNull Fragment f) {
            Log.d("Fragment view destroyed: ", describe(fm, f));
        }

        @Override
        public void onFragmentDestroyed(@NonNull FragmentManager fm, @NonNull Fragment f) {
            Log.d("Fragment destroyed: ", describe(fm, f));
        }

        @Override
        public void onFragmentDetached(@NonNull FragmentManager fm, @NonNull Fragment f) {
            Log.d("Fragment detatched: ", describe(fm, f));
        }
    }
}
