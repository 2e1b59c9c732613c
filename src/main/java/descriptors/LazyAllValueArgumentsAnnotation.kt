/*
 * Annotation descriptor fixed to the name so.l_2.m_2, whose b() returns the map computed by
 * AllValueArgumentsProvider; a null annotation is accepted.
 */
package descriptors

import app.dispatch.o_2
import mo.getValue

class LazyAllValueArgumentsAnnotation(
    annotation: bp.f_2?,
    c: o_2
) : LazyAnnotationDescriptor(c, annotation, so.l_2.m_2) {

    private val allValueArguments: Map<up.b_2, zq.d_2<Any>> by kq.j_2(
        (c.a as hp.a_2).a as kq.n_2,
        AllValueArgumentsProvider
    )

    override fun b() = allValueArguments
}
