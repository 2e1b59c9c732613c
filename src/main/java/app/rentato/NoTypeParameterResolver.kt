package app.rentato

import descriptors.TypeParameterDescriptor

/**
 * A resolver that resolves nothing: every Java type parameter maps to null.
 */
object NoTypeParameterResolver : TypeParameterResolver {
    override fun resolveTypeParameter(javaTypeParameter: JavaTypeParameter): TypeParameterDescriptor? =
        null
}
