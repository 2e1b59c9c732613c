/*
 * Gives access to the callable descriptor that an implementing object wraps.
 */
package reflect.mapping;

import descriptors2.CallableDescriptor;

public interface DescriptorHolder {
    CallableDescriptor getDescriptor();
}
