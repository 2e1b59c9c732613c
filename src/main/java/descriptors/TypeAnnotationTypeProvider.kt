package descriptors

import app.types.abbreviation.v_2
import descriptors2.g0_2

/**
 * Returns the type of the [AnnotationParameterNames.parameterName] parameter of the built-in class
 * [so.l_2.t], or an error type when it cannot be found.
 */
object TypeAnnotationTypeProvider : (g0_2) -> v_2 {
    override fun invoke(module: g0_2): v_2 {
        val parameter = com.bumptech.glide.e_2.y(
            AnnotationParameterNames.parameterName,
            module.e().j(so.l_2.t)
        )
        // Never returns null; a missing parameter yields the unmapped-target error type.
        return (parameter as yo.s0_2?)?.type ?: nq.l_2.c(nq.k_2.UNMAPPED_ANNOTATION_TARGET_TYPE)
    }
}
