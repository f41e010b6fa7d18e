/*
 * Parses JSON into the given class with Gson, returning null for null, empty or unparsable input.
 */
package vn.com.cyretro.amisasset.utils

import com.google.gson.Gson

fun <T> deserialize(json: String?, clazz: Class<T>): T? =
    if (json.isNullOrEmpty()) null else try {
        Gson().fromJson(json, clazz)
    } catch (e: Exception) {
        null
    }
