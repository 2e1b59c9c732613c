/*
 * Exposes a Java annotation owner's annotations as descriptors, converting each one through a
 * memoized function that lookup and iteration share. Lookups fall back to JavaAnnotationMapper
 * when there is no direct annotation or it converts to null.
 */
package app.rentato

import app.dispatch.TaskDispatcher
import app.ui.content.ContentCallback

class LazyJavaAnnotations(
    val context: TaskDispatcher,
    val annotationOwner: JavaAnnotationOwner,
    val includeInherited: Boolean
) : Annotations {
    /**
     * Memoized with nullable values, so a conversion that yields null is cached as well.
     */
    private val annotationsCache =
        context.components.storageManager.createMemoizedFunctionWithNullableValues(ContentCallback(this, 5))

    override fun findAnnotation(fqName: FqName): AnnotationDescriptor? {
        val javaAnnotation = annotationOwner.findAnnotation(fqName)
        // A direct hit goes through the cache; a missing annotation or a null result falls through
        // to the mapper below.
        val result = javaAnnotation?.let(annotationsCache::invoke)
        return result
            ?: JavaAnnotationMapper.findMappedJavaAnnotation(
                fqName,
                annotationOwner,
                context
            )
    }

    override fun isEmpty(): Boolean = annotationOwner.annotations.isEmpty()
    override fun iterator(): Iterator<AnnotationDescriptor> {
        val annotations: Sequence<AnnotationDescriptor?> =
            annotationOwner.annotations.asSequence().map(annotationsCache::invoke)
        val specialAnnotation = JavaAnnotationMapper.findMappedJavaAnnotation(
            StandardNames.FqNames.retention,
            annotationOwner,
            context
        )
        // The mapped retention result is appended after the owner's own annotations, and nulls
        // from either source are dropped.
        return (annotations + specialAnnotation).filterNotNull()
            .iterator()
    }

    override fun hasAnnotation(fqName: FqName): Boolean = AppUtils.hasAnnotation(this, fqName)
}
