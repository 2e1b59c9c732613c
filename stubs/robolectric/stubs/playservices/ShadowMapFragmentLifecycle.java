package stubs.playservices;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.google.android.gms.dynamic.DeferredLifecycleHelper;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.LifecycleDelegate;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.dynamic.OnDelegateCreatedListener;
import com.google.android.gms.maps.internal.IMapFragmentDelegate;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;

/**
 * Stand-in for the Play services host that SupportMapFragment loads its map fragment from: the
 * fragment's lifecycle reaches a host-side delegate that shows an empty frame (no tiles are drawn
 * here); the map itself comes from {@link ShadowSupportMapFragment}.
 */
@Implements(className = "com.google.android.gms.maps.SupportMapFragment$zzb")
public class ShadowMapFragmentLifecycle {
    @RealObject
    private DeferredLifecycleHelper<LifecycleDelegate> real;

    @Implementation
    @SuppressWarnings("unchecked")
    protected void createDelegate(OnDelegateCreatedListener<LifecycleDelegate> listener) throws Exception {
        Fragment fragment = null;
        for (Field field : real.getClass().getDeclaredFields()) {
            if (Fragment.class.isAssignableFrom(field.getType())) {
                field.setAccessible(true);
                fragment = (Fragment) field.get(real);
            }
        }
        // As the host does, the delegate comes once the fragment has its activity.
        if (fragment == null || fragment.getActivity() == null || real.getDelegate() != null) return;
        // Instead of the remote map fragment Play services would load, a proxy answers:
        // onCreateView gives an empty FrameLayout, isReady is true, and any other call does
        // nothing and returns null, so no tiles appear.
        IMapFragmentDelegate host = (IMapFragmentDelegate) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{IMapFragmentDelegate.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "onCreateView":
                            LayoutInflater inflater = (LayoutInflater) ObjectWrapper.unwrap((IObjectWrapper) args[0]);
                            return ObjectWrapper.wrap(new FrameLayout(inflater.getContext()));
                        case "isReady":
                            return true;
                        case "hashCode":
                            return System.identityHashCode(proxy);
                        case "equals":
                            return proxy == args[0];
                        default:
                            return null;
                    }
                });
        Class<?> delegateClass = Class.forName("com.google.android.gms.maps.SupportMapFragment$zza");
        listener.onDelegateCreated((LifecycleDelegate) ReflectionHelpers.callConstructor(delegateClass,
                ReflectionHelpers.ClassParameter.from(Fragment.class, fragment),
                ReflectionHelpers.ClassParameter.from(IMapFragmentDelegate.class, host)));
    }
}
