/*
 * Gson body with a SendType number and a Token string under those exact keys; every default is
 * null.
 */
package vn.com.cyretro.amisasset.data.params.misaids;

import app.model.BaseParam;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ResendCodeParam extends BaseParam {

    @SerializedName("SendType")
    public Integer SendType;
    @SerializedName("Token")
    public String Token;

    public ResendCodeParam() {
        // Mask 3 covers both bits, so SendType and Token are null, the same result as passing two
        // nulls to the two-argument constructor.
        this(null, null, 3, null);
    }

    public ResendCodeParam(Integer sendType, String token) {
        this.SendType = sendType;
        this.Token = token;
    }

    public final Integer getSendType() {
        return this.SendType;
    }

    public final String getToken() {
        return this.Token;
    }

    public final void setSendType(Integer sendType) {
        this.SendType = sendType;
    }

    public final void setToken(String token) {
        this.Token = token;
    }

    public ResendCodeParam(Integer sendType, String token, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : sendType, (mask & 2) != 0 ? null : token);
    }

}
