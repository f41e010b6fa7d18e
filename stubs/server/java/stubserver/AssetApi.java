/*
 * Stand-in for the asset service (app.api.AssetService, paths under /ams/api/mobile/): every
 * endpoint the app declares, working on the data loaded from stubs/server/data/assets.json (asset
 * types, locations tree, organisation units tree, employees, assets, allocation norms and
 * requests, audits with their locations and asset lines). Answers are BaseResponse
 * {Success, ErrorCode, Message, Errors, ValidateInfo, ErrorInfo, Data}; pages are BaseListResponse
 * {PageData, Total, Empty, SummaryData}. Every call but account/login/{sessionId} needs the
 * Authorization token that call hands out; without it the answer is HTTP 401.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import static stubserver.StubServer.*;

/**
 * Answers the asset service from an in-memory copy of the seed. load must run first to fill data
 * and index; after that, handle maps each "METHOD path" to a branch that reads or changes those
 * rows in place. The index gives every table except UsageHistory and Processes a map from id to
 * row, and look-ups by id go through it, so a row added to data alone is not found by id. Tree
 * paths built at load drive every "at or under this location or unit" test. Refusals are thrown as
 * Fail: 401 without a session, 404 for an unknown service, and HTTP 200 with Success false for
 * data errors built by no.
 */
final class AssetApi {
    /** Line marks as the app's AuditState and DifferenceType read them: audit state 1 audited / 0 not audited; differences 0 none / 1 difference / 2 new record. */
    static final int AUDITED = 1, NOT_AUDITED = 0, SAME = 0, DIFFERENT = 1, NEW_RECORD = 2, IN_USE = 2;
    /**
     * Fields the keyword search of page looks in; a row is kept when any of them, folded, contains
     * the folded keyword.
     */
    private static final String[] NAMES = {"AssetCode", "AssetName", "EmployeeCode", "FullName", "OrganizationUnitCode",
            "OrganizationUnitName", "LocationCode", "LocationName", "ObjectCode", "ObjectName", "AssetTypeName", "Description"};
    /**
     * Counted values of an audit line. UpdateLatestAuditData writes each onto the asset under its
     * book name: QuantityReal as Quantity, and the rest without the Real prefix (RealStatus as
     * Status). The update branch copies them from the request body, and the delete branch drops
     * them.
     */
    private static final String[] REAL = {"QuantityReal", "RealStatus", "RealLocationID", "RealEmployeeID", "RealUsedOrganizationUnitID"};
    /** The row field a filter key stands for when the rows lack that key, or when its value is an object (AssetFilterData). */
    private static final String ALIAS = ",statuses=Status,assettype=AssetTypeName,assettypes=AssetTypeID,assetcategoryid=AssetTypeID,statustype=AssetTypeID,"
            + "organizationunitid=UsedOrganizationUnitID,location=LocationID,unitmanagement=ManagementUnitID,unituse=UsedOrganizationUnitID,"
            + "locationpath=LocationCode,unitmanagementpath=ManagementUnitCode,unitusepath=UsedOrganizationUnitCode,";
    /**
     * The working copy of the seed; every change the service makes lands here, never in the object
     * load was given.
     */
    static JsonObject data;
    /**
     * Table name to id to row, in seed order; UsageHistory and Processes get an empty map because
     * their spec has no key, so all reads those two from data instead.
     */
    static final Map<String, Map<Integer, JsonObject>> index = new LinkedHashMap<>();

    /**
     * Calling this again discards all changes, as it starts from a new deep copy. Order matters:
     * the trees need the index built first, and audit lines copy asset fields only after names and
     * dates have been added, so lines carry those too.
     */
    static void load(JsonObject seed) {
        data = seed.deepCopy();
        index.clear();
        // Each entry is "Table:Key", with Key + "ID" as the id field; "UsageHistory:" splits into
        // a single part, since split drops the trailing empty string, so that table gets no index.
        for (String t : new String[]{"AssetTypes:AssetType", "Locations:Location", "OrganizationUnits:OrganizationUnit", "Employees:Employee",
                "Assets:Asset", "Norms:AllocationNorm", "Requests:Request", "Audits:Audit", "UsageHistory:", "Processes:"}) {
            String[] k = t.split(":");
            // A table the seed lacks becomes an empty array, so later reads and adds on it always
            // find an array.
            if (!data.has(k[0])) data.add(k[0], new JsonArray());
            Map<Integer, JsonObject> m = new LinkedHashMap<>();
            // If two rows share an id, only the later one is reachable through the index.
            if (k.length > 1) for (JsonObject o : list(data, k[0])) m.put(i(o, k[1] + "ID"), o);
            index.put(k[0], m);
        }
        for (String tree : new String[]{"Locations", "OrganizationUnits"}) {
            // The singular name: Locations gives Location, whose LocationID, LocationCode and
            // LocationName are read.
            String k = tree.substring(0, tree.length() - 1);
            for (JsonObject o : all(tree)) {
                StringBuilder path = new StringBuilder("/");
                int level = 0;
                // Walks up through ParentID, putting each id in front. For location 5 under 2
                // under root 1, the path goes "/" to "/5/" to "/2/5/" to "/1/2/5/" and level ends
                // at 3, so a root has level 1. The slashes on both sides let inside tell 1 from
                // 12.
                for (JsonObject p = o; p != null; p = find(tree, i(p, "ParentID")), level++) path.insert(0, "/" + i(p, k + "ID"));
                // A node is a parent when any row of the same tree names it as ParentID.
                boolean parent = all(tree).stream().anyMatch(c -> i(o, k + "ID").equals(i(c, "ParentID")));
                // The generic names (ID, Code, Name, Path) go alongside the table's own ones, so
                // one row answers under both sets of names.
                copy(o, o(null, "TreePath", path.toString(), "Path", path.toString(), "Level", level, "ID", i(o, k + "ID"), "Code", s(o, k + "Code"),
                        "Name", s(o, k + "Name"), "OrganizationName", s(o, k + "Name"), "Enabled", true, "IsVisible", true, "IsParent", parent, "HasChildren", parent));
            }
        }
        for (JsonObject e : all("Employees")) {
            // The unit's name is filled first, because DepartmentName on the next line copies it.
            name(e, "OrganizationUnitID", "OrganizationUnits", "OrganizationUnitName", "OrganizationUnitCode");
            copy(e, o(null, "ID", i(e, "EmployeeID"), "EmployeeName", s(e, "FullName"), "Title", s(e, "JobPositionName"), "DepartmentName", s(e, "OrganizationUnitName")));
        }
        // Assets get their names and item fields before the dates below are changed and before the
        // audit lines copy them.
        for (JsonObject a : all("Assets")) names(a);
        // Dates go out with a time part, as the app's FormatUtils.parseIsoDate reads them.
        for (JsonObject a : all("Assets")) if (s(a, "PurchaseDate") != null) a.addProperty("PurchaseDate", s(a, "PurchaseDate") + "T00:00:00");
        // An audit's ToDate gets the same time part as a purchase date.
        for (JsonObject a : all("Audits")) if (s(a, "ToDate") != null) a.addProperty("ToDate", s(a, "ToDate") + "T00:00:00");
        for (JsonObject audit : all("Audits")) {
            // Every audit gets a Completed list, which auditRow and CompleteAudit read without
            // checking for it.
            if (!audit.has("Completed")) audit.add("Completed", new JsonArray());
            for (JsonObject line : list(audit, "Lines")) {
                line.addProperty("AuditID", i(audit, "AuditID"));
                JsonObject asset = find("Assets", i(line, "AssetID"));
                // Asset fields fill only the keys the line lacks, so values set in the line's
                // seed, such as counted ones, stay; a line whose asset is unknown keeps just its
                // own fields.
                if (asset != null) for (String k : asset.keySet()) if (!line.has(k)) line.add(k, asset.get(k));
                // Marks and alias names are set once here, so list calls can return lines as
                // stored.
                mark(line);
            }
        }
    }

