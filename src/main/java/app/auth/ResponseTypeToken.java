package app.auth;

import app.allocation.process.ApiResponse;
import app.allocation.process.ConfigPayload;

import u0.j.c.f0.a;

/**
 * Gson type token for ApiResponse&lt;ConfigPayload&gt;.
 */
public final class ResponseTypeToken extends a<ApiResponse<ConfigPayload>> {
}
