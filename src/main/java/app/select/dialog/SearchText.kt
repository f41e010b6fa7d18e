/*
 * Strips accents so that searches can match text without regard to accents.
 */
package app.select.dialog

import java.text.Normalizer

/**
 * NFD splits é into e plus a mark, which \p{Mn} removes. đ has no decomposition, so it is replaced
 * by hand.
 */
internal fun String.normalize(): String =
    Normalizer.normalize(this, Normalizer.Form.NFD).replace("\\p{Mn}+".toRegex(), "").replace('đ', 'd').replace('Đ', 'D')
