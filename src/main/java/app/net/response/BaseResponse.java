/*
 * Generic envelope for server responses that Gson fills from the JSON keys named in the
 * SerializedName annotations, with the payload typed by D. Equality, hashing and toString cover
 * all seven fields, so two envelopes with the same content compare equal and hash alike.
 */
package app.net.response;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class BaseResponse<D> {
    @SerializedName("Success")
    public boolean success = false;
    @SerializedName("Errors")
    public ArrayList<String> errors = null;
    @SerializedName("ErrorCode")
    public String errorCode = null;
    @SerializedName("Message")
    public String message = null;
    @SerializedName("ValidateInfo")
    public ArrayList<Object> validateInfo = null;
    @SerializedName("ErrorInfo")
    public ArrayList<Object> errorInfo = null;
    @SerializedName("Data")
    public D data = null;

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Any mismatch short-circuits to false; Intrinsics.areEqual treats two nulls as equal, so
        // fields left unset on both sides still match.
        if (!(obj instanceof BaseResponse) || this.success != ((BaseResponse) obj).success || !Intrinsics.areEqual((Object) this.errors, (Object) ((BaseResponse) obj).errors) || !Intrinsics.areEqual((Object) this.errorCode, (Object) ((BaseResponse) obj).errorCode) || !Intrinsics.areEqual((Object) this.message, (Object) ((BaseResponse) obj).message) || !Intrinsics.areEqual((Object) this.validateInfo, (Object) ((BaseResponse) obj).validateInfo) || !Intrinsics.areEqual((Object) this.errorInfo, (Object) ((BaseResponse) obj).errorInfo) || !Intrinsics.areEqual((Object) this.data, (Object) ((BaseResponse) obj).data)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        boolean z = this.success;
        // Standard 31-multiplier chain in field order, with null fields adding 0; for example
        // success true and every other field null gives 1 then 31, 961, 29791, 923521, 28629151
        // and 887503681, which is 31 to the sixth power.
        int i = z ? 1 : 0;
        int i2 = i * 31;
        ArrayList<String> arrayList = this.errors;
        int hashCode = (i2 + (arrayList != null ? arrayList.hashCode() : 0)) * 31;
        String str = this.errorCode;
        int hashCode2 = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
        String messageText = this.message;
        int hashCode3 = (hashCode2 + (messageText != null ? messageText.hashCode() : 0)) * 31;
        ArrayList<Object> validateList = this.validateInfo;
        int hashCode4 = (hashCode3 + (validateList != null ? validateList.hashCode() : 0)) * 31;
        ArrayList<Object> errorList = this.errorInfo;
        int hashCode5 = (hashCode4 + (errorList != null ? errorList.hashCode() : 0)) * 31;
        D d = this.data;
        return hashCode5 + (d != null ? d.hashCode() : 0);
    }

    /**
     * Labels use the JSON key names rather than the Java field names.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("BaseResponse(Success=");
        sb.append(this.success);
        sb.append(", Errors=");
        sb.append(this.errors);
        sb.append(", ErrorCode=");
        sb.append(this.errorCode);
        sb.append(", Message=");
        sb.append(this.message);
        sb.append(", ValidateInfo=");
        sb.append(this.validateInfo);
        sb.append(", ErrorInfo=");
        sb.append(this.errorInfo);
        sb.append(", Data=");
        sb.append(this.data);
        sb.append(")");
        return sb.toString();
    }
}
