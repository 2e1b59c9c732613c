/*
 * A property reference whose get casts its bound receiver to e3_2 and returns that object's value.
 */
package app.items

import n1.e3_2

class StateValueReference(
    receiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int,
) : kotlin.jvm.internal.z_2(
    receiver,
    owner,
    name,
    signature,
    flags,
) {

    override fun get(): Any? {
        return (receiver as e3_2).value
    }
}
