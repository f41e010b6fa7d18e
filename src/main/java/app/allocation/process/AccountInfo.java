/*
 * Gson model of account security details read from PascalCase JSON keys. Any key that is absent
 * leaves its field null.
 */
package app.allocation.process;

import com.google.gson.annotations.SerializedName;

public class AccountInfo {
    @SerializedName("AuthenticatorEnabled")
    public Boolean authenticatorEnabled;
    @SerializedName("PhoneNumber")
    public String phoneNumber;
    @SerializedName("Email")
    public String email;
}
