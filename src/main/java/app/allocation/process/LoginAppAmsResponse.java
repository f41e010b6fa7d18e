/*
 * Gson model of a login reply that holds an authorization string and a ContextAmsResponse, with
 * value equality over both.
 */
package app.allocation.process;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class LoginAppAmsResponse {

    @SerializedName("authorization")
    public String authorization = null;

    @SerializedName("context")
    public ContextAmsResponse context = null;

    /**
     * Null-safe comparison of authorization, then of context through ContextAmsResponse.equals;
     * two instances with both fields null are equal.
     */
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof LoginAppAmsResponse) {
                LoginAppAmsResponse loginAppAmsResponse = (LoginAppAmsResponse) obj;
                if (Intrinsics.areEqual((Object) this.authorization, (Object) loginAppAmsResponse.authorization) && Intrinsics.areEqual(this.context, loginAppAmsResponse.context)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * The authorization hash times 31, plus the context hash, with each null counting as 0; an
     * instance with both fields null hashes to 0.
     */
    public int hashCode() {
        String str = this.authorization;
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        ContextAmsResponse contextAmsResponse = this.context;
        return hashCode + (contextAmsResponse != null ? contextAmsResponse.hashCode() : 0);
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("LoginAppAmsResponse(authorization=");
        builder.append(this.authorization);
        builder.append(", context=");
        builder.append(this.context);
        builder.append(")");
        return builder.toString();
    }
}
