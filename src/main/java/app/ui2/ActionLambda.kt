/*
 * Packs several unrelated callbacks into one (Any?) -> Any? object. invoke casts target and the
 * argument to the types that the chosen branch expects. Depending on the branch, the result is
 * null, a Boolean, whatever the last called member returns, Unit, or the classifier that was
 * found. No state is kept between calls beyond the two constructor values.
 */
package app.ui2

import androidx.compose.ui.platform.UriHandler
import java.io.ByteArrayInputStream
import java.lang.reflect.Method
import java.util.Arrays

/**
 * Single callback whose behaviour is selected by [kind]; [target] is the captured value.
 */
class ActionLambda(val target: Any?, val kind: Int) : (Any?) -> Any? {
    /**
     * A kind paired with the wrong target or input fails with ClassCastException at its first
     * cast, and every kind outside 0 to 5 falls through to the URL branch.
     */
    override operator fun invoke(input: Any?): Any? = when (kind) {
        0 -> {
            // A valid index only reads the element and the branch returns null; an out-of-range
            // index throws IndexOutOfBoundsException.
            val index = (input as Number).toInt()
            (target as ArrayList<*>)[index]
            null
        }
        1 -> {
            val reflectClass = target as bp.r_2
            val method = input as Method
            var include = false
            // Yields true for every non-synthetic method except, on an enum, a no-arg values or a
            // valueOf taking one String; for example, valueOf(String) on an enum gives false,
            // while valueOf(Int) gives true.
            if (!method.isSynthetic) {
                if (reflectClass.a.isEnum) {
                    // enum classes hide their generated values() and valueOf(String)
                    val isValuesOrValueOf = when (method.name) {
                        "values" -> method.parameterTypes.isEmpty()
                        "valueOf" -> Arrays.equals(method.parameterTypes, arrayOf<Class<*>>(String::class.java))
                        else -> false
                    }
                    if (!isValuesOrValueOf) {
                        include = true
                    }
                } else {
                    include = true
                }
            }
            include
        }
        2 -> {
            val name = target as up.e_2
            val scope = input as eq.p_2
            scope.a(name, dp.c_2.WHEN_GET_SUPER_MEMBERS)
        }
        3 -> {
            val impl = target as jq.n_2
            val name = input as up.e_2
            val bytesByName = impl.b
            val parser = pp.o0_2.L
            val scope = impl.i
            var protos: List<*> = emptyList<Any>()
            // With no bytes stored under name, protos stays empty, and an empty descriptor list is
            // still passed to scope.k and uq.l_2.d.
            val bytes = bytesByName[name] as ByteArray?
            if (bytes != null) {
                val stream = ByteArrayInputStream(bytes)
                protos = generateSequence(jq.m(parser, stream, scope)).toList()
            }
            val descriptors = ArrayList<Any?>(protos.size)
            for (proto in protos) {
                val memberDeserializer = scope.b.i
                descriptors.add(memberDeserializer.f(proto as pp.o0_2))
            }
            scope.k(descriptors, name)
            uq.l_2.d(descriptors)
        }
        4 -> {
            val typeConstructor = target as lq.f_2
            val supertypes = input as lq.e_2
            val loopChecker = typeConstructor.c()
            var superTypes: Collection<*> = supertypes.a
            // null check on the loop checker
            loopChecker.javaClass
            // An empty supertype collection falls back to the single value from b(), or stays
            // empty when that is null; it is copied into a List only if it isn't one already.
            if (superTypes.isEmpty()) {
                val defaultType = typeConstructor.b()
                val defaults = if (defaultType != null) listOf(defaultType) else null
                superTypes = defaults ?: emptyList<Any>()
            }
            val list = superTypes as? List<*>
            supertypes.b = typeConstructor.j(list ?: superTypes.toList())
            Unit
        }
        5 -> {
            val name = input as up.e_2
            val module = (target as so.h_2).l()
            val packageName = so.m.l
            val scope = (module.L(packageName) as yo.w_2).o
            // A null scope calls so.h_2.a(11) and then throws NullPointerException; a missing
            // classifier, or one that isn't a vo.e_2, raises AssertionError naming name.
            if (scope == null) {
                so.h_2.a(11)
                throw NullPointerException()
            }
            val classifier = scope.g(name, dp.c_2.FROM_BUILTINS)
                ?: throw AssertionError("Built-in class " + packageName.a(name) + " is not found")
            if (classifier !is vo.e_2) {
                throw AssertionError("Must be a class descriptor $name, but was $classifier")
            }
            classifier
        }
        else -> {
            // Input must be a String; it reaches openUri unchanged and the branch returns Unit.
            val url = input as String
            (target as UriHandler).openUri(url)
            Unit
        }
    }
}
