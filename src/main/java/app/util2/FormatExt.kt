/*
 * Both functions hand the number, null included, to FormatUtils.formatNumber, and the JvmName
 * keeps their otherwise identical JVM signatures apart.
 */
package app.util2

fun Number?.formatNumber(): CharSequence = FormatUtils.formatNumber(this)

@JvmName("formatNumberOf")
fun formatNumber(amount: Number?): CharSequence = FormatUtils.formatNumber(amount)