    /**
     * Returns the body for one request or throws a Fail; only account/login/{sessionId} skips the
     * token check.
     */
    static Object handle(Req r, String path) {
        // 14 is the length of "account/login/", so the rest of the path is the session id.
        if (path.startsWith("account/login/")) return session(path.substring(14));
        // The header must match the stored key exactly, "Bearer " prefix included, as session
        // stores it.
        AuthApi.Session user = AuthApi.bearers.get(r.header("Authorization"));
        if (user == null) throw new Fail(401, error("Unauthorized", "The session has ended, sign in again"));
        Map<String, String> q = r.query;
        // condition arrives as JSON text inside the body and is parsed here; branches read either
        // the parsed condition or the raw body.
        JsonObject b = r.body, c = obj(s(b, "condition"));
        // The key is method and path joined by one space, e.g. "GET audit/StatisticalAudit"; an
        // unmatched key falls to the 404 default.
        switch (r.method + " " + path) {
            case "GET OrganizationUnit/gettree":
                return ok(all("OrganizationUnits").stream().map(u -> o(u, "MISACodeID", s(user.tenant, "MISACodeID"))).collect(Collectors.toList()));
            case "GET AllocationReduceEmployee/DepartmentAllocationReduce":
                // Units that use assets, with their asset quantity; GetManagementUnit below does
                // the same by managing unit.
                return ok(units("UsedOrganizationUnitID"));
            case "GET asset/GetManagementUnit":
                return ok(units("ManagementUnitID"));
            case "GET asset/GetUserOrganization": {
                JsonObject emp = employeeOf(user);
                // Units whose tree path passes through the signed-in employee's unit, that unit
                // included; every unit when the account matches no employee.
                return ok(where(all("OrganizationUnits"), u -> emp == null || s(u, "TreePath").contains("/" + i(emp, "OrganizationUnitID") + "/")));
            }
            case "POST asset/GetListLocation":
                return ok(all("Locations"));
            case "GET asset/GetAssetType":
                return ok(all("AssetTypes"));
            case "POST asset/ListAsset":
                // The asset list honours both filter and condition and is sorted by code ascending
                // unless sort says otherwise.
                return ok(page(all("Assets"), b, "AssetCode", true));
            case "POST asset/GetListUsageHistoryByAssetCode": {
                JsonObject f = obj(s(b, "filter"));
                // The scan screen names the asset by AssetID in filter; other callers by its code.
                JsonObject asset = f != null && i(f, "AssetID") != null ? find("Assets", i(f, "AssetID"))
                        : assetByCode(c != null ? s(c, "AssetCode") : f != null ? s(f, "AssetCode") : s(b, "condition") != null ? s(b, "condition") : s(b, "filter"));
                // The filter named the asset, not a keyword; emptying it keeps page from searching
                // the history rows for that text.
                b.addProperty("filter", "");
                if (s(b, "sort") == null || s(b, "sort").isEmpty()) b.addProperty("sort", "OccurenceDate DESC");
                // Only this asset's history; useCondition is false, so condition does not filter
                // the rows a second time.
                return ok(page(where(list(data, "UsageHistory"), h -> i(h, "AssetID").equals(i(asset, "AssetID"))), b, "OccurenceDate", false));
            }
            case "GET asset/GetInfoDetailAsset": {
                // An asset that is no longer on the books has no lines: every list comes back empty.
                JsonObject asset = where(all("Assets"), a -> s(a, "AssetCode").equalsIgnoreCase(String.valueOf(q.get("AssetCode")))).stream().findFirst().orElse(null);
                // Zero or one asset, matched by code ignoring case; the same list serves as both
                // Assets and Suggestions.
                List<JsonObject> lines = asset == null ? Arrays.asList() : Arrays.asList(asset);
                // Its usage history, one record per allocation or recovery.
                List<JsonObject> records = where(list(data, "UsageHistory"), h -> asset != null && i(h, "AssetID").equals(i(asset, "AssetID"))).stream()
                        .map(h -> o(null, "Status", i(h, "AssetStatusID"), "Location", s(h, "LocationName"), "EmployeeName", s(h, "EmployeeName"),
                                "DepartmentName", s(h, "UsedOrganizationUnitName"), "Count", i(h, "Quantity"))).collect(Collectors.toList());
                // MaintainDetails is always empty; OtherFields falls back to an empty list when
                // the asset has none.
                return ok(o(null, "Assets", lines, "Suggestions", lines, "MaintainDetails", Arrays.asList(), "MaintenanceRecords", records,
                        "OtherFields", asset != null && asset.has("OtherFields") ? asset.get("OtherFields") : Arrays.asList()));
            }
            case "POST Dashboard/GetSummaryAssetQuantityByStatus": {
                // Groups assets by Status, in the order each status is first seen.
                Map<Integer, List<JsonObject>> byStatus = all("Assets").stream().collect(Collectors.groupingBy(a -> i(a, "Status"), LinkedHashMap::new, Collectors.toList()));
                // Quantity and ToTalOrgAmount (taken from Cost) are summed as doubles and cut to
                // whole numbers.
                return ok(byStatus.entrySet().stream().map(e -> o(null, "AssetStatusID", e.getKey(), "Quantity", sum(e.getValue(), "Quantity"),
                        "ToTalOrgAmount", sum(e.getValue(), "Cost"))).collect(Collectors.toList()));
            }
            // ---- audits ----
            case "POST audit/GetListAuditByUser": {
                // A UserID given in condition takes precedence over the signed-in account's
                // amsUserId.
                Integer userId = c != null && i(c, "UserID") != null ? i(c, "UserID") : i(user.account, "amsUserId");
                // Membership is a word-bounded match on the Members JSON text: user 4 matches
                // [4,12] but not [14].
                List<JsonObject> rows = where(all("Audits"), a -> a.getAsJsonArray("Members").toString().matches(".*\\b" + userId + "\\b.*"));
                // Audit-level rows with no location, sorted by AuditID ascending by default.
                return ok(page(rows.stream().map(a -> auditRow(a, null)).collect(Collectors.toList()), b, "AuditID", false));
            }
            case "GET audit/GetLocationByAuditID":
            case "GET audit/GetLocationChildByAuditID": {
                JsonObject a = audit(q.get("AuditID"));
                JsonArray in = a.getAsJsonArray("Locations");
                List<JsonObject> rows = new ArrayList<>();
                for (JsonElement l : in) {
                    JsonObject loc = find("Locations", l.getAsInt());
                    // The child call keeps locations whose parent is the LocationID asked for; the
                    // plain call keeps the audit's top locations, whose parent is not itself in
                    // the audit. For an audit over 1, 2 under 1, and 5 under 2, the plain call
                    // gives 1 and the child call with LocationID 1 gives 2.
                    if (path.contains("Child") ? String.valueOf(i(loc, "ParentID")).equals(q.get("LocationID")) : !in.contains(loc.get("ParentID"))) rows.add(auditRow(a, loc));
                }
                return ok(rows);
            }
            case "GET audit/GetInfoCompletedAudit": {
                JsonObject a = audit(q.get("AuditID"));
                // An empty LocationID gives the audit-wide row.
                return ok(Arrays.asList(auditRow(a, location(a, q.get("LocationID")))));
            }
            case "GET audit/StatisticalAudit": {
                JsonObject a = audit(q.get("AuditID"));
                // Lines at the location or under it, by book or by counted location.
                List<JsonObject> lines = lines(a, location(a, q.get("LocationID")));
                // Each count takes the lines whose mark equals the value. Uncounted lines have
                // null marks and fall in no count. ExternalQuantity counts lines marked as new
                // records.
                return ok(Arrays.asList(o(null, "QuantityDiff", count(lines, "StatusQuantity", DIFFERENT), "UseInforDiff", count(lines, "StatusUseInfo", DIFFERENT),
                        "LocationDiff", count(lines, "StatusLocation", DIFFERENT), "StatusDiff", count(lines, "StatusDiff", DIFFERENT),
                        "ExternalQuantity", count(lines, "StatusQuantity", NEW_RECORD))));
            }
            case "GET audit/GetAssetNotAudit": {
                JsonObject a = audit(q.get("AuditID"));
                // Lines at or under the location that have not been counted yet.
                return ok(where(lines(a, location(a, q.get("LocationID"))), l -> i(l, "StatusAudit") == NOT_AUDITED));
            }
            case "GET audit/ScanAssetAudit": {
                // Scans are refused once the audit is completed, and the location must be one of
                // the audit's. The parameter names here are lower-case, unlike in most other
                // branches.
                JsonObject a = open(audit(q.get("auditID"))), loc = location(a, q.get("locationID"));
                // A code that names no asset finds nothing: an empty list, which the scan screen reports.
                if (where(all("Assets"), x -> s(x, "AssetCode").equalsIgnoreCase(String.valueOf(q.get("assetCode")))).isEmpty()) return ok(new ArrayList<>());
                JsonObject asset = assetByCode(q.get("assetCode"));
                // The asset's line in this audit, matched by AssetID.
                JsonObject line = where(list(a, "Lines"), l -> i(asset, "AssetID").equals(i(l, "AssetID"))).stream().findFirst().orElse(null);
                if (line == null) {
                    // Found here but not on the audit's list: recorded as a line with no book quantity.
                    line = o(asset, "Quantity", 0, "AuditID", i(a, "AuditID"), "AuditDetailID", nextId(allLines(), "AuditDetailID"), "Added", true);
                    line.remove("OtherFields");
                    a.getAsJsonArray("Lines").add(line);
                }
                // A first scan sets the counted values to the book ones. A repeat scan keeps the
                // earlier counted values, and only location, user and time are replaced below.
                counted(line);
                // The counted location is where the asset was scanned, overriding what counted
                // copied; the user id is stored as the text received.
                copy(line, o(null, "RealLocationID", i(loc, "LocationID"), "AuditUserID", q.get("userID"),
                        "AuditedDate", LocalDateTime.now().truncatedTo(ChronoUnit.SECONDS).toString()));
                // Marks are recomputed after the change and answered as a one-line list.
                return ok(Arrays.asList(mark(line)));
            }
            case "GET audit/GetInfoAssetAudit": {
                JsonObject a = audit(q.get("auditID"));
                // Matched by code ignoring case, among lines at or under the location; no match is
                // refused.
                List<JsonObject> rows = where(lines(a, location(a, q.get("locationID"))), l -> String.valueOf(q.get("assetCode")).equalsIgnoreCase(s(l, "AssetCode")));
                if (rows.isEmpty()) throw no("AssetNotInAudit", "The asset " + q.get("assetCode") + " is not in this audit");
                JsonObject asset = find("Assets", i(rows.get(0), "AssetID"));
                // One asset's result reads the location found under this name.
                rows = rows.stream().map(l -> o(l, "Description", s(l, "RealLocationName"))).collect(Collectors.toList());
                // The asset row is preferred; a line stands in when there is no asset, as for a
                // line entered outside the books.
                return ok(o(null, "Asset", result(asset != null ? asset : rows.get(0)), "DetailsAudit", rows));
            }
            case "POST audit/UpdateAuditDetailByDetail": {
                // The line may be named by AuditDetailID or DetailId, and the employee by
                // EmployeeID or ID inside the Employee JSON text.
                JsonObject line = line(s(b, "AuditDetailID", "DetailId")), emp = find("Employees", i(obj(s(b, "Employee")), "EmployeeID", "ID"));
                JsonObject unit = obj(s(b, "Allocation"));
                // Called only for its check: a completed audit refuses the edit before anything
                // changes.
                open(audit(s(line, "AuditID")));
                // Counted values start from the book values, so a partial update leaves the other
                // fields as found.
                counted(line);
                // Counted fields present in the body overwrite those defaults.
                for (String k : REAL) if (get(b, k) != null) line.add(k, get(b, k));
                // Choosing an employee also sets the counted unit to that employee's unit.
                if (emp != null) copy(line, o(null, "RealEmployeeID", i(emp, "EmployeeID"), "RealUsedOrganizationUnitID", i(emp, "OrganizationUnitID")));
                // Choosing a unit clears the counted employee; when both are sent, the unit is
                // applied last and wins.
                if (unit != null) copy(line, o(null, "RealEmployeeID", null, "RealUsedOrganizationUnitID", i(unit, "OrganizationUnitID", "ID")));
                if (get(b, "Description") != null) line.add("Description", get(b, "Description"));
                return ok(mark(line));
            }
            case "GET audit/DeleteAuditAsset": {
                JsonObject line = line(q.get("auditDetailID")), a = open(audit(s(line, "AuditID")));
                // Lines that exist only because of the audit (scanned extras or external entries)
                // leave the audit; the others stay and are reset below to not counted.
                if (b(line, "Added") || b(line, "IsExternal")) a.getAsJsonArray("Lines").remove(line);
                // Without Audited and the counted fields, mark gives StatusAudit 0 and null marks.
                for (String k : REAL) line.remove(k);
                for (String k : new String[]{"Audited", "AuditedDate", "AuditUserID"}) line.remove(k);
                return ok(mark(line));
            }
            case "POST audit/CompleteAudit": {
                JsonObject a = open(audit(s(b, "AuditID")));
                JsonArray done = a.getAsJsonArray("Completed");
                // Adds to Completed each audit location inside the given one, itself included, or
                // every location when none is given; a location already there is not added twice.
                for (JsonElement l : a.getAsJsonArray("Locations")) {
                    if ((i(b, "LocationID") == null || inside(find("Locations", l.getAsInt()), i(b, "LocationID"))) && !done.contains(l)) done.add(l);
                }
                // Status becomes 2 once every location is completed, otherwise 1: with three
                // locations, completing a subtree of two leaves Status 1.
                a.addProperty("Status", done.size() == a.getAsJsonArray("Locations").size() ? 2 : 1);
                // Answers the row for the given location, or the audit-wide row.
                return ok(auditRow(a, i(b, "LocationID") == null ? null : location(a, s(b, "LocationID"))));
            }
            case "GET audit/UpdateLatestAuditData": {
                // The counted values become the books: the assets take them, and so do the lines.
                List<JsonObject> counted = where(list(audit(q.get("AuditID")), "Lines"), l -> b(l, "Audited") && find("Assets", i(l, "AssetID")) != null);
                for (JsonObject l : counted) {
                    JsonObject asset = find("Assets", i(l, "AssetID"));
                    // QuantityReal goes to Quantity; every other counted key loses its four-letter
                    // Real prefix, e.g. RealLocationID becomes LocationID.
                    for (String k : REAL) asset.add(k.equals("QuantityReal") ? "Quantity" : k.substring(4), l.get(k));
                    // Names are refilled on the asset, then book values and names are copied back
                    // to the line, so mark finds book and count equal.
                    copy(l, names(asset), "Quantity", "Status", "LocationID", "LocationName", "EmployeeID", "EmployeeName", "UsedOrganizationUnitID", "UsedOrganizationUnitName");
                    mark(l);
                }
                return ok(o(null, "Updated", counted.size()));
            }
            case "POST audit/GetListAssetAuditByAuditIDAndLocationID": {
                JsonObject a = audit(s(c, "AuditID"));
                // Location lines paged by code; condition here only picks the audit and location
                // and adds no further filter.
                return ok(page(lines(a, location(a, s(c, "LocationID"))), b, "AssetCode", false));
            }
            case "POST audit/GetListAssetAuditByAuditID":
                return ok(page(list(audit(s(c, "AuditID")), "Lines"), b, "AssetCode", false));
            case "GET auditExternalAsset/GetAuditExternalAsset": {
                String id = String.valueOf(q.get("AssetID"));
                // External lines are matched by AuditDetailID or AssetID as text, and the first
                // match is returned in the shape result gives.
                return ok(where(allLines(), l -> b(l, "IsExternal") && (id.equals(s(l, "AuditDetailID")) || id.equals(s(l, "AssetID")))).stream().findFirst().map(AssetApi::result)
                        .orElseThrow(() -> no("NotFound", "No such asset outside the books")));
            }
            case "POST auditExternalAsset/AuditExternalAssetMobile": {
                // The audit must be open and the location must be one of its own.
                JsonObject a = open(audit(s(b, "AuditID"))), loc = location(a, s(b, "LocationID"));
                // Either AssetName or Name must be present.
                if (s(b, "AssetName", "Name") == null) throw no("AssetNameRequired", "The asset name is required");
                Integer qty = i(b, "QuantityReal", "Quantity");
                // A new external line: book quantity 0, counted quantity from QuantityReal or
                // Quantity (else 1), book and counted location both the given one, already
                // counted.
                JsonObject line = o(null, "AuditDetailID", nextId(allLines(), "AuditDetailID"), "AuditID", i(a, "AuditID"), "AssetCode", s(b, "AssetCode", "Code"),
                        "AssetName", s(b, "AssetName", "Name"), "AssetTypeID", i(b, "AssetTypeID"), "Description", s(b, "Description"), "IsExternal", true,
                        "Audited", true, "Quantity", 0, "QuantityReal", qty == null ? 1 : qty, "RealStatus", i(b, "RealStatus", "Status"),
                        "LocationID", i(loc, "LocationID"), "RealLocationID", i(loc, "LocationID"));
                // With a type id, the name comes from AssetTypes; otherwise the name sent is kept.
                if (i(b, "AssetTypeID") != null) name(line, "AssetTypeID", "AssetTypes", "AssetTypeName", null);
                else line.addProperty("AssetTypeName", s(b, "AssetTypeName"));
                // Marked before it is stored, so StatusQuantity and DifferenceType read as a new
                // record.
                a.getAsJsonArray("Lines").add(mark(line));
                return ok(line);
            }
            // ---- allocation ----
            case "GET AllocationProcess/new":
                // A preview only: nothing is stored, so two calls before a save get the same
                // number. With processes 1 and 2 stored, the next id 3 gives "CP00003".
                return ok(o(null, "ProcessNo", String.format("CP%05d", nextId(all("Processes"), "ProcessID")), "ProcessDate", LocalDate.now().toString(),
                        "ProcessType", 1, "AllocationType", 0, "UsageHistory", Arrays.asList()));
            case "POST AllocationProcess":
                // The process to save travels under Entity; a missing one reaches allocate as null
                // and is refused there.
                return ok(allocate(get(b, "Entity") == null ? null : get(b, "Entity").getAsJsonObject()));
            case "POST AllocationReduceEmployee/AssetUsedEmployee":
                return ok(page(all("Assets"), b, "AssetName", true));
            case "POST RequestAllocation/AssetUsedOrganizationUnit": {
                Integer unit = i(c, "OrganizationUnitID"), forEmployee = i(c, "ForEmployee");
                // OrganizationUnitID limits the list to assets used by that unit. ForEmployee 0
                // keeps assets held by no employee, and any other value keeps assets held by one.
                // Leaving either out means no limit on it.
                return ok(page(where(all("Assets"), a -> (unit == null || unit.equals(i(a, "UsedOrganizationUnitID")))
                        && (forEmployee == null || (forEmployee == 0) == (i(a, "EmployeeID") == null))), b, "AssetName", false));
            }
            case "POST AllocationReduceEmployee/EmployeeByUnit": // the app's Employee reads its name as EmployeeName
                return ok(page(all("Employees").stream().map(e -> o(e, "EmployeeName", s(e, "FullName"))).collect(Collectors.toList()), b, "EmployeeCode", true));
            case "POST AllocationReduceEmployee/EmployeeAllocationReduce": {
                // Each employee with the total quantity of assets held; only employees holding
                // some are listed.
                List<JsonObject> rows = all("Employees").stream().map(e -> o(e, "AssetQuantity", held(e, null))).collect(Collectors.toList());
                return ok(page(where(rows, e -> d(e, "AssetQuantity") > 0), b, "EmployeeCode", true));
            }
            case "POST RequestAllocation/ListOrganizationUnitRequestAllocation":
                // Open (Status 0) requests of type 1, for units, as summary rows sorted by
                // ExpiredDate ascending by default; the next branch does the same for type 0,
                // employees.
                return ok(page(requests(1), b, "ExpiredDate", true));
            case "POST RequestAllocation/ListEmployeeRequestAllocation":
                return ok(page(requests(0), b, "ExpiredDate", true));
            case "GET RequestAllocation/TotalEmployeeOrganizationUnitRequestAllocation":
                return ok(o(null, "TotalEmployeeRequestAllocation", requests(0).size(), "TotalOrganizationUnitRequestAllocation", requests(1).size()));
            case "GET RequestAllocation/GetAllocationNormByEmpolyeeID": {
                // The id comes as text; a non-number finds no employee and gets the refusal below.
                JsonObject e = find("Employees", n(q.get("EmployeeID")));
                if (e == null) throw no("EmployeeNotFound", "No such employee");
                // Norms for the employee's job position, with what the employee holds and still
                // lacks.
                return ok(where(all("Norms"), m -> s(m, "JobPositionName").equals(s(e, "JobPositionName"))).stream().map(m -> norm(m, e, null)).collect(Collectors.toList()));
            }
            case "POST RequestAllocation/GetRequestAllocationNorm": {
                JsonObject req = request(b), e = find("Employees", i(req, "EmployeeID"));
                List<JsonObject> items = new ArrayList<>();
                for (JsonObject l : list(req, "Lines")) {
                    JsonObject m = find("Norms", i(l, "AllocationNormID"));
                    // A line whose norm is unknown is shown from its own fields; when
                    // allocationNormID is given, only that norm's lines are kept.
                    if (i(b, "allocationNormID") == null || i(b, "allocationNormID").equals(i(l, "AllocationNormID"))) items.add(norm(m != null ? m : l, e, l));
                }
                // QuotaEnabled holds when the request is for an employee.
                return ok(o(null, "Items", items, "Summary", o(null, "QuotaEnabled", e != null, "Total", items.size())));
            }
            case "PUT RequestAllocation/UpdateDoneRequestAllocation": {
                JsonObject req = request(b);
                // Done requests drop out of the lists and the look-ups by employee or unit, which
                // take Status 0 only; a look-up by RequestID still finds them.
                req.addProperty("Status", 1);
                return ok(summary(req));
            }
            default:
                throw new Fail(404, error("NotFound", "No such service: " + r.method + " " + path));
        }
    }

