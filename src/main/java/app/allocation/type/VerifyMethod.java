/*
 * Three verification methods, in ordinal order PHONE, EMAIL, APP.
 */
package app.allocation.type;

public enum VerifyMethod {
    PHONE,
    EMAIL,
    APP
}
