/*
 * Answers package queries over a fixed list of descriptors, treating each one as a package
 * fragment and matching it by exact qualified name.
 */
package descriptors2

import up.FqName
import yo.PackageFragmentDescriptor

class PackageFragments(
    val fragments: ArrayList<Descriptor>
) : PackageFragmentProvider {

    /**
     * Returns true for an empty list. Any element that is not a PackageFragmentDescriptor throws
     * on the cast.
     */
    override fun doesNotContain(fqName: FqName): Boolean {
        for (fragment in fragments) {
            if ((fragment as PackageFragmentDescriptor).fqName == fqName) return false
        }
        return true
    }

    override fun addFragmentsTo(fqName: FqName, list: ArrayList<Descriptor>) {
        for (fragment in fragments) {
            if ((fragment as PackageFragmentDescriptor).fqName == fqName) list += fragment
        }
    }

    /**
     * The result repeats the queried name once per matching fragment, so two fragments under a.b
     * yield [a.b, a.b].
     */
    override fun collectMatching(fqName: FqName, keySelector: (Descriptor) -> Descriptor): Collection<FqName> {
        return fragments.asSequence().map(FQ_NAME_SELECTOR).filter { it == fqName }.toList()
    }
}
