/*
 * Exposes a reference to the outerClassId property of ClassId so it can be used as a function
 * value.
 */
package descriptors2

import up.ClassId

val outerClassIdProperty = ClassId::outerClassId
