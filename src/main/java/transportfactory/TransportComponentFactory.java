/*
 * A Firebase ComponentFactory whose create passes the ComponentContainer straight to
 * TransportRegistrar.b and returns that result as the component.
 */
package transportfactory;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.datatransport.TransportRegistrar;

public final class TransportComponentFactory implements ComponentFactory {
    @Override
    public final Object create(ComponentContainer componentContainer) {
        return TransportRegistrar.b(componentContainer);
    }
}
