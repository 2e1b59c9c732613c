/*
 * Turns a LocalDate into its ISO-8601 text through toString and hands that string to the given
 * writer.
 */
package app.data.adapter

import java.time.LocalDate
import o9.m
import codec.f_2

object LocalDateAdapter: o9.a_2<LocalDate> {
    override fun a(
        writer: f_2,
        customScalarAdapters: m,
        value: LocalDate
    ) {
        val string = value.toString()
        writer.H(string)
    }
}
