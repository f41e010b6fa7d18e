/*
 * Holds the four values of an allocation process request, which Gson reads and writes under the
 * JSON keys given in each annotation, and gives it value semantics. The five-argument constructor
 * takes a bit mask that replaces chosen arguments with defaults. The no-argument constructor
 * passes mask 15, so every field starts at its default. equals, hashCode and toString all cover
 * the same four fields, so instances with equal fields behave as equal keys in hash-based
 * collections.
 */
package app.allocation.process;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class AllocProcessParam
{
    @SerializedName("AuditingLog")
    public String auditingLog;
    @SerializedName("ByPassValidate")
    public List<? extends Object> byPassValidate;
    @SerializedName("Entity")
    public AllocProcessResponse entity;
    @SerializedName("Mode")
    public Integer mode;

    public AllocProcessParam() {
        // 15 is binary 1111, so all four bits are set: auditingLog, byPassValidate and entity
        // become null and mode becomes 0.
        this(null, null, null, null, 15);
    }

    // Each set bit of n2 replaces the matching argument with its default value
    public AllocProcessParam(final String s, final List<?> list, final AllocProcessResponse allocProcessResponse, final Integer n, final int n2) {
        // Bit 8 is the only default that is not null: mode falls back to Integer 0. A mask of 9 (8
        // + 1) therefore gives mode 0 and a null auditingLog, and keeps the other two arguments.
        final Integer mode = (n2 & 0x8) != 0x0 ? Integer.valueOf(0) : n;
        final String auditingLog = (n2 & 0x1) != 0x0 ? null : s;
        final List<?> byPassValidate = (n2 & 0x2) != 0x0 ? null : list;
        final AllocProcessResponse entity = (n2 & 0x4) != 0x0 ? null : allocProcessResponse;
        this.auditingLog = auditingLog;
        this.byPassValidate = byPassValidate;
        this.entity = entity;
        this.mode = mode;
    }

    @Override
    public boolean equals(final Object o) {
        if (this != o) {
            if (o instanceof AllocProcessParam) {
                final AllocProcessParam allocProcessParam = (AllocProcessParam)o;
                // Each field is compared with a null-aware equality, so two null fields count as
                // equal. Any single mismatch makes the result false.
                if (Intrinsics.areEqual((Object)this.auditingLog, (Object)allocProcessParam.auditingLog) && Intrinsics.areEqual((Object)this.byPassValidate, (Object)allocProcessParam.byPassValidate) && Intrinsics.areEqual(this.entity, allocProcessParam.entity) && Intrinsics.areEqual((Object)this.mode, (Object)allocProcessParam.mode)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        final String auditingLog = this.auditingLog;
        int hashCode = 0;
        int hashCode2;
        if (auditingLog != null) {
            hashCode2 = auditingLog.hashCode();
        }
        else {
            hashCode2 = 0;
        }
        final List<? extends Object> byPassValidate = this.byPassValidate;
        int hashCode3;
        if (byPassValidate != null) {
            hashCode3 = byPassValidate.hashCode();
        }
        else {
            hashCode3 = 0;
        }
        final AllocProcessResponse entity = this.entity;
        int hashCode4;
        if (entity != null) {
            hashCode4 = entity.hashCode();
        }
        else {
            hashCode4 = 0;
        }
        final Integer mode = this.mode;
        if (mode != null) {
            hashCode = mode.hashCode();
        }
        // A null field adds 0, and each earlier field is multiplied by 31 once more. For example,
        // if only mode is set and equals 2, the result is 2; if only entity has hash 1, the result
        // is 31.
        return (((hashCode2 * 31 + hashCode3) * 31 + hashCode4) * 31) + hashCode;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("AllocProcessParam(auditingLog=");
        sb.append(this.auditingLog);
        sb.append(", byPassValidate=");
        sb.append(this.byPassValidate);
        sb.append(", entity=");
        sb.append(this.entity);
        sb.append(", mode=");
        sb.append(this.mode);
        sb.append(")");
        return sb.toString();
    }
}
