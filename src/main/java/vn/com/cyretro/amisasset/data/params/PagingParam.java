/*
 * Paging and query options serialized by Gson under the lowercase keys skip, take, sort, filter,
 * columns and condition, with getters and setters over the public fields. The no-argument and
 * masked constructors fill omitted values with defaults: 0 for skip, 20 for take and null for the
 * four strings.
 */
package vn.com.cyretro.amisasset.data.params;

import app.model.BaseParam;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

public class PagingParam extends BaseParam {
    @SerializedName("skip")
    public Integer skip;

    @SerializedName("take")
    public Integer take;

    @SerializedName("sort")
    public String sort;

    @SerializedName("filter")
    public String filter;

    @SerializedName("columns")
    public String columns;

    @SerializedName("condition")
    public String condition;

    public PagingParam() {
        // Mask 63 is 1+2+4+8+16+32, so all six arguments take their defaults: skip 0, take 20, and
        // sort, filter, columns and condition null.
        this(null, null, null, null, null, null, 63, null);
    }

    /**
     * Stores the values as given, nulls included; no defaults are applied here.
     */
    public PagingParam(Integer skip, Integer take, String sort, String filter, String columns, String condition) {
        this.skip = skip;
        this.take = take;
        this.sort = sort;
        this.filter = filter;
        this.columns = columns;
        this.condition = condition;
    }

    // Each set bit in mask selects the default value for the matching argument
    public PagingParam(Integer skip, Integer take, String sort, String filter, String columns, String condition, int mask, DefaultConstructorMarker marker) {
        // The marker argument is not read. For example, mask 2 replaces only take, so arguments
        // (5, 50, "a", ...) give skip 5 and take 20, and the strings are kept.
        this((mask & 1) != 0 ? Integer.valueOf(0) : skip, (mask & 2) != 0 ? Integer.valueOf(20) : take,
                (mask & 4) != 0 ? null : sort, (mask & 8) != 0 ? null : filter, (mask & 16) != 0 ? null : columns,
                (mask & 32) != 0 ? null : condition);
    }

    public final String getColumns() {
        return this.columns;
    }

    public final String getCondition() {
        return this.condition;
    }

    public final String getFilter() {
        return this.filter;
    }

    public final Integer getSkip() {
        return this.skip;
    }

    public final String getSort() {
        return this.sort;
    }

    public final Integer getTake() {
        return this.take;
    }

    public final void setColumns(String columns) {
        this.columns = columns;
    }

    public final void setCondition(String condition) {
        this.condition = condition;
    }

    public final void setFilter(String filter) {
        this.filter = filter;
    }

    public final void setSkip(Integer skip) {
        this.skip = skip;
    }

    public final void setSort(String sort) {
        this.sort = sort;
    }

    public final void setTake(Integer take) {
        this.take = take;
    }
}
