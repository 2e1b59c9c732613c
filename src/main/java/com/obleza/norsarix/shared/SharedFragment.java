/*
 * Fragment base that ties its lifecycle to a native peer: nativeCreate runs before super.onCreate,
 * nativeDidLoad runs after the first onViewCreated only, and nativeDestroy runs after
 * super.onDestroy. modified sets a member field by name, and onPropertyChanged both registers a
 * callback and runs it once.
 */
package com.obleza.norsarix.shared;

import android.os.Bundle;
import android.util.Property;
import android.view.View;

import androidx.databinding.BaseObservable;
import androidx.databinding.Observable;

import com.obleza.norsarix.support.NorsarixFragment;
import com.obleza.norsarix.support.JController;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;

public abstract class SharedFragment extends NorsarixFragment implements JController
{
    // Pointer to the native peer, managed by native code
    private long __jniImpl;
    /**
     * Held by the instance, so a view created again does not repeat nativeDidLoad.
     */
    private boolean didLoadInvoked = false;

    public void onCreate(Bundle savedInstanceState)
    {
        nativeCreate();
        super.onCreate(savedInstanceState);
    }

    public void onViewCreated (View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        if(!didLoadInvoked) {
            didLoadInvoked = true;
            nativeDidLoad();
        }
    }

    @Override
    public void onStart()
    {
        super.onStart();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        nativeDestroy();
    }

    @Override
    public void modified(String name, Object value) {
        Class current = getClass();
        Property property = null;

        // getDeclaredField sees only one class's own fields, so the search climbs superclasses
        // until the name is found.
        while(null != current) {
            try {
                Field field = current.getDeclaredField(name);
                property = Property.of(current, field.getType(), name);
                break;
            } catch (NoSuchFieldException e) {
                current = current.getSuperclass();
            }
        }

        if(null == property) {
            // A name that matches no field is reported as a change instead.
            notifyChanged(name);
            return;
        }

        // For observable fields, the set method is found by the type of the class's own mValue
        // field and called on the held instance; a plain field is written directly.
        if(BaseObservable.class.isAssignableFrom(property.getType())) {
            try {
                BaseObservable o = (BaseObservable) property.get(this);
                Field mValue = property.getType().getDeclaredField("mValue");
                property.getType().getMethod("set", mValue.getType()).invoke(o, value);
            } catch (NoSuchFieldException e) {
                throw new RuntimeException(e);
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            } catch (NoSuchMethodException e) {
                throw new RuntimeException(e);
            } catch (InvocationTargetException e) {
                throw new RuntimeException(e);
            }
        }
        else {
            property.set(this, value);
        }
    }

    protected void onPropertyChanged(Observable observable, Observable.OnPropertyChangedCallback callback) {
        observable.addOnPropertyChangedCallback(callback);
        // The first call runs at once with property id 0, so the callback applies the current
        // state.
        callback.onPropertyChanged(observable, 0);
    }

    protected abstract void nativeCreate();
    private native void nativeDidLoad();
    private native void nativeDestroy();
}
