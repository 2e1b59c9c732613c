package descriptors

import app.dispatch.o_2
import app.types.abbreviation.a0_2
import mo.getValue

/**
 * Annotation descriptor whose type is looked up lazily among the built-in classes by [fqName].
 */
open class LazyAnnotationDescriptor(
    c: o_2,
    annotation: bp.f_2?,
    val fqName: up.c_2
) : gp.i_2 {

    /**
     * With no annotation, the source falls back to vo.t0_2.x instead of being derived through the
     * components' j.
     */
    final override val source: vo.t0_2 = if (annotation != null)
        (c.a as hp.a_2).j.a(annotation)
    else vo.t0_2.x

    /**
     * Delegated to LazyProvider kind 0, which looks up fqName through c's components and calls h()
     * on the result.
     */
    @Suppress("UNCHECKED_CAST")
    final override val type: a0_2 by kq.j_2<a0_2>(
        (c.a as hp.a_2).a as kq.n_2,
        LazyProvider(0, c, this) as fo.a_2<a0_2>
    )

    val firstValueArgument = if (annotation != null) rn.r_2.l0(annotation.b()) as lp.a_2? else null

    final override fun a(): up.c_2 = fqName

    /**
     * Base descriptors expose no value arguments; the subclasses override this.
     */
    override fun b(): Map<up.b_2, zq.d_2<Any>> = emptyMap()
}
