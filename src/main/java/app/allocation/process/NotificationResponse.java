/*
 * Holds one notification as plain public fields filled from JSON. Only notificationType has an
 * explicit JSON key; every other field takes its key from the field naming of whichever Gson
 * instance reads it. Object-typed fields keep whatever JSON shape arrives. equals and hashCode
 * cover every declared field and ignore BaseRequest state. toString prints the fields under labels
 * that partly differ from their names.
 */
package app.allocation.process;
import com.google.gson.annotations.SerializedName;

import app.net.response.BaseRequest;
import app.util.delegate.LazyDelegate;
import kotlin.jvm.internal.Intrinsics;

/**
 * Extends BaseRequest, but its equals and hashCode look only at the fields declared in this class.
 */
public final class NotificationResponse extends BaseRequest {

    /**
     * The first term of hashCode, so its hash ends up multiplied by 31 thirty-five times, once for
     * each later field.
     */
    public String approverName = null;

    /**
     * Kept as the text received; nothing in this class parses it.
     */
    public String time = null;

    /**
     * Typed Object, so Gson stores the JSON as a map, list, String, Double or Boolean. A JSON 5
     * arrives as 5.0, and equals then compares these structures by content.
     */
    public Object rawData = null;

    /**
     * One of several separate text fields, along with notificationText, body and commentContent;
     * each is compared on its own in equals.
     */
    public String message = null;

    /**
     * The only field with a non-null default. It stays 0 when the JSON omits the key, because Gson
     * builds the object through the no-arg constructor. An explicit null in the JSON replaces it,
     * and equals treats 0 and null as different.
     */
    public Integer unreadCount = Integer.valueOf(0);

    /**
     * Boxed, so it has three states; a missing key leaves null, which equals does not treat as
     * false.
     */
    public Boolean isView = null;

    /**
     * Follows the same three-state rule as isView.
     */
    public Boolean isNew = null;

    public String action = null;

    /**
     * toString prints it as UserID.
     */
    public String userId = null;

    public String senderName = null;

    public String otherRequest = null;

    public String postTitle = null;

    /**
     * Printed as SenderID; avatarId and tenantId below follow the same ID spelling in toString.
     */
    public String senderId = null;

    public String avatarId = null;

    public String appCode = null;

    public String tenantId = null;

    /**
     * Kept as text; nothing here parses or checks it.
     */
    public String notificationLink = null;

    /**
     * Handled like rawData; a nested JSON object arrives as a map.
     */
    public Object extraData = null;

    public String notificationText = null;

    public String sound = null;

    /**
     * toString prints this under Id and prints notificationId under NotificationID, so the Id in a
     * log line is this key, not notificationId.
     */
    public String notificationKey = null;

    public String notificationId = null;

    /**
     * Compared separately from appCode, so two notifications that differ only here are unequal.
     */
    public String fromAppCode = null;

    public String body = null;

    /**
     * A separate field from notificationType; equals and hashCode use both, and toString prints
     * them as Type and NotificationType.
     */
    public Integer type = null;

    /**
     * toString keeps this label and the commentContent label in lower camel case, unlike the
     * capitalized labels around them.
     */
    public Integer iconNotify = null;

    public String commentContent = null;

    /**
     * Unlike unreadCount, this count has no default and stays null when the key is missing.
     */
    public Integer otherUserCount = null;

    /**
     * Object-typed like rawData, with the same JSON shapes.
     */
    public Object groupRawData = null;

    public String groupConfigNames = null;

    public String reason = null;

    public String captionGroup = null;

    /**
     * Stored as text, as is endDate; equals compares the strings exactly, so two different
     * spellings of one moment are unequal.
     */
    public String fromDate = null;

    public String endDate = null;

    /**
     * toString prints it as GroupConfigIDs.
     */
    public String groupConfigIds = null;

    /**
     * The explicit key NotificationType takes precedence over any field naming policy set on the
     * Gson instance.
     */
    @SerializedName("NotificationType")
    public Integer notificationType = null;

