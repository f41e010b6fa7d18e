/*
 * Wraps one SharedPreferences instance, which must be assigned to prefsShared before any access or
 * the lateinit property throws. putString stores values as UTF-8 Base64 and getString decodes
 * them. getRawString, putRawString and locationRecent read and write plain, unencoded strings.
 */
package app.net.type

import android.content.SharedPreferences
import android.util.Base64
import android.util.Log

import androidx.core.content.edit

import java.nio.charset.Charset

internal object AppPreferences {
    lateinit var prefsShared: SharedPreferences

    @JvmField
    val instance: AppPreferences = this

    var locationRecent: String?
        get() = getRawString("CACHE_LOCATION_RECENT", null)
        set(value) = putRawString("CACHE_LOCATION_RECENT", value)

    class PutStringAction(private val key: String, private val value: String?) : (SharedPreferences.Editor) -> Unit {
        override fun invoke(editor: SharedPreferences.Editor) {
            editor.putString(key, value)
        }
    }
    
    @JvmStatic
    fun getString(key: String): String = decodeBase64(getRawString(key, null))

    fun getRawString(key: String, defaultValue: String?): String? {
        return prefsShared.getString(key, defaultValue)
    }
    
    /**
     * Null or empty values are stored as an empty string, and decodeBase64 turns that back into an
     * empty string. So getString returns the same result for an empty value and for a missing key.
     */
    fun putString(key: String, value: String?) = putRawString(key, if (!value.isNullOrEmpty()) Base64.encodeToString(value.toByteArray(Charset.forName("UTF-8")), Base64.DEFAULT) else "")
    
    fun putRawString(key: String, value: String?) {
        try {
            prefsShared.edit { putString(key, value) }
        } catch (e: Exception) {
            e.message?.let { Log.e("AppPreferences", it) }
        }
    }
    
    fun decodeBase64(value: String?): String {
        if (value.isNullOrEmpty()) return ""
        return String(Base64.decode(value, Base64.DEFAULT), Charset.forName("UTF-8"))
    }
}
