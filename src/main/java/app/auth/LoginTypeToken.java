package app.auth;

import app.allocation.process.ApiResponse;
import app.allocation.process.LoginData;

import u0.j.c.f0.a;

/**
 * Gson type token for ApiResponse&lt;LoginData&gt;.
 */
public final class LoginTypeToken extends a<ApiResponse<LoginData>> {
}
