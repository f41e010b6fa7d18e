/*
 * Value object of four parameters whose defaults are chosen by a bit mask. The no-argument
 * constructor passes mask 15, so every default applies: app code AMS, limit 20, number display 1
 * and a max date taken from the current time. equals, hashCode and toString compare, combine and
 * print all four fields.
 */
package app.model.notification;

import java.util.Calendar;

import app.util2.FormatUtils;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationParam {

    /**
     * Mã ứng dụng
     */
    public String appCode;

    /**
     * Số văn bản lấy về
     */
    public int limit;

    public int numberDisplay;

    /**
     * Ngày đến
     */
    public String maxDate;

    public NotificationParam() {
        this(null, 0, 0, null, 15);
    }

    public NotificationParam(String AppCode, int Limit, int NumberDisplay, String MaxDate, int mask) {
        // Each mask bit replaces one argument with a default: 1 app code, 2 limit, 4 number
        // display, 8 max date; e.g. mask 2 with Limit 5 stores 20.
        if ((mask & 1) != 0) {
            AppCode = "AMS";
        }
        if ((mask & 8) != 0) {
            // The date comes from the current time, so two objects built at different moments with
            // this default are not equal.
            MaxDate = FormatUtils.formatDate(Calendar.getInstance(), "yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ");
        }
        // The app code must be non-null once defaults are applied, so a null AppCode is accepted
        // only when bit 1 is set.
        Intrinsics.checkParameterIsNotNull(AppCode, "AppCode");
        int i2 = (mask & 2) != 0 ? 20 : Limit;
        int i3 = (mask & 4) != 0 ? 1 : NumberDisplay;
        this.appCode = AppCode;
        this.limit = i2;
        this.numberDisplay = i3;
        this.maxDate = MaxDate;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof NotificationParam)) {
                return false;
            }
            NotificationParam notificationParam = (NotificationParam) obj;
            if (!Intrinsics.areEqual((Object) this.appCode, (Object) notificationParam.appCode) || this.limit != notificationParam.limit || this.numberDisplay != notificationParam.numberDisplay || !Intrinsics.areEqual((Object) this.maxDate, (Object) notificationParam.maxDate)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = this.appCode;
        int i = 0;
        // Fields are combined with the usual multiplier 31; a null string contributes 0.
        int hashCode = (((((str != null ? str.hashCode() : 0) * 31) + this.limit) * 31) + this.numberDisplay) * 31;
        String str2 = this.maxDate;
        if (str2 != null) {
            i = str2.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("NotificationParam(AppCode=");
        builder.append(this.appCode);
        builder.append(", Limit=");
        builder.append(this.limit);
        builder.append(", NumberDisplay=");
        builder.append(this.numberDisplay);
        builder.append(", MaxDate=");
        return builder.append(this.maxDate).append(")").toString();
    }
}
