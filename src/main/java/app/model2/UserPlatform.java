/*
 * Holds one user account record exchanged as JSON through Gson, with each field bound to a
 * capitalized wire name by @SerializedName. equals, hashCode and toString all cover the same 22
 * serialized fields in the same order and leave out the transient selected flag, so toggling
 * selected never changes equality, hash or printed form. None of the three consults the
 * superclass, so any state inherited from BaseRequest plays no part in comparison or output.
 */
package app.model2;

import app.net.response.BaseRequest;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class UserPlatform extends BaseRequest {
    /**
     * Final fields cannot be reassigned by ordinary code after construction, unlike the non-final
     * fields that callers may fill in, such as password or loginName.
     */
    @SerializedName("MISACode")
    public final String misaCode = null;

    /**
     * Transient, so Gson neither writes nor reads it, and it is excluded from equals, hashCode and
     * toString.
     */
    public transient boolean selected;

    @SerializedName("TenantID")
    public String tenantId = null;

    @SerializedName("UserName")
    public final String userName = null;

    @SerializedName("Email")
    public String email = null;

    @SerializedName("UserID")
    public String userId = null;

    @SerializedName("Applications")
    public final String applications = null;

    @SerializedName("FullName")
    public String fullName = null;

    @SerializedName("TenantCode")
    public final String tenantCode = null;

    @SerializedName("Mobile")
    public final String mobile = null;

    @SerializedName("Password")
    public String password = null;

    @SerializedName("LoginName")
    public String loginName = null;

    @SerializedName("AvatarColor")
    public String avatarColor = null;

    /**
     * Typed as Object, so Gson stores whatever JSON shape arrives: a string stays a String, a
     * number becomes a Double, an object becomes a map and an array a list; oldData below behaves
     * the same way.
     */
    @SerializedName("PassWarningCode")
    public final Object passWarningCode = null;

    @SerializedName("ProjectName")
    public String projectName = null;

    /**
     * Boxed types let an absent JSON value stay null instead of defaulting to 0 or false, and null
     * compares and hashes as a distinct value.
     */
    @SerializedName("ProjectUserID")
    public Integer projectUserId = null;

    @SerializedName("ProjectID")
    public Integer projectId = null;

    @SerializedName("OldData")
    public Object oldData = null;

    @SerializedName("IsInvolved")
    public Boolean isInvolved = null;

    @SerializedName("RoleID")
    public String roleId = null;

    @SerializedName("Avatar")
    public String avatar = null;

    @SerializedName("RoleName")
    public String roleName = null;

    @SerializedName("OldRoleType")
    public Integer oldRoleType = null;

    @Override
    public boolean equals(Object obj) {
        // Identity short-circuits to true; anything that is not a UserPlatform, including null, is
        // unequal.
        if (this != obj) {
            if (obj instanceof UserPlatform) {
                UserPlatform userPlatform = (UserPlatform) obj;
                // Each pair uses null-safe equality, so two null fields match; the first differing
                // field ends the chain with false.
                if (Intrinsics.areEqual(misaCode, userPlatform.misaCode) &&
                        Intrinsics.areEqual(tenantId, userPlatform.tenantId) &&
                        Intrinsics.areEqual(userName, userPlatform.userName) &&
                        Intrinsics.areEqual(email, userPlatform.email) &&
                        Intrinsics.areEqual(userId, userPlatform.userId) &&
                        Intrinsics.areEqual(applications, userPlatform.applications) &&
                        Intrinsics.areEqual(fullName, userPlatform.fullName) &&
                        Intrinsics.areEqual(tenantCode, userPlatform.tenantCode) &&
                        Intrinsics.areEqual(mobile, userPlatform.mobile) &&
                        Intrinsics.areEqual(password, userPlatform.password) &&
                        Intrinsics.areEqual(loginName, userPlatform.loginName) &&
                        Intrinsics.areEqual(avatarColor, userPlatform.avatarColor) &&
                        Intrinsics.areEqual(passWarningCode, userPlatform.passWarningCode) &&
                        Intrinsics.areEqual(projectName, userPlatform.projectName) &&
                        Intrinsics.areEqual(projectUserId, userPlatform.projectUserId) &&
                        Intrinsics.areEqual(projectId, userPlatform.projectId) &&
                        Intrinsics.areEqual(oldData, userPlatform.oldData) &&
                        Intrinsics.areEqual(isInvolved, userPlatform.isInvolved) &&
                        Intrinsics.areEqual(roleId, userPlatform.roleId) &&
                        Intrinsics.areEqual(avatar, userPlatform.avatar) &&
                        Intrinsics.areEqual(roleName, userPlatform.roleName) &&
                        Intrinsics.areEqual(oldRoleType, userPlatform.oldRoleType)) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    /**
     * Because the hash covers mutable fields, changing one while the object is a key in a
     * hash-based set or map leaves it in the wrong bucket.
     */
    @Override
    public int hashCode() {
        // A 31-multiplier polynomial over the same fields and order as equals, so equal objects
        // hash equally; a null field adds 0 and overflow wraps silently. Example: all fields null
        // gives 0, only oldRoleType = 5 gives 5, and only roleName = "a" (hash 97) gives 97 * 31 =
        // 3007.
        int i = 0;
        // The local named tenantID is reused to hold each String field in turn, not only the
        // tenant ID.
        String tenantID = misaCode;
        int hashCode = (tenantID != null ? tenantID.hashCode() : 0) * 31;
        tenantID = tenantId;
        int hashCode2 = (hashCode + (tenantID != null ? tenantID.hashCode() : 0)) * 31;
        tenantID = userName;
        int hashCode3 = (hashCode2 + (tenantID != null ? tenantID.hashCode() : 0)) * 31;
        tenantID = email;
        int hashCode4 = (hashCode3 + (tenantID != null ? tenantID.hashCode() : 0)) * 31;
        tenantID = userId;
        int hashCode5 = (hashCode4 + (tenantID != null ? tenantID.hashCode() : 0)) * 31;
        tenantID = applications;
        int hashCode6 = (hashCode5 + (tenantID != null ? tenantID.hashCode() : 0)) * 31;
        tenantID = fullName;
        int hashCode7 = (hashCode6 + (tenantID != null ? tenantID.hashCode() : 0)) * 31;
        tenantID = tenantCode;
        int hashCode8 = (hashCode7 + (tenantID != null ? tenantID.hashCode() : 0)) * 31;
        tenantID = mobile;
        int hashCode9 = (hashCode8 + (tenantID != null ? tenantID.hashCode() : 0)) * 31;
        tenantID = password;
        int hashCode10 = (hashCode9 + (tenantID != null ? tenantID.hashCode() : 0)) * 31;
        tenantID = loginName;
        int hashCode11 = (hashCode10 + (tenantID != null ? tenantID.hashCode() : 0)) * 31;
        tenantID = avatarColor;
        int hashCode12 = (hashCode11 + (tenantID != null ? tenantID.hashCode() : 0)) * 31;
        Object tenantID2 = passWarningCode;
        int hashCode13 = (hashCode12 + (tenantID2 != null ? tenantID2.hashCode() : 0)) * 31;
        tenantID = projectName;
        int hashCode14 = (hashCode13 + (tenantID != null ? tenantID.hashCode() : 0)) * 31;
        Integer tenantID3 = projectUserId;
        int hashCode15 = (hashCode14 + (tenantID3 != null ? tenantID3.hashCode() : 0)) * 31;
        tenantID3 = projectId;
        int hashCode16 = (hashCode15 + (tenantID3 != null ? tenantID3.hashCode() : 0)) * 31;
        tenantID2 = oldData;
        int hashCode17 = (hashCode16 + (tenantID2 != null ? tenantID2.hashCode() : 0)) * 31;
        Boolean tenantID4 = isInvolved;
        int hashCode18 = (hashCode17 + (tenantID4 != null ? tenantID4.hashCode() : 0)) * 31;
        tenantID = roleId;
        int hashCode19 = (hashCode18 + (tenantID != null ? tenantID.hashCode() : 0)) * 31;
        tenantID = avatar;
        int hashCode20 = (hashCode19 + (tenantID != null ? tenantID.hashCode() : 0)) * 31;
        tenantID = roleName;
        int hashCode21 = (hashCode20 + (tenantID != null ? tenantID.hashCode() : 0)) * 31;
        tenantID3 = oldRoleType;
        // The last field is added without a further multiplication by 31, so it is the unscaled
        // final term.
        if (tenantID3 != null) {
            i = tenantID3.hashCode();
        }
        return hashCode21 + i;
    }

    @Override
    public String toString() {
        // Labels are fixed text and do not all match the field names or JSON keys; null fields
        // print as the word null.
        StringBuilder sb = new StringBuilder("UserPlatform(mISACode=");
        sb.append(misaCode);
        sb.append(", tenantID=");
        sb.append(tenantId);
        sb.append(", userName=");
        sb.append(userName);
        sb.append(", email=");
        sb.append(email);
        sb.append(", userID=");
        sb.append(userId);
        sb.append(", applications=");
        sb.append(applications);
        sb.append(", fullName=");
        sb.append(fullName);
        sb.append(", tenantCode=");
        sb.append(tenantCode);
        sb.append(", mobile=");
        sb.append(mobile);
        sb.append(", Password=");
        sb.append(password);
        sb.append(", LoginName=");
        sb.append(loginName);
        sb.append(", avatarColor=");
        sb.append(avatarColor);
        sb.append(", passWarningCode=");
        sb.append(passWarningCode);
        sb.append(", projectName=");
        sb.append(projectName);
        sb.append(", projectUserID=");
        sb.append(projectUserId);
        sb.append(", projectID=");
        sb.append(projectId);
        sb.append(", oldData=");
        sb.append(oldData);
        sb.append(", isInvolved=");
        sb.append(isInvolved);
        sb.append(", roleID=");
        sb.append(roleId);
        sb.append(", avatar=");
        sb.append(avatar);
        sb.append(", roleName=");
        sb.append(roleName);
        sb.append(", oldRoleType=");
        sb.append(oldRoleType);
        sb.append(")");
        return sb.toString();
    }
}
