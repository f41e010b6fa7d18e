/*
 * Gson body carrying an OTP, the UseAppAuthenticator and Remember flags and a Token under those
 * exact keys, with getters and setters over the public fields.
 */
package vn.com.cyretro.amisasset.data.params.misaids;

import app.model.BaseParam;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class TwoFactorParam extends BaseParam {

    @SerializedName("OTP")
    public String OTP;
    @SerializedName("UseAppAuthenticator")
    public Boolean UseAppAuthenticator;
    @SerializedName("Remember")
    public Boolean Remember;
    @SerializedName("Token")
    public String Token;

    public TwoFactorParam() {
        // Mask 15 covers all four bits, so OTP, Remember and Token are null and
        // UseAppAuthenticator is Boolean false.
        this(null, null, null, null, 15, null);
    }

    /**
     * Assigns all four values as given, with no defaults; nulls are kept.
     */
    public TwoFactorParam(String otp, Boolean useAppAuthenticator, Boolean remember, String token) {
        this.OTP = otp;
        this.UseAppAuthenticator = useAppAuthenticator;
        this.Remember = remember;
        this.Token = token;
    }

    public final String getOTP() {
        return this.OTP;
    }

    public final Boolean getRemember() {
        return this.Remember;
    }

    public final String getToken() {
        return this.Token;
    }

    public final Boolean getUseAppAuthenticator() {
        return this.UseAppAuthenticator;
    }

    public final void setOTP(String otp) {
        this.OTP = otp;
    }

    public final void setRemember(Boolean remember) {
        this.Remember = remember;
    }

    public final void setToken(String token) {
        this.Token = token;
    }

    public final void setUseAppAuthenticator(Boolean useAppAuthenticator) {
        this.UseAppAuthenticator = useAppAuthenticator;
    }

    public TwoFactorParam(String otp, Boolean useAppAuthenticator, Boolean remember, String token, int mask, DefaultConstructorMarker marker) {
        // UseAppAuthenticator is the only argument whose default is not null; Remember defaults to
        // null, not false, so the two flags differ when both are left out.
        this((mask & 1) != 0 ? null : otp,
                (mask & 2) != 0 ? Boolean.valueOf(false) : useAppAuthenticator,
                (mask & 4) != 0 ? null : remember,
                (mask & 8) != 0 ? null : token);
    }
}
