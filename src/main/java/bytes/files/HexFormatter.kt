/*
 * Formats a number's low byte as two lowercase hex digits.
 */
package bytes.files

val HexFormatter: (Number) -> String = {
    "%02x".format(it.toByte())
}