    /** account/login/{sessionId}: turns the sign-in cookie into the token and context the asset calls use. */
    private static Object session(String id) {
        // An unknown session id gets a 401.
        AuthApi.Session session = AuthApi.sessions.get(id);
        if (session == null) throw new Fail(401, error("Unauthorized", "The session has ended, sign in again"));
        // Returned, not thrown: the refusal comes back as a normal answer with Success false.
        if (session.tenant == null) return error("NoTenant", "Choose a company first");
        // Each call hands out a new bearer; earlier ones stay in bearers and remain valid.
        String bearer = "Bearer " + token(24);
        AuthApi.bearers.put(bearer, session);
        // The context's OrganizationUnitID is the unit of the employee whose UserName matches the
        // account, or null when none does.
        JsonObject emp = employeeOf(session);
        return ok(o(null, "authorization", bearer, "context", o(null, "MISACodeID", s(session.tenant, "MISACodeID"),
                "OrganizationUnitID", emp == null ? null : i(emp, "OrganizationUnitID"), "Culture", "vi-VN", "UserName", s(session.account, "userName"),
                "UserID", i(session.account, "amsUserId"), "IsUserHasPermision", true, "TenantID", i(session.tenant, "tenantId"))));
    }

    /** Stores an allocation process and moves each asset of its lines (UsageHistory) to the employee or unit. */
    private static JsonObject allocate(JsonObject p) {
        // All refusals come before any change, so a refused save leaves the data as it was.
        if (p == null) throw no("EntityRequired", "Nothing to save");
        List<JsonObject> lines = list(p, "UsageHistory");
        JsonObject emp = find("Employees", i(p, "EmployeeID"));
        // A unit named in the process takes precedence; otherwise the employee's unit is used.
        Integer unit = i(p, "UsedOrganizationUnitID") != null ? i(p, "UsedOrganizationUnitID") : emp == null ? null : i(emp, "OrganizationUnitID");
        if (lines.isEmpty()) throw no("NoAsset", "Choose at least one asset");
        // An unresolvable unit means that neither a valid unit nor an employee was given.
        if (find("OrganizationUnits", unit) == null) throw no("NoObjectOfUse", "Choose an employee or a unit");
        for (JsonObject l : lines) if (find("Assets", i(l, "AssetID")) == null) throw no("AssetNotFound", "No asset with id " + s(l, "AssetID"));
        // The new id is one above the highest stored process id, or 1 when there is none.
        int id = nextId(all("Processes"), "ProcessID");
        p = o(p, "ProcessID", id, "UsedOrganizationUnitID", unit);
        // Number and date are filled only when the caller left them out.
        if (s(p, "ProcessNo") == null) p.addProperty("ProcessNo", String.format("CP%05d", id));
        if (s(p, "ProcessDate") == null) p.addProperty("ProcessDate", LocalDate.now().toString());
        // Names for the chosen unit, employee and location; an unknown id gives a null name.
        name(p, "UsedOrganizationUnitID", "OrganizationUnits", "UsedOrganizationUnitName", null);
        name(p, "EmployeeID", "Employees", "EmployeeName", null);
        name(p, "LocationID", "Locations", "LocationName", null);
        JsonArray history = new JsonArray();
        for (JsonObject l : lines) {
            JsonObject asset = find("Assets", i(l, "AssetID"));
            // The history record takes the From values before the asset moves below.
            // AllocationType is 0 for an employee and 1 for a unit. Quantity comes from the line,
            // or else the asset's whole quantity.
            JsonObject h = o(null, "ProcessID", id, "RefNo", s(p, "ProcessNo"), "OccurenceDate", s(p, "ProcessDate"), "OccurrenceType", 1,
                    "AllocationType", emp == null ? 1 : 0, "AssetID", i(asset, "AssetID"), "FromEmployeeID", i(asset, "EmployeeID"),
                    "FromLocationID", i(asset, "LocationID"), "FromAssetStatusID", i(asset, "Status"), "FromManagementUnitID", i(asset, "ManagementUnitID"),
                    "Quantity", i(l, "Quantity") != null ? i(l, "Quantity") : i(asset, "Quantity"), "Reason", s(p, "Reason"),
                    "RepresentativeID", i(p, "RepresentativeID"), "RepresentativeName", s(p, "RepresentativeName"), "EntityState", 1);
            // Status comes from the line, or else in use (2); location comes from the line, or
            // else from the process.
            Integer status = i(l, "AssetStatusID"), loc = i(l, "LocationID") != null ? i(l, "LocationID") : i(p, "LocationID");
            // Allocating to a unit clears the asset's employee.
            copy(asset, o(null, "EmployeeID", emp == null ? null : i(emp, "EmployeeID"), "UsedOrganizationUnitID", unit, "Status", status == null ? IN_USE : status));
            // With no location given, the asset stays where it was.
            if (loc != null) asset.addProperty("LocationID", loc);
            // The record then gets the new holder's names, refreshed on the asset.
            copy(h, names(asset), "EmployeeID", "EmployeeName", "UsedOrganizationUnitID", "UsedOrganizationUnitName", "LocationID", "LocationName",
                    "ManagementUnitID", "ManagementUnitName");
            h.addProperty("AssetStatusID", i(asset, "Status"));
            history.add(h);
            // The same record goes into the process and into the global history that
            // GetListUsageHistoryByAssetCode reads.
            data.getAsJsonArray("UsageHistory").add(h);
        }
        p.add("UsageHistory", history);
        data.getAsJsonArray("Processes").add(p);
        return p;
    }

