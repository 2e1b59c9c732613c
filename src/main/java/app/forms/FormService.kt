/*
 * Declares one suspending call that sends a body to the form response path of the given form id.
 */
package app.forms

import fu.j1_2
import gu.a_2
import gu.o_2
import gu.s_2
import tr.f0_2

interface FormService {


    @o_2("{form_id}/formResponse")
    suspend fun submitResponse(
        @s_2("form_id") id: String,
        @a_2 body: f0_2,
    ): j1_2<Void>
}
