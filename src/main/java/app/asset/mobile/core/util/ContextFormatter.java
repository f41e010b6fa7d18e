package app.asset.mobile.core.util;

import app.allocation.process.ContextAmsResponse;
import com.google.gson.Gson;

public final class ContextFormatter {
    private ContextFormatter() {
    }

    // JSON of the context, with non-ASCII characters escaped so that it can travel in a header
    public static String format(ContextAmsResponse context) {
        if (context == null) {
            return null;
        }
        String json = new Gson().toJson(context);
        StringBuilder builder = new StringBuilder();
        for (char c : json.toCharArray()) {
            if (c < 128) {
                builder.append(c);
            } else {
                builder.append(String.format("\\u%04x", (int) c));
            }
        }
        return builder.toString();
    }
}