    // ---- paging: PagingParam {skip, take, sort, filter, condition} ----

    /** Keyword and field filters from filter (JSON or plain text), field filters from condition (when asked), sort, then one page. */
    static JsonObject page(List<JsonObject> rows, JsonObject p, String defaultSort, boolean useCondition) {
        // Defaults are skip 0 and take 20.
        int skip = i(p, "skip") == null ? 0 : i(p, "skip"), take = i(p, "take") == null ? 20 : i(p, "take");
        if (skip < 0 || take < 1) throw no("InvalidPaging", "skip must be 0 or more and take 1 or more");
        // A copy, so the caller's list and the tables are not reordered or cut.
        List<JsonObject> found = new ArrayList<>(rows);
        // A filter that parses as a JSON object gives field filters plus a keyword from KeySearch,
        // query or KeyWord; any other text is itself the keyword.
        JsonObject filter = obj(s(p, "filter"));
        String keyword = fold(filter == null ? s(p, "filter") : s(filter, "KeySearch", "query", "KeyWord")).trim();
        if (filter != null) restrict(found, filter);
        // condition is applied only when the branch asks for it.
        if (useCondition && obj(s(p, "condition")) != null) restrict(found, obj(s(p, "condition")));
        // A row stays when the keyword is empty or any NAMES field contains it.
        found.removeIf(o -> !keyword.isEmpty() && Arrays.stream(NAMES).noneMatch(n -> fold(s(o, n)).contains(keyword)));
        // Sorting runs over the whole filtered result, before the page is cut.
        found.sort(order(s(p, "sort"), defaultSort, rows));
        // Total counts every match, not just the page. With 45 matches, skip 40 and take 20 give
        // rows 40 to 44 and Total 45; skip 60 gives an empty page with Total still 45.
        // SummaryData's Quantity sums all matches.
        return o(null, "PageData", found.subList(Math.min(skip, found.size()), Math.min(found.size(), skip + take)), "Total", found.size(),
                "Empty", found.isEmpty(), "SummaryData", o(null, "Total", found.size(), "Quantity", sum(found, "Quantity")));
    }

