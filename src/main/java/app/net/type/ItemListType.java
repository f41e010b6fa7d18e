/*
 * Captures the generic type ArrayList<LocationItem> so Gson can deserialize a list of that element
 * type.
 */
package app.net.type;

import app.allocation.process.LocationItem;

import java.util.ArrayList;

import com.google.gson.reflect.TypeToken;

public final class ItemListType extends TypeToken<ArrayList<LocationItem>> {
}
