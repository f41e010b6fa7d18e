package app.auth;

import app.allocation.process.ApiResponse;
import app.allocation.process.LoginData;

import com.google.gson.reflect.TypeToken;

/**
 * Gson type token for ApiResponse&lt;LoginData&gt;.
 */
public final class LoginTypeToken extends TypeToken<ApiResponse<LoginData>> {
}