    /** Keeps the rows whose field (found ignoring case, or through ALIAS) holds one of the given values; FromDate/ToDate bound PurchaseDate. */
    private static void restrict(List<JsonObject> rows, JsonObject filter) {
        // Each key is a separate filter, and a row must pass all of them.
        for (Map.Entry<String, JsonElement> e : filter.entrySet()) {
            String key = e.getKey();
            // An object value, such as a picked location or unit, is reduced to its id field.
            JsonElement v = e.getValue().isJsonObject() ? get(e.getValue().getAsJsonObject(), "LocationID", "OrganizationUnitID", "ID") : e.getValue();
            // Null values are skipped, as are the keyword keys, which page handles.
            if (v == null || v.isJsonNull() || key.matches("(?i)KeySearch|query|KeyWord")) continue;
            if (key.matches("(?i)FromDate|ToDate")) {
                // The first ten characters get a zero time part so they compare as text with
                // PurchaseDate; shorter values are ignored.
                String date = v.getAsString().length() < 10 ? null : v.getAsString().substring(0, 10) + "T00:00:00";
                boolean from = key.equalsIgnoreCase("FromDate");
                // Both bounds are inclusive: ToDate keeps an asset bought on that day, since the
                // two texts are then equal. Rows without a PurchaseDate are dropped once a bound
                // applies.
                if (date != null) rows.removeIf(o -> s(o, "PurchaseDate") == null || (from ? s(o, "PurchaseDate").compareTo(date) < 0 : s(o, "PurchaseDate").compareTo(date) > 0));
                continue;
            }
            // at points just past the "=" of ",key=" in ALIAS; for location found at index p, it
            // is p + 8 + 2. For a key not in ALIAS, indexOf gives -1, at becomes key length + 1,
            // and the test below yields no alias.
            int at = ALIAS.indexOf("," + key.toLowerCase() + "=") + key.length() + 2;
            String alias = at > key.length() + 1 ? ALIAS.substring(at, ALIAS.indexOf(',', at)) : null;
            // The alias is used when the value was an object or no row has the key itself; e.g.
            // location on asset rows, which carry LocationID, maps to LocationID.
            String field = alias != null && (e.getValue().isJsonObject() || rows.stream().noneMatch(o -> get(o, key) != null)) ? alias : key;
            Set<String> wanted = new HashSet<>();
            for (JsonElement x : v.isJsonArray() ? v.getAsJsonArray() : Arrays.asList(v)) {
                // Each primitive value is split on commas, trimmed and normalised: "1, 3" wants 1
                // and 3, and 2.0 matches 2. Arrays and objects nested inside add nothing.
                for (String part : x.isJsonPrimitive() ? x.getAsString().split(",") : new String[0]) if (!part.trim().isEmpty()) wanted.add(norm(part.trim()));
            }
            // Nothing is filtered when no value is wanted or no row has the field, so an unknown
            // key never empties the list. A row lacking the field normalises to "null" and is
            // dropped.
            if (!wanted.isEmpty() && rows.stream().anyMatch(o -> get(o, field) != null)) rows.removeIf(o -> !wanted.contains(norm(s(o, field))));
        }
    }

