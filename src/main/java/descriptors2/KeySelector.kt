/*
 * Key functions over descriptors: one reads the qualified name of a package fragment, and another
 * maps every class id to zero.
 */
package descriptors2

import up.ClassId
import up.FqName
import yo.PackageFragmentDescriptor

typealias KeySelector = (Descriptor) -> FqName

/**
 * Throws a ClassCastException for any descriptor that is not a PackageFragmentDescriptor.
 */
val FQ_NAME_SELECTOR: KeySelector = { descriptor ->
    (descriptor as PackageFragmentDescriptor).fqName
}

val CLASS_ID_TO_ZERO: (ClassId) -> Int = { 0 }
