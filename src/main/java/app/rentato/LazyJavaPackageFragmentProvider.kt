/*
 * Provides Java package fragments on demand, caching one per package key in a concurrent memoized
 * function backed by the storage manager. Both collection and member lookup go through
 * getPackageFragment, which builds a SimpleJavaPackage for the name and asks the cache for it.
 */
package app.rentato

import app.dispatch.TaskDispatcher
import app.coroutines.util.ImmediateLazy
import java.util.concurrent.ConcurrentHashMap

class LazyJavaPackageFragmentProvider(
    components: LazyJavaContext
) : JavaPackageFragmentProvider {
    val components: TaskDispatcher =
        TaskDispatcher(components, NoTypeParameterResolver, ImmediateLazy(null as Int?))
    /**
     * The map is created with initial capacity 3, load factor 1.0 and concurrency level 2.
     */
    private val packageFragments =
        ConcurrentMemoizedFunction(
            components.storageManager,
            0,
            ConcurrentHashMap<Any, Any>(3, 1.0f, 2),
            KeyComputation()
        )

    override fun doesPackageExist(fqName: FqName): Boolean {
        return false
    }

    override fun collectPackageFragments(fqName: FqName, list: ArrayList<PackageFragmentDescriptor>) {
        list.add(getPackageFragment(fqName))
    }

    fun getPackageFragment(fqName: FqName): LazyJavaPackageFragment {
        val javaPackage = SimpleJavaPackage(fqName)
        // The FragmentCallback inside the key carries this provider and the package.
        val fragment = packageFragments.invoke(
            PackageFragmentKey(
                fqName,
                FragmentCallback(1, this, javaPackage)
            )
        )
        // A null fragment is reported with code 3 and then turned into a NullPointerException.
        if (fragment == null) {
            ConcurrentMemoizedFunction.reportNull(3)
            throw NullPointerException()
        }
        return fragment as LazyJavaPackageFragment
    }

    override fun getPackageMembers(
        fqName: FqName,
        function: (Name) -> Boolean
    ): Collection<DeclarationDescriptor> {
        // If members() gives null, the cast yields null and an empty list is returned.
        return getPackageFragment(fqName).members() as List<DeclarationDescriptor>? ?: emptyList()
    }

    override fun toString(): String {
        return "LazyJavaPackageFragmentProvider of module ${components.components.module}"
    }
}