    /** "Key ASC, Other DESC"; a key the rows lack falls back to the default one, ZA, DESC or the app's sort code 2 (Z to A) alone turns it round. */
    private static Comparator<JsonObject> order(String sort, String defaultKey, List<JsonObject> rows) {
        Comparator<JsonObject> c = null;
        // An empty sort uses the default key; several keys are chained in the order written.
        for (String part : (sort == null || sort.trim().isEmpty() ? defaultKey : sort).split(",")) {
            String[] w = part.trim().split("\\s+");
            // A key that no row carries is replaced by the default key.
            String key = rows.stream().anyMatch(o -> get(o, w[0]) != null) ? w[0] : defaultKey;
            Comparator<JsonObject> one = (x, y) -> {
                JsonElement a = get(x, key), b = get(y, key);
                // Missing values sort after present ones; a descending order reverses this too and
                // puts them first.
                if (a == null || b == null) return a == null ? (b == null ? 0 : 1) : -1;
                // Two numbers compare by value and anything else by folded text, so 9 comes before
                // 10 only when both are numbers.
                boolean numbers = a.isJsonPrimitive() && a.getAsJsonPrimitive().isNumber() && b.isJsonPrimitive() && b.getAsJsonPrimitive().isNumber();
                return numbers ? Double.compare(a.getAsDouble(), b.getAsDouble()) : fold(s(x, key)).compareTo(fold(s(y, key)));
            };
            // Reversed when the part ends in DESC or its first word is ZA or 2; "AssetName ZA" is
            // not reversed, since ZA is not its first word there.
            one = part.toUpperCase().endsWith("DESC") || w[0].matches("(?i)ZA|2") ? one.reversed() : one;
            c = c == null ? one : c.thenComparing(one);
        }
        return c;
    }

    /** Numbers compare as whole numbers ("2" = "2.0"), text ignoring case. */
    private static String norm(String v) {
        // Whole numbers lose their fraction, so "2.0" gives "2", while other numbers keep their
        // text. Non-numbers are lower-cased, and null becomes "null" because parseDouble throws
        // NullPointerException for it.
        try {
            double x = Double.parseDouble(v);
            return x == Math.rint(x) ? String.valueOf((long) x) : v;
        } catch (NumberFormatException | NullPointerException e) {
            return String.valueOf(v).toLowerCase();
        }
    }

    // ---- audits ----

    /** Sets the line's marks from its book and counted values, and the names AssetItem reads them by. */
    static JsonObject mark(JsonObject l) {
        // External lines and lines added by a scan are new records: their quantity and overall
        // marks read 2, and their other marks 0.
        boolean audited = b(l, "Audited"), isNew = b(l, "IsExternal") || b(l, "Added");
        // Names for the counted location, employee and unit, null where the id is unknown.
        name(l, "RealLocationID", "Locations", "RealLocationName", null);
        name(l, "RealEmployeeID", "Employees", "RealEmployeeName", null);
        name(l, "RealUsedOrganizationUnitID", "OrganizationUnits", "RealUsedOrganizationUnitName", null);
        // Book and counted values are compared as text: Quantity 3 against QuantityReal 2 gives 1.
        int qty = isNew ? NEW_RECORD : same(l, "Quantity", "QuantityReal"), loc = isNew ? SAME : same(l, "LocationID", "RealLocationID");
        // Use differs when either the employee or the unit differs.
        int use = isNew ? SAME : Math.max(same(l, "EmployeeID", "RealEmployeeID"), same(l, "UsedOrganizationUnitID", "RealUsedOrganizationUnitID"));
        int status = isNew ? SAME : same(l, "Status", "RealStatus");
        // The overall mark is 0 only when quantity, location, use and status all match, and 1
        // otherwise.
        int diff = isNew ? NEW_RECORD : qty == SAME && loc == SAME && use == SAME && status == SAME ? SAME : DIFFERENT;
        // Marks stay null until the line is counted, so uncounted lines fall in no difference
        // count.
        copy(l, o(null, "StatusAudit", audited ? AUDITED : NOT_AUDITED, "StatusType", i(l, "AssetTypeID"), "StatusQuantity", audited ? qty : null,
                "StatusLocation", audited ? loc : null, "StatusUseInfo", audited ? use : null, "StatusDiff", audited ? status : null,
                "DifferenceType", audited ? diff : null, "DetailId", i(l, "AuditDetailID"), "AuditId", i(l, "AuditID"), "AuditStatusId", audited ? AUDITED : NOT_AUDITED,
                "BookQuantity", i(l, "Quantity"), "RealQuantity", i(l, "QuantityReal"), "AuditQuantity", i(l, "QuantityReal"),
                "RealLocation", s(l, "RealLocationName"), "ExpectedDepartment", s(l, "UsedOrganizationUnitName"),
                "ActualDepartment", s(l, "RealUsedOrganizationUnitName"), "LatestAuditedDate", s(l, "AuditedDate"),
                "RealUsageObject", s(l, "RealEmployeeName") != null ? s(l, "RealEmployeeName") : s(l, "RealUsedOrganizationUnitName")));
        // item must run before the copy below, whose OwnerName reads the UsageObject it sets;
        // UserName there reads the RealUsageObject from the copy above.
        item(l);
        // The scan row's counted status, user (Usage 0 an employee, 1 a unit) and group; one asset's result's counted quantity and
        // status, book status, user found and in books; the counted quantity under its status, as the scan row, the Detail tab
        // and the results by difference type read it.
        Integer real = i(l, "RealStatus"), usage = i(l, "EmployeeID") != null ? Integer.valueOf(0) : i(l, "UsedOrganizationUnitID") != null ? Integer.valueOf(1) : null;
        // Usage is 0 with an employee, 1 with only a unit, and null with neither; AuditStatusValue
        // is cleared first, so only a status matched below is left.
        copy(l, o(null, "AuditStatusValue", null, "Usage", usage, "OrganizationName", s(l, "UsedOrganizationUnitName"), "IsGroup", d(l, "Quantity") > 1,
                "ActualQuantity", i(l, "QuantityReal"), "RecordQuantity", i(l, "Quantity"), "PrimaryStatus", real, "SecondaryStatus", i(l, "Status"),
                "UserName", s(l, "RealUsageObject"), "OwnerName", s(l, "UsageObject")));
        // Counted statuses 1 to 4 pair with these names in order.
        String[] by = {"NotUse", "Normal", "Repair", "Sold"}, named = {"NOT_USE", "NORMAL", "REPAIR", "SOLD"};
        for (int k = 0; k < 4; k++) {
            boolean counted = Integer.valueOf(k + 1).equals(real);
            Integer n = counted ? i(l, "QuantityReal") : null;
            // Each status gets the counted quantity under three names when it matches the counted
            // status, and null otherwise. For example, RealStatus 3 with QuantityReal 2 sets
            // QuantityRepair, RepairQuantity and RepairCount to 2 and AuditStatusValue to REPAIR.
            copy(l, o(null, "Quantity" + by[k], n, by[k] + "Quantity", n, by[k] + "Count", n));
            if (counted) l.addProperty("AuditStatusValue", named[k]);
        }
        return l;
    }

