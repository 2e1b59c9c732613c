/*
 * Descriptor bound to so.l_2.w and a non-null annotation, whose b() returns the map built by
 * eq.t_2(this, 1).
 */
package descriptors

import app.dispatch.o_2
import mo.getValue

class LazyAnnotationArgumentsAnnotation(
    annotation: bp.f_2,
    c: o_2
) : LazyAnnotationDescriptor(c, annotation, so.l_2.w) {

    private val allValueArguments: Map<up.b_2, zq.d_2<Any>> by kq.j_2(
        (c.a as hp.a_2).a as kq.n_2,
        eq.t_2(this, 1)
    )

    override fun b() = allValueArguments
}
