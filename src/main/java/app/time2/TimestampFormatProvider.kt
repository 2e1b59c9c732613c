/*
 * A zero-argument function, exposed as its companion singleton, that returns a fresh root-locale
 * SimpleDateFormat on each call, giving times such as 14:05:09.123.
 */
package app.time2

import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.jvm.internal.Lambda

open class TimestampFormatProvider(arity: Int) : Lambda<SimpleDateFormat>(arity), Function0<SimpleDateFormat> {
    companion object : TimestampFormatProvider(0)

    override fun invoke(): SimpleDateFormat {
        return SimpleDateFormat("HH:mm:ss.SSS", Locale.ROOT)
    }
}