    /** The asset's values under the names AssetItem reads them by. */
    private static JsonObject item(JsonObject a) {
        // Id is the asset id as text and AssetId is the same id as a number. UsageObject is the
        // employee's name, or else the unit's. IsAllocated holds when a using unit is set.
        return copy(a, o(null, "Id", s(a, "AssetID"), "AssetId", i(a, "AssetID"), "LocationId", i(a, "LocationID"), "ManagementUnitId", i(a, "ManagementUnitID"),
                "Code", s(a, "AssetCode"), "Name", s(a, "AssetName"), "Location", s(a, "LocationName"), "DepartmentName", s(a, "UsedOrganizationUnitName"),
                "UsageObject", s(a, "EmployeeName") != null ? s(a, "EmployeeName") : s(a, "UsedOrganizationUnitName"), "IsAllocated", i(a, "UsedOrganizationUnitID") != null));
    }

    /** An asset as one asset's result (AuditDetailByAssetAdapter) reads it: its type, specification and description under these names. */
    private static JsonObject result(JsonObject a) {
        // The type name travels as SerialNumber, the specification as LatestAuditedDate and the
        // description as LatestAuditedResult.
        return o(a, "SerialNumber", s(a, "AssetTypeName"), "LatestAuditedDate", s(a, "Specification"), "LatestAuditedResult", s(a, "Description"));
    }

    /** A line counted for the first time: found whole, as the books have it, until the counter says otherwise. */
    private static void counted(JsonObject l) {
        // Only the first count sets defaults; later calls keep what was counted.
        if (b(l, "Audited")) return;
        l.addProperty("Audited", true);
        // At least 1, so a line with book quantity 0 counts as one found.
        l.addProperty("QuantityReal", Math.max(1, i(l, "Quantity")));
        // Each counted value starts as its book value, e.g. RealStatus from Status.
        for (String k : new String[]{"Status", "LocationID", "EmployeeID", "UsedOrganizationUnitID"}) l.add("Real" + k, l.get(k));
    }

    private static int same(JsonObject l, String book, String real) {
        // Both sides are turned to text, so two missing values are the same, and so are 2 and "2".
        return String.valueOf(s(l, book)).equals(String.valueOf(s(l, real))) ? SAME : DIFFERENT;
    }

    /** An audit, or the part of it at one location and under, as an AuditResponse with counts from its lines. */
    private static JsonObject auditRow(JsonObject a, JsonObject loc) {
        // Only the listed header fields of the audit are taken.
        JsonObject row = copy(new JsonObject(), a, "AuditID", "Description", "Year", "Period", "PeriodText", "ToDate", "Status", "Type");
        List<JsonObject> lines = lines(a, loc);
        long audited = lines.stream().filter(l -> b(l, "Audited")).count();
        // Progress is a whole percent: 7 counted lines out of 9 give 77, and an audit with no
        // lines gives 0.
        copy(row, o(null, "Quantity", sum(lines, "Quantity"), "NotAudit", lines.size() - audited, "QuantityReal", sum(where(lines, l -> b(l, "Audited")), "QuantityReal"),
                "Progress", lines.isEmpty() ? 0 : audited * 100 / lines.size()));
        // Audit-wide rows stop here; location rows go on to add the location and its state.
        if (loc == null) return row;
        copy(row, loc, "LocationID", "LocationCode", "LocationName");
        // Audit state of a location: 2 audited (completed), 1 being audited, 0 not audited yet.
        boolean done = a.getAsJsonArray("Completed").contains(loc.get("LocationID"));
        // IsParent holds when any location of the audit has this one as its parent.
        return copy(row, o(null, "StatusAudit", done ? 2 : audited > 0 ? 1 : 0, "IsParent", a.getAsJsonArray("Locations").asList().stream()
                .anyMatch(x -> i(loc, "LocationID").equals(i(find("Locations", x.getAsInt()), "ParentID")))));
    }

    /** The audit's lines whose book or counted location is the location or under it (all lines for null). */
    private static List<JsonObject> lines(JsonObject a, JsonObject loc) {
        // A moved asset counts at both places: always under its book location, and under the
        // counted one once it has been counted.
        return where(list(a, "Lines"), l -> loc == null || inside(find("Locations", i(l, "LocationID")), i(loc, "LocationID"))
                || b(l, "Audited") && inside(find("Locations", i(l, "RealLocationID")), i(loc, "LocationID")));
    }

    private static boolean inside(JsonObject loc, Integer root) {
        // The tree path includes the node itself, so a location is inside itself; "/12/" never
        // matches root 1.
        return loc != null && root != null && s(loc, "TreePath").contains("/" + root + "/");
    }

    private static long count(List<JsonObject> lines, String key, int value) {
        // Matches by Integer equality, so null marks are never counted.
        return lines.stream().filter(l -> Integer.valueOf(value).equals(i(l, key))).count();
    }

    private static JsonObject audit(String id) {
        // A non-numeric id finds nothing and is refused like an unknown one.
        JsonObject a = find("Audits", n(id));
        if (a == null) throw no("AuditNotFound", "No audit with id " + id);
        return a;
    }

    private static JsonObject open(JsonObject a) {
        // Status 2 means completed; any other value, or none, counts as open.
        if (Integer.valueOf(2).equals(i(a, "Status"))) throw no("AuditCompleted", "The audit is already completed");
        return a;
    }

    private static JsonObject location(JsonObject a, String id) {
        if (id == null || id.isEmpty()) return null;
        // Membership is a word-bounded match on the Locations JSON text, so 2 does not match [12].
        if (!a.getAsJsonArray("Locations").toString().matches(".*\\b" + n(id) + "\\b.*")) {
            throw no("LocationNotInAudit", "The location " + id + " is not part of this audit");
        }
        return find("Locations", n(id));
    }

    private static List<JsonObject> allLines() {
        return all("Audits").stream().flatMap(a -> list(a, "Lines").stream()).collect(Collectors.toList());
    }

    private static JsonObject line(String id) {
        return where(allLines(), l -> String.valueOf(s(l, "AuditDetailID")).equals(id)).stream().findFirst()
                .orElseThrow(() -> no("AuditDetailNotFound", "No audit line with id " + id));
    }

    // ---- allocation requests and norms ----

    private static List<JsonObject> requests(int type) {
        // Only open requests (Status 0) of the given AllocationType: 0 for employees, 1 for units.
        return where(all("Requests"), r -> i(r, "AllocationType") == type && i(r, "Status") == 0).stream().map(AssetApi::summary).collect(Collectors.toList());
    }

    /** A request as an AllocationSummary row: the object it is for (employee or unit) and its totals. */
    private static JsonObject summary(JsonObject r) {
        // For an employee's request the unit is the employee's; otherwise it is the request's own
        // OrganizationUnitID.
        JsonObject e = find("Employees", i(r, "EmployeeID")), unit = find("OrganizationUnits", e != null ? i(e, "OrganizationUnitID") : i(r, "OrganizationUnitID"));
        // ObjectID, code and name are the employee's when there is one, else the unit's; Quantity
        // sums the request lines.
        JsonObject o = o(r, "ObjectType", i(r, "AllocationType"), "ObjectID", e != null ? i(e, "EmployeeID") : i(unit, "OrganizationUnitID"),
                "ObjectCode", e != null ? s(e, "EmployeeCode") : s(unit, "OrganizationUnitCode"), "ObjectName", e != null ? s(e, "FullName") : s(unit, "OrganizationUnitName"),
                "RefDate", s(r, "RequestDate"), "AllocationStatus", i(r, "Status"), "HasChild", !list(r, "Lines").isEmpty(), "Note", s(r, "Note"),
                "UnitID", s(unit, "OrganizationUnitID"), "UnitName", s(unit, "OrganizationUnitName"),
                "Quantity", sum(list(r, "Lines"), "Quantity"));
        o.remove("Lines");
        copy(o, o(null, "Name", s(o, "ObjectName"), "Code", s(o, "ObjectCode")));
        if (e != null) copy(o, e, "EmployeeID", "EmployeeCode", "FullName", "FirstName", "Mobile", "Email", "JobPositionName", "Avatar");
        // A unit's request names who asked for it (RequesterID), whom the unit's detail shows.
        JsonObject by = find("Employees", i(r, "RequesterID"));
        // Only a unit's request takes the requester's code and name.
        if (e == null && by != null) copy(o, by, "EmployeeCode", "FullName");
        return copy(o, unit, "OrganizationUnitID", "OrganizationUnitCode", "OrganizationUnitName");
    }

