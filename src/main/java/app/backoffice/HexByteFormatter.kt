/*
 * Formats a byte as two lowercase hex digits, with negatives shown unsigned, so -1 gives ff.
 */
package app.backoffice

object HexByteFormatter : (Byte) -> CharSequence {
    override fun invoke(value: Byte): CharSequence {
        return String.format("%02x", value)
    }
}
