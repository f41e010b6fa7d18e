package app.auth;

import app.allocation.process.ApiResponse;
import app.allocation.process.ConfigPayload;

import com.google.gson.reflect.TypeToken;

/**
 * Gson type token for ApiResponse&lt;ConfigPayload&gt;.
 */
public final class ResponseTypeToken extends TypeToken<ApiResponse<ConfigPayload>> {
}