    private static JsonObject request(JsonObject b) {
        Integer id = i(b, "requestId"), emp = i(b, "employeeID");
        // The app names a request by what it is for (employeeID, or the employee's or unit's id sent as requestId), else by RequestID.
        List<JsonObject> open = where(all("Requests"), r -> i(r, "Status") == 0);
        // Tried in order: an open request for employeeID; then, when no employeeID is sent, an
        // open request whose employee or unit id equals requestId; then any request, done or not,
        // whose RequestID is requestId. So requestId 7 finds an open request for employee 7 before
        // request number 7.
        return java.util.stream.Stream.of(where(open, r -> emp != null && emp.equals(i(r, "EmployeeID"))), where(open, r -> id != null && emp == null && (id.equals(i(r, "EmployeeID")) || id.equals(i(r, "OrganizationUnitID")))),
                where(all("Requests"), r -> id != null && id.equals(i(r, "RequestID")))).flatMap(List::stream)
                .findFirst().orElseThrow(() -> no("RequestNotFound", "No such allocation request"));
    }

    /** A norm line for an employee: quota, what the employee already holds of that type, what is still to give. */
    private static JsonObject norm(JsonObject m, JsonObject e, JsonObject requestLine) {
        // Quota and type come from the norm, or from a request line standing in for an unknown
        // norm.
        Integer type = i(m, "AssetTypeID"), quota = i(m, "Quota");
        // Without an employee, nothing counts as held.
        long held = e == null ? 0 : held(e, type);
        // With quota 3 and 5 held: Suggestion 0, IsAllocated true, Status 2. With no quota:
        // Suggestion 0, IsAllocated false, Status 0.
        JsonObject o = o(null, "AllocationNormID", i(m, "AllocationNormID"), "AssetTypeID", type, "Quota", quota, "AllocatedQuantity", held,
                "RequestQuantity", requestLine == null ? null : i(requestLine, "Quantity"), "Suggestion", quota == null ? 0 : Math.max(0, quota - held),
                "IsAllocated", quota != null && held >= quota, "Description", s(m, "Description"),
                "Status", quota == null ? 0 : Long.compare(held, quota) + 1); // 0 below the quota, 1 at it, 2 over it
        name(o, "AssetTypeID", "AssetTypes", "AssetTypeName", null);
        // The same values again, under the other names read from norm rows.
        return copy(o, o(null, "Name", s(o, "AssetTypeName"), "AssetName", s(o, "AssetTypeName"), "Total", o.get("RequestQuantity"), "Allocated", held,
                "Norm", quota, "QuotaType", o.get("Status")));
    }

    private static long held(JsonObject e, Integer type) {
        // A null type sums every asset the employee holds.
        return sum(where(all("Assets"), a -> i(e, "EmployeeID").equals(i(a, "EmployeeID")) && (type == null || type.equals(i(a, "AssetTypeID")))), "Quantity");
    }

    // ---- look-ups ----

    /** The units that hold assets through the given id field, with how many. */
    private static List<JsonObject> units(String field) {
        // Each unit with the summed quantity of assets whose given field names it; units holding
        // none are dropped.
        List<JsonObject> rows = all("OrganizationUnits").stream().map(u -> o(u, "AssetQuantity",
                sum(where(all("Assets"), a -> i(u, "OrganizationUnitID").equals(i(a, field))), "Quantity"))).collect(Collectors.toList());
        return where(rows, u -> d(u, "AssetQuantity") > 0);
    }

    private static JsonObject employeeOf(AuthApi.Session session) {
        // Matched by UserName ignoring case; the first match wins.
        return where(all("Employees"), e -> String.valueOf(s(e, "UserName")).equalsIgnoreCase(s(session.account, "userName"))).stream().findFirst().orElse(null);
    }

    private static JsonObject assetByCode(String code) {
        // An unknown code is refused with AssetNotFound.
        return where(all("Assets"), a -> s(a, "AssetCode").equalsIgnoreCase(String.valueOf(code))).stream().findFirst()
                .orElseThrow(() -> no("AssetNotFound", "No asset with code " + code));
    }

    /** Fills the names that go with the asset's ids. */
    private static JsonObject names(JsonObject a) {
        // Every name and code is overwritten from the current ids, so calling this again after a
        // move refreshes them.
        name(a, "AssetTypeID", "AssetTypes", "AssetTypeName", null);
        name(a, "LocationID", "Locations", "LocationName", "LocationCode");
        name(a, "ManagementUnitID", "OrganizationUnits", "ManagementUnitName", "ManagementUnitCode");
        name(a, "UsedOrganizationUnitID", "OrganizationUnits", "UsedOrganizationUnitName", "UsedOrganizationUnitCode");
        name(a, "EmployeeID", "Employees", "EmployeeName", "EmployeeCode");
        // An asset held in quantity can be split by location; ItemKey ties the parts to the asset.
        copy(a, o(null, "ItemKey", s(a, "AssetID"), "IsEditable", d(a, "Quantity") > 1));
        // The item fields come last, because UsageObject and DepartmentName read the names just
        // set.
        return item(a);
    }

    private static void name(JsonObject o, String idKey, String table, String nameKey, String codeKey) {
        JsonObject ref = find(table, i(o, idKey));
        // The name field follows the table: Employees use FullName, and other tables drop their
        // final s, so Locations reads LocationName and LocationCode.
        String prefix = table.equals("Employees") ? "Employee" : table.substring(0, table.length() - 1);
        // An unknown or missing id sets the name, and the code below, to null, overwriting any
        // earlier value.
        o.addProperty(nameKey, ref == null ? null : s(ref, prefix.equals("Employee") ? "FullName" : prefix + "Name"));
        if (codeKey != null) o.addProperty(codeKey, ref == null ? null : s(ref, prefix + "Code"));
    }

    private static long sum(List<JsonObject> rows, String key) {
        // Summed as doubles and cut to a whole number: 1.5 and 1.6 give 3.
        return (long) rows.stream().mapToDouble(o -> d(o, key)).sum();
    }

    private static List<JsonObject> where(List<JsonObject> rows, Predicate<JsonObject> p) {
        return rows.stream().filter(p).collect(Collectors.toList());
    }

    private static List<JsonObject> all(String table) {
        // Always a new list, so callers may sort or remove rows without touching the tables;
        // UsageHistory and Processes come from data, the rest from the index.
        return new ArrayList<>(table.equals("UsageHistory") || table.equals("Processes") ? list(data, table) : index.get(table).values());
    }

    private static JsonObject find(String table, Integer id) {
        return id == null ? null : index.get(table).get(id);
    }

    private static Integer n(String v) {
        try {
            // Surrounding spaces are allowed; null or non-numeric text gives null.
            return v == null ? null : Integer.valueOf(v.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static int nextId(List<JsonObject> rows, String key) {
        // One above the highest id present, or 1 for an empty table; rows without the key are
        // skipped.
        return rows.stream().map(o -> i(o, key)).filter(x -> x != null).max(Integer::compare).orElse(0) + 1;
    }

    static JsonObject ok(Object data) {
        return o(null, "Success", true, "ErrorCode", null, "Message", null, "Errors", null, "ValidateInfo", null, "ErrorInfo", null, "Data", data);
    }

    /** A refusal in the BaseResponse error shape, as a normal (HTTP 200) answer. */
    static Fail no(String code, String message) {
        // Callers throw what this returns.
        return new Fail(200, error(code, message));
    }

    static JsonObject error(String code, String message) {
        // Errors repeats the message as a one-element list, and Data is null.
        return o(null, "Success", false, "ErrorCode", code, "Message", message, "Errors", Arrays.asList(message), "ValidateInfo", null, "ErrorInfo", null, "Data", null);
    }
}
