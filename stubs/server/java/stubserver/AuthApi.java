/*
 * Stand-in for the sign-in service (app.api.AuthService, paths under APIS/): a plain stand-in that
 * answers from stubs/server/data/accounts.json. Login checks user name and password; an account
 * has one tenant, several (the app then shows the list) or two-factor (a one-time code is made per
 * request, written to the log and kept for StubServer.lastOtp()). The session goes out as the
 * cookie x-sessionid, which the app sends back in the x-sessionid header; the asset part turns it
 * into the Authorization token (AssetApi, account/login/{sessionId}). Avatars (PlatformAPI/api/Avatar)
 * are drawn per request from the account's avatar id and user id.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import javax.imageio.ImageIO;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.time.Instant;
import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static stubserver.StubServer.*;

final class AuthApi {
    /** A signed-in user; tenant stays null until one is chosen. */
    static final class Session {
        final String id = token(16);
        final JsonObject account;
        JsonObject tenant;

        Session(JsonObject account, JsonObject tenant) { this.account = account; this.tenant = tenant; }
    }

    /** A login waiting for its one-time code; the token goes out as the user id of the login answer. */
    static final class Pending {
        final String token = token(12);
        final JsonObject account;
        String otp;

        Pending(JsonObject account) { this.account = account; }
    }

    static final Map<String, Session> sessions = new HashMap<>(), bearers = new HashMap<>();
    static final Map<String, Pending> pending = new HashMap<>();

    static void reset() {
        lastOtp = null;
        sessions.clear();
        bearers.clear();
        pending.clear();
    }

    static Object handle(Req r) {
        String path = r.path.substring(6).toLowerCase();
        JsonObject body = r.body;
        switch (path) {
            case "authenapi/api/account/login": {
                JsonObject acc = account(s(body, "UserName"));
                if (acc == null || !s(acc, "password").equals(s(body, "Password"))) return fail("LoginFailed", "Wrong user name or password");
                if (s(acc, "twoFactor") == null) return signedIn(r, acc);
                Pending p = new Pending(acc);
                pending.put(p.token, p);
                newOtp(p, s(acc, "twoFactor"));
                JsonObject data = loginData(acc, false);
                data.addProperty("TwoFactorBy" + cap(s(acc, "twoFactor")), true);
                data.getAsJsonObject("User").addProperty("UserID", p.token);
                return answer(false, 8, "Two-factor verification required", data);
            }
            case "authenapi/api/account/loginwithtenant": {
                Session session = sessions.get(r.header("x-sessionid"));
                JsonObject acc = session != null ? session.account : account(s(body, "userName"));
                if (session == null && (acc == null || s(acc, "twoFactor") != null || !s(acc, "password").equals(s(body, "password")))) {
                    return fail("SessionExpired", "Sign in again");
                }
                String id = s(body, "TenantID", "CompanyID"), code = s(body, "TenantCode");
                for (JsonObject t : list(acc, "tenants")) {
                    if (s(t, "tenantId").equals(id) || s(t, "companyCode").equals(code)) {
                        Session chosen = new Session(acc, t);
                        sessions.put(chosen.id, chosen);
                        r.setCookie = chosen.id;
                        return answer(true, 0, null, o(null, "AppInfo", appInfo(acc), "User", user(acc), "Tenant", tenant(t)));
                    }
                }
                return fail("TenantNotFound", "The company was not found for this account");
            }
            case "authenapi/api/account/loginwithotp": {
                Pending p = pending.get(s(body, "Token"));
                if (p == null) return fail("OtpExpired", "The verification has expired");
                if (p.otp == null || !p.otp.equals(s(body, "OTP"))) return fail("OtpInvalid", "Wrong verification code");
                pending.remove(p.token);
                return signedIn(r, p.account);
            }
            case "authenapi/api/account/resendotp":
            case "authenapi/api/account/loginwithotpanotherway": {
                Pending p = pending.get(s(body, "Token"));
                if (p == null) return fail("OtpExpired", "The verification has expired");
                String way = sendWay(s(body, "SendType"), s(p.account, "twoFactor"));
                if (path.endsWith("resendotp") || s(body, "SendType") != null) newOtp(p, way);
                if (path.endsWith("resendotp")) return answer(true, 0, null, mask(way.equals("email") ? s(p.account, "email") : s(p.account, "phoneNumber")));
                return answer(true, 0, null, o(null, "PhoneNumber", mask(s(p.account, "phoneNumber")), "Email", mask(s(p.account, "email")),
                        "AuthenticatorEnabled", b(p.account, "authenticatorEnabled")));
            }
            case "platformapi/api/avatar": {
                if (sessions.get(r.header("x-sessionid")) == null) throw new Fail(401, fail("Unauthorized", "Sign in again"));
                for (JsonObject acc : list(accounts, "accounts")) {
                    if (s(acc, "avatar") != null && s(acc, "avatar").equals(r.query.get("avatarID"))) return avatar(acc, r);
                }
                throw new Fail(404, fail("NotFound", "No such avatar"));
            }
            case "notificationapi/api/notification/getbydate": {
                Session session = sessions.get(r.header("x-sessionid"));
                if (session == null) throw new Fail(401, fail("Unauthorized", "Sign in again"));
                Instant max = instant(s(body, "maxDate", "toDate")), min = instant(s(body, "minDate", "fromDate"));
                Integer limit = i(body, "limit");
                List<JsonObject> found = new ArrayList<>();
                for (JsonObject n : list(session.account, "notifications")) {
                    Instant at = instant(s(n, "time"));
                    if ((max == null || !at.isAfter(max)) && (min == null || !at.isBefore(min))) found.add(n);
                }
                found.sort((a, b) -> instant(s(b, "time")).compareTo(instant(s(a, "time"))));
                return answer(true, 0, null, o(null, "Total", found.size(),
                        "Data", found.subList(0, Math.min(found.size(), limit == null || limit <= 0 ? 20 : limit))));
            }
            default:
                throw new Fail(404, fail("NotFound", "No such service"));
        }
    }

    /** Password (and code) checked: one tenant signs in at once, several go back as a list to choose from. */
    private static Object signedIn(Req r, JsonObject acc) {
        List<JsonObject> tenants = list(acc, "tenants");
        Session session = new Session(acc, tenants.size() == 1 ? tenants.get(0) : null);
        sessions.put(session.id, session);
        r.setCookie = session.id;
        return answer(true, 0, null, loginData(acc, session.tenant == null));
    }

    /** The login answer's data (LoginData), each value under one name. */
    private static JsonObject loginData(JsonObject acc, boolean chooseTenant) {
        JsonArray tenants = new JsonArray(), companies = new JsonArray();
        for (JsonObject t : list(acc, "tenants")) {
            tenants.add(tenant(t));
            companies.add(o(null, "CompanyID", s(t, "tenantId"), "CompanyCode", s(t, "companyCode"), "CompanyName", s(t, "companyName")));
        }
        return o(null, "TwoFactorRequired", chooseTenant, "IsMultiUnit", tenants.size() > 1,
                "Tenants", tenants, "Companies", companies, "Units", companies, "User", user(acc), "App", appInfo(acc));
    }

    private static JsonObject user(JsonObject acc) {
        return o(null, "UserID", s(acc, "userId"), "UserName", s(acc, "userName"));
    }

    /** The app entitlement: the app goes on only when AppCode holds "AMS". */
    private static JsonObject appInfo(JsonObject acc) {
        return o(null, "AppCode", s(acc, "appCode"), "FullName", s(acc, "fullName"), "Code", s(acc, "code"),
                "Title", s(acc, "title"), "UnitName", s(acc, "unitName"), "Avatar", s(acc, "avatar"));
    }

    private static JsonObject tenant(JsonObject t) {
        return o(null, "TenantID", s(t, "tenantId"), "CompanyName", s(t, "companyName"));
    }

    static JsonObject account(String userName) {
        for (JsonObject a : list(accounts, "accounts")) if (s(a, "userName").equalsIgnoreCase(String.valueOf(userName))) return a;
        return null;
    }

    private static void newOtp(Pending p, String way) {
        p.otp = String.format("%06d", RANDOM.nextInt(1000000));
        lastOtp = p.otp;
        System.out.println("[stub] one-time code for " + s(p.account, "userName") + " by " + way + ": " + p.otp);
    }

    /** SendType 1 = phone, 2 = email, 3 = authenticator app; none keeps the account's own way. */
    private static String sendWay(String type, String own) {
        return "1".equals(type) ? "phone" : "2".equals(type) ? "email" : "3".equals(type) ? "app" : own;
    }

    private static String mask(String v) {
        if (v == null || v.length() < 5) return v;
        int at = v.indexOf('@');
        return at > 2 ? v.charAt(0) + "***" + v.substring(at - 1) : v.substring(0, 3) + "****" + v.substring(v.length() - 3);
    }

    private static String cap(String v) { return Character.toUpperCase(v.charAt(0)) + v.substring(1); }

    private static Instant instant(String v) {
        if (v == null || v.isEmpty()) return null;
        try {
            return OffsetDateTime.parse(v).toInstant();
        } catch (Exception e) {
            return LocalDate.parse(v.substring(0, 10)).atStartOfDay().toInstant(ZoneOffset.UTC);
        }
    }

    /** The account's avatar: a disc in a colour of its own (from its user id) at the asked size, as PNG. */
    private static byte[] avatar(JsonObject acc, Req r) {
        int w = Integer.parseInt(r.query.getOrDefault("width", "64")), h = Integer.parseInt(r.query.getOrDefault("height", "64"));
        BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(s(acc, "userId").hashCode() & 0x7F7F7F));
        g.fillOval(0, 0, w, h);
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", png);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return png.toByteArray();
    }

    /** A refusal the app reads: ErrorCode 2 with the text after "-" in Info, and the text itself. */
    static JsonObject fail(String code, String message) {
        return o(answer(false, 2, message, null), "Info", code + "-" + message);
    }

    static JsonObject answer(boolean success, int code, String message, Object data) {
        return o(null, "Success", success, "ErrorCode", code, "ErrorMessage", message, "UserMessage", message, "Info", null, "Data", data);
    }
}