    static {
        // Runs once when the class loads and registers a Kotlin property reference named
        // createDateCalendar with Reflection.
        kotlin.jvm.internal.Reflection.property1(new kotlin.jvm.internal.PropertyReference1Impl(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(NotificationResponse.class), "createDateCalendar",
                "getCreateDateCalendar()Ljava/util/Calendar;"));
    }

    /**
     * Field initializers run right after the super call, so unreadCount is already 0 when the
     * constructor body continues.
     */
    public NotificationResponse() {
        super(null, null, null, null, null, null, false, 127);
        // The createDateCalendar delegate is created but not kept.
        new LazyDelegate(null, CalendarProvider.instance, 1);
    }

    /**
     * Applies null-safe Intrinsics.areEqual to each declared field in declaration order and stops
     * at the first mismatch. BaseRequest fields are not compared, so two notifications that differ
     * only in inherited state are equal.
     */
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof NotificationResponse) {
                NotificationResponse notificationResponse = (NotificationResponse) obj;
                if (Intrinsics.areEqual((Object) this.approverName, (Object) notificationResponse.approverName) && Intrinsics.areEqual((Object) this.time, (Object) notificationResponse.time) && Intrinsics.areEqual(this.rawData, notificationResponse.rawData) && Intrinsics.areEqual((Object) this.message, (Object) notificationResponse.message) && Intrinsics.areEqual(this.unreadCount, notificationResponse.unreadCount) && Intrinsics.areEqual(this.isView, notificationResponse.isView) && Intrinsics.areEqual(this.isNew, notificationResponse.isNew) && Intrinsics.areEqual((Object) this.action, (Object) notificationResponse.action) && Intrinsics.areEqual((Object) this.userId, (Object) notificationResponse.userId) && Intrinsics.areEqual((Object) this.senderName, (Object) notificationResponse.senderName) && Intrinsics.areEqual((Object) this.otherRequest, (Object) notificationResponse.otherRequest) && Intrinsics.areEqual((Object) this.postTitle, (Object) notificationResponse.postTitle) && Intrinsics.areEqual((Object) this.senderId, (Object) notificationResponse.senderId) && Intrinsics.areEqual((Object) this.avatarId, (Object) notificationResponse.avatarId) && Intrinsics.areEqual((Object) this.appCode, (Object) notificationResponse.appCode) && Intrinsics.areEqual((Object) this.tenantId, (Object) notificationResponse.tenantId) && Intrinsics.areEqual((Object) this.notificationLink, (Object) notificationResponse.notificationLink) && Intrinsics.areEqual(this.extraData, notificationResponse.extraData) && Intrinsics.areEqual((Object) this.notificationText, (Object) notificationResponse.notificationText) && Intrinsics.areEqual((Object) this.sound, (Object) notificationResponse.sound) && Intrinsics.areEqual((Object) this.notificationKey, (Object) notificationResponse.notificationKey) && Intrinsics.areEqual((Object) this.notificationId, (Object) notificationResponse.notificationId) && Intrinsics.areEqual((Object) this.fromAppCode, (Object) notificationResponse.fromAppCode) && Intrinsics.areEqual((Object) this.body, (Object) notificationResponse.body) && Intrinsics.areEqual(this.type, notificationResponse.type) && Intrinsics.areEqual(this.iconNotify, notificationResponse.iconNotify) && Intrinsics.areEqual((Object) this.commentContent, (Object) notificationResponse.commentContent) && Intrinsics.areEqual(this.otherUserCount, notificationResponse.otherUserCount) && Intrinsics.areEqual(this.groupRawData, notificationResponse.groupRawData) && Intrinsics.areEqual((Object) this.groupConfigNames, (Object) notificationResponse.groupConfigNames) && Intrinsics.areEqual((Object) this.reason, (Object) notificationResponse.reason) && Intrinsics.areEqual((Object) this.captionGroup, (Object) notificationResponse.captionGroup) && Intrinsics.areEqual((Object) this.fromDate, (Object) notificationResponse.fromDate) && Intrinsics.areEqual((Object) this.endDate, (Object) notificationResponse.endDate) && Intrinsics.areEqual((Object) this.groupConfigIds, (Object) notificationResponse.groupConfigIds) && Intrinsics.areEqual(this.notificationType, notificationResponse.notificationType)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Folds the same fields as equals, in the same order, with factor 31 and each null adding 0,
     * so equal objects get equal hashes. A freshly constructed instance hashes to 0: every field
     * is null except unreadCount, and Integer 0 also hashes to 0. Overflow wraps silently in int
     * arithmetic.
     */
    public int hashCode() {
        String str = this.approverName;
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.time;
        int hashCode2 = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
        Object obj = this.rawData;
        int hashCode3 = (hashCode2 + (obj != null ? obj.hashCode() : 0)) * 31;
        String str3 = this.message;
        int hashCode4 = (hashCode3 + (str3 != null ? str3.hashCode() : 0)) * 31;
        Integer num = this.unreadCount;
        int hashCode5 = (hashCode4 + (num != null ? num.hashCode() : 0)) * 31;
        Boolean bool = this.isView;
        int hashCode6 = (hashCode5 + (bool != null ? bool.hashCode() : 0)) * 31;
        Boolean bool2 = this.isNew;
        int hashCode7 = (hashCode6 + (bool2 != null ? bool2.hashCode() : 0)) * 31;
        String str4 = this.action;
        int hashCode8 = (hashCode7 + (str4 != null ? str4.hashCode() : 0)) * 31;
        String str5 = this.userId;
        int hashCode9 = (hashCode8 + (str5 != null ? str5.hashCode() : 0)) * 31;
        String str6 = this.senderName;
        int hashCode10 = (hashCode9 + (str6 != null ? str6.hashCode() : 0)) * 31;
        String str7 = this.otherRequest;
        int hashCode11 = (hashCode10 + (str7 != null ? str7.hashCode() : 0)) * 31;
        String str8 = this.postTitle;
        int hashCode12 = (hashCode11 + (str8 != null ? str8.hashCode() : 0)) * 31;
        String str9 = this.senderId;
        int hashCode13 = (hashCode12 + (str9 != null ? str9.hashCode() : 0)) * 31;
        String str10 = this.avatarId;
        int hashCode14 = (hashCode13 + (str10 != null ? str10.hashCode() : 0)) * 31;
        String str11 = this.appCode;
        int hashCode15 = (hashCode14 + (str11 != null ? str11.hashCode() : 0)) * 31;
        String str12 = this.tenantId;
        int hashCode16 = (hashCode15 + (str12 != null ? str12.hashCode() : 0)) * 31;
        String str13 = this.notificationLink;
        int hashCode17 = (hashCode16 + (str13 != null ? str13.hashCode() : 0)) * 31;
        Object obj2 = this.extraData;
        int hashCode18 = (hashCode17 + (obj2 != null ? obj2.hashCode() : 0)) * 31;
        String str14 = this.notificationText;
        int hashCode19 = (hashCode18 + (str14 != null ? str14.hashCode() : 0)) * 31;
        String str15 = this.sound;
        int hashCode20 = (hashCode19 + (str15 != null ? str15.hashCode() : 0)) * 31;
        String str16 = this.notificationKey;
        int hashCode21 = (hashCode20 + (str16 != null ? str16.hashCode() : 0)) * 31;
        String str17 = this.notificationId;
        int hashCode22 = (hashCode21 + (str17 != null ? str17.hashCode() : 0)) * 31;
        String str18 = this.fromAppCode;
        int hashCode23 = (hashCode22 + (str18 != null ? str18.hashCode() : 0)) * 31;
        String str19 = this.body;
        int hashCode24 = (hashCode23 + (str19 != null ? str19.hashCode() : 0)) * 31;
        Integer num2 = this.type;
        int hashCode25 = (hashCode24 + (num2 != null ? num2.hashCode() : 0)) * 31;
        Integer num3 = this.iconNotify;
        int hashCode26 = (hashCode25 + (num3 != null ? num3.hashCode() : 0)) * 31;
        String str20 = this.commentContent;
        int hashCode27 = (hashCode26 + (str20 != null ? str20.hashCode() : 0)) * 31;
        Integer num4 = this.otherUserCount;
        int hashCode28 = (hashCode27 + (num4 != null ? num4.hashCode() : 0)) * 31;
        Object obj3 = this.groupRawData;
        int hashCode29 = (hashCode28 + (obj3 != null ? obj3.hashCode() : 0)) * 31;
        String str21 = this.groupConfigNames;
        int hashCode30 = (hashCode29 + (str21 != null ? str21.hashCode() : 0)) * 31;
        String str22 = this.reason;
        int hashCode31 = (hashCode30 + (str22 != null ? str22.hashCode() : 0)) * 31;
        String str23 = this.captionGroup;
        int hashCode32 = (hashCode31 + (str23 != null ? str23.hashCode() : 0)) * 31;
        String str24 = this.fromDate;
        int hashCode33 = (hashCode32 + (str24 != null ? str24.hashCode() : 0)) * 31;
        String str25 = this.endDate;
        int hashCode34 = (hashCode33 + (str25 != null ? str25.hashCode() : 0)) * 31;
        String str26 = this.groupConfigIds;
        int hashCode35 = (hashCode34 + (str26 != null ? str26.hashCode() : 0)) * 31;
        Integer num5 = this.notificationType;
        return hashCode35 + (num5 != null ? num5.hashCode() : 0);
    }

    /**
     * Prints every field, but under capitalized labels rather than the field names;
     * notificationKey, userId and groupConfigIds are the clearest mismatches.
     */
    public String toString() {
        StringBuilder builder = new StringBuilder("NotificationResponse(ApproverName=");
        builder.append(this.approverName);
        builder.append(", Time=");
        builder.append(this.time);
        builder.append(", RawData=");
        builder.append(this.rawData);
        builder.append(", Message=");
        builder.append(this.message);
        builder.append(", UnreadCount=");
        builder.append(this.unreadCount);
        builder.append(", IsView=");
        builder.append(this.isView);
        builder.append(", IsNew=");
        builder.append(this.isNew);
        builder.append(", Action=");
        builder.append(this.action);
        builder.append(", UserID=");
        builder.append(this.userId);
        builder.append(", SenderName=");
        builder.append(this.senderName);
        builder.append(", OtherRequest=");
        builder.append(this.otherRequest);
        builder.append(", PostTitle=");
        builder.append(this.postTitle);
        builder.append(", SenderID=");
        builder.append(this.senderId);
        builder.append(", AvatarID=");
        builder.append(this.avatarId);
        builder.append(", AppCode=");
        builder.append(this.appCode);
        builder.append(", TenantID=");
        builder.append(this.tenantId);
        builder.append(", NotificationLink=");
        builder.append(this.notificationLink);
        builder.append(", ExtraData=");
        builder.append(this.extraData);
        builder.append(", NotificationText=");
        builder.append(this.notificationText);
        builder.append(", Sound=");
        builder.append(this.sound);
        builder.append(", Id=");
        builder.append(this.notificationKey);
        builder.append(", NotificationID=");
        builder.append(this.notificationId);
        builder.append(", FromAppCode=");
        builder.append(this.fromAppCode);
        builder.append(", Body=");
        builder.append(this.body);
        builder.append(", Type=");
        builder.append(this.type);
        builder.append(", iconNotify=");
        builder.append(this.iconNotify);
        builder.append(", commentContent=");
        builder.append(this.commentContent);
        builder.append(", OtherUserCount=");
        builder.append(this.otherUserCount);
        builder.append(", GroupRawData=");
        builder.append(this.groupRawData);
        builder.append(", GroupConfigNames=");
        builder.append(this.groupConfigNames);
        builder.append(", Reason=");
        builder.append(this.reason);
        builder.append(", CaptionGroup=");
        builder.append(this.captionGroup);
        builder.append(", FromDate=");
        builder.append(this.fromDate);
        builder.append(", EndDate=");
        builder.append(this.endDate);
        builder.append(", GroupConfigIDs=");
        builder.append(this.groupConfigIds);
        builder.append(", NotificationType=");
        builder.append(this.notificationType);
        builder.append(")");
        return builder.toString();
    }
}
