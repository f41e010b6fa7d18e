/*
 * Gson envelope around a payload of type T, with a success flag, an error code, two messages and
 * an info string.
 */
package app.allocation.process;

import com.google.gson.annotations.SerializedName;

public class ApiResponse<T> {
    /**
     * success and errorCode are primitives, so missing keys read as false and 0.
     */
    @SerializedName("Success")
    public boolean success;
    @SerializedName("ErrorCode")
    public int errorCode;
    @SerializedName("ErrorMessage")
    public String errorMessage;
    @SerializedName("UserMessage")
    public String userMessage;
    @SerializedName("Info")
    public String info;
    @SerializedName("Data")
    public T data;

    public String errorMessage() {
        return errorMessage;
    }

    public String userMessage() {
        return userMessage;
    }

    /**
     * Falls back to an empty string, so callers can show it without a null check. errorMessage()
     * and userMessage() have no such fallback.
     */
    public String getMessage() {
        return userMessage == null ? "" : userMessage;
    }

    public T getData() {
        return data;
    }
}
