/*
 * Writes an ActivitiesDate by passing the "activitiesDate" name to L0, then wrapping its items in
 * an array, each written through n9.a_2.a.
 */
package activity

import model.ActivitiesDate

object ActivitiesDateAdapter : o9.a_2<ActivitiesDate> {
  override fun a(
    writer: s9.f_2,
    customScalarAdapters: o9.m,
    `value`: ActivitiesDate,
  ) {
    writer.L0("activitiesDate")
    writer.beginArray()
    for (item in `value`.activitiesDate) {
      n9.a_2.a(writer, customScalarAdapters, item)
    }
    writer.endArray()
  }

  val FIELD_NAMES: List<String> = listOf(
    "activitiesDate"
  )
}
