package stubserver;

import com.google.gson.JsonObject;

/** Test data: adds copies of the first seed asset to the running stand-in server, so the list has more than one page. */
public final class SeedAssets {
    private SeedAssets() {}

    public static void addCopies(int count) {
        for (int n = 0; n < count; n++) {
            JsonObject a = AssetApi.data.getAsJsonArray("Assets").get(0).getAsJsonObject().deepCopy();
            int id = 1000 + n;
            a.addProperty("AssetID", id);
            a.addProperty("AssetCode", "TX" + id);
            a.addProperty("AssetName", "Spare chair " + id);
            AssetApi.data.getAsJsonArray("Assets").add(a);
            AssetApi.index.get("Assets").put(id, a);
        }
    }
}
