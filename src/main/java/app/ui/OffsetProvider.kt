package app.ui

import g2.b_2
import ho.a_2
import n1.e3_2
import x3.c_2
import x3.k_2

class OffsetProvider(
    private val valueState: e3_2,
    private val kind: Int
) : (c_2) -> k_2 {
    override fun invoke(density: c_2): k_2 {
        when (kind) {
            0 -> {
                // Converts each float coordinate to an int and packs x into the high and y into the low 32 bits
                val x = a_2.D(Float.fromBits(((valueState.value as b_2).a shr 32).toInt()))
                val y = a_2.D(Float.fromBits(((valueState.value as b_2).a and 0xffffffffL).toInt()))
                // Masking y keeps a negative y's sign bits from overwriting x in the high 32 bits.
                val packedOffsetValue = k_2((x.toLong() shl 32) or (y.toLong() and 0xffffffffL))
                return packedOffsetValue
            }
        }
        // Every kind other than 0 treats the state as already packed and rewraps its value.
        val value = valueState.value as k_2
        return k_2(value.a)
    }

}
