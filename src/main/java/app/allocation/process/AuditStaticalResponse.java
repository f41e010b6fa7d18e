/*
 * Holds audit count figures that Gson decodes from JSON keys such as LocationDiff and
 * QuantityDiff. Every count is a nullable Integer, so a missing key leaves its field null instead
 * of zero. Equality, hashing and the text form all cover the same five fields in declaration
 * order. The fields are public and mutable, so changing one after the object is placed in a
 * hash-based collection breaks later lookups.
 */
package app.allocation.process;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class AuditStaticalResponse {

    /**
     * sai khu vuc
     */
    @SerializedName("LocationDiff")
    public Integer locationDiff;

    /**
     * sai so luong <br></br>
     */
    @SerializedName("QuantityDiff")
    public Integer quantityDiff;

    /**
     * Sai hien trang <br></br>
     */
    @SerializedName("StatusDiff")
    public Integer statusDiff;

    /**
     * Sai nguoi su dung  <br></br>
     */
    @SerializedName("UseInforDiff")
    public Integer useInforDiff;

    /**
     * Tai san ngoai danh muc <br></br>
     */
    @SerializedName("ExternalQuantity")
    public Integer externalQuantity;

    /**
     * Mask 31 sets all five low bits, so every field starts null; Gson then assigns the fields
     * present in the JSON.
     */
    public AuditStaticalResponse() {
        this(null, null, null, null, null, 31);
    }

    /**
     * Each set bit of {@code defaults} (lowest bit for the first argument) leaves that field null.
     */
    public AuditStaticalResponse(Integer locationDiff, Integer quantityDiff, Integer statusDiff, Integer useInforDiff, Integer externalQuantity, int defaults) {
        // For example, defaults 5 (bits 1 and 4) sets locationDiff and statusDiff to null and
        // keeps the other three arguments as passed; defaults 0 keeps all five.
        this.locationDiff = (defaults & 1) != 0 ? null : locationDiff;
        this.quantityDiff = (defaults & 2) != 0 ? null : quantityDiff;
        this.statusDiff = (defaults & 4) != 0 ? null : statusDiff;
        this.useInforDiff = (defaults & 8) != 0 ? null : useInforDiff;
        this.externalQuantity = (defaults & 0x10) != 0 ? null : externalQuantity;
    }

    /**
     * Compares the five fields with null-aware equality: two null counts match, but a null count
     * never equals 0.
     */
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof AuditStaticalResponse) {
                AuditStaticalResponse that = (AuditStaticalResponse) other;
                if (Intrinsics.areEqual(this.locationDiff, that.locationDiff)) {
                    if (Intrinsics.areEqual(this.quantityDiff, that.quantityDiff)) {
                        if (Intrinsics.areEqual(this.statusDiff, that.statusDiff)) {
                            if (Intrinsics.areEqual(this.useInforDiff, that.useInforDiff)) {
                                if (Intrinsics.areEqual(this.externalQuantity, that.externalQuantity)) {
                                    return true;
                                }
                            }
                        }
                    }
                }
            }

            return false;
        } else {
            return true;
        }
    }

    /**
     * Adds each field's hash (0 for null) and multiplies the running total by 31 before the next
     * field, so field order matters and int overflow simply wraps; for example, only
     * externalQuantity 3 set gives 3, and all null gives 0.
     */
    public int hashCode() {
        Integer value = this.locationDiff;
        int result = (value != null ? value.hashCode() : 0) * 31;
        value = this.quantityDiff;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.statusDiff;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.useInforDiff;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.externalQuantity;
        return result + (value != null ? value.hashCode() : 0);
    }

    /**
     * Prints unset counts as the word null, so logs distinguish a missing count from 0.
     */
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("AuditStaticalResponse(locationDiff=");
        builder.append(this.locationDiff);
        builder.append(", quantityDiff=");
        builder.append(this.quantityDiff);
        builder.append(", statusDiff=");
        builder.append(this.statusDiff);
        builder.append(", useInforDiff=");
        builder.append(this.useInforDiff);
        builder.append(", externalQuantity=");
        builder.append(this.externalQuantity);
        builder.append(")");
        return builder.toString();
    }
}
