package app.api;

import c1.m0.e;
import c1.m0.l;
import c1.m0.m;
import c1.m0.p;
import c1.m0.q;

import app.allocation.process.AllocatedAssetItem;
import app.allocation.process.AllocationNormDetail;
import app.allocation.process.AllocationObject;
import app.allocation.process.AllocationSummary;
import app.allocation.process.AllocProcessParam;
import app.allocation.process.AllocProcessResponse;
import app.allocation.process.AssetDetail;
import app.allocation.process.AssetItem;
import app.allocation.process.AssetType;
import app.allocation.process.AuditResponse;
import app.allocation.process.AuditStaticalResponse;
import app.allocation.process.BaseListResponse;
import app.allocation.process.CountRequestAllocationResponse;
import app.allocation.process.DashboardResponse;
import app.allocation.process.DetailAuditResponse;
import app.allocation.process.Employee;
import app.allocation.process.LocationItem;
import app.allocation.process.LoginAppAmsResponse;
import app.net.response.BaseResponse;

import java.util.ArrayList;

import vn.com.cyretro.amisasset.data.params.PagingParam;
import vn.com.cyretro.amisasset.data.params.RequestAllocationNormParam;

/**
 * Paths have no leading slash. Query names differ in case between endpoints, for example AuditID
 * and auditID, so each must be kept exactly as written.
 */
public interface AssetService {

    /**
     * Takes no parameters and returns a whole list rather than a page, like the other
     * parameterless calls here.
     */
    @e("OrganizationUnit/gettree")
    w0.a.e<BaseResponse<ArrayList<AllocationObject>>> getOrganizationTree();

    @l("audit/UpdateAuditDetailByDetail")
    w0.a.e<BaseResponse<Object>> updateAuditDetail(@c1.m0.a AssetItem request);

    @l("AllocationProcess")
    w0.a.e<BaseResponse<AllocProcessResponse>> createAllocationProcess(@c1.m0.a AllocProcessParam request);

    @l("audit/CompleteAudit")
    w0.a.e<BaseResponse<Object>> completeAudit(@c1.m0.a AuditResponse request);

    /**
     * This group of audit calls uses the capitalised names AuditID and LocationID.
     */
    @e("audit/GetLocationByAuditID")
    w0.a.e<BaseResponse<ArrayList<AuditResponse>>> getLocationsByAuditId(@q("AuditID") Integer auditId);

    @e("audit/GetInfoCompletedAudit")
    w0.a.e<BaseResponse<ArrayList<AuditResponse>>> getCompletedAuditInfo(@q("AuditID") Integer auditId, @q("LocationID") Integer locationId);

    /**
     * Uses the lower camel case names auditID, locationID, userID and assetCode, unlike the
     * capitalised audit calls.
     */
    @e("audit/ScanAssetAudit")
    w0.a.e<BaseResponse<ArrayList<AssetItem>>> scanAuditAsset(@q("auditID") Integer auditId, @q("locationID") Integer locationId,
                                                               @q("userID") Integer userId, @q("assetCode") String assetCode);

    @e("audit/GetInfoAssetAudit")
    w0.a.e<BaseResponse<DetailAuditResponse>> getAuditAssetInfo(@q("auditID") Integer auditId, @q("locationID") Integer locationId,
                                                                 @q("assetCode") String assetCode);

    /**
     * The {sessionId} placeholder and the name given to the parameter must stay identical.
     */
    @e("account/login/{sessionId}")
    w0.a.e<BaseResponse<LoginAppAmsResponse>> getLoginSession(@p("sessionId") String sessionId);

    /**
     * Calls taking a PagingParam body return a BaseListResponse page. The other calls return plain
     * ArrayList results or single objects.
     */
    @l("AllocationReduceEmployee/AssetUsedEmployee")
    w0.a.e<BaseResponse<BaseListResponse<AssetItem>>> getAssetsUsedByEmployee(@c1.m0.a PagingParam request);

    /**
     * Shares the RequestAllocationNormParam body type with getRequestAllocationNorm.
     */
    @m("RequestAllocation/UpdateDoneRequestAllocation")
    w0.a.e<BaseResponse<Object>> updateDoneRequestAllocation(@c1.m0.a RequestAllocationNormParam request);

    @e("AllocationReduceEmployee/DepartmentAllocationReduce")
    w0.a.e<BaseResponse<ArrayList<AllocationObject>>> getDepartmentAllocationReduce();

    @l("auditExternalAsset/AuditExternalAssetMobile")
    w0.a.e<BaseResponse<Object>> submitExternalAudit(@c1.m0.a AssetItem request);

    @e("RequestAllocation/GetAllocationNormByEmpolyeeID")
    w0.a.e<BaseResponse<ArrayList<AllocatedAssetItem>>> getAllocationNormByEmployee(@q("EmployeeID") Integer employeeId);

    @e("audit/StatisticalAudit")
    w0.a.e<BaseResponse<ArrayList<AuditStaticalResponse>>> getAuditStatistics(@q("AuditID") Integer auditId, @q("LocationID") Integer locationId);

    /**
     * The detail id is a String here, unlike the Integer ids elsewhere, and the call returns a
     * single AssetItem.
     */
    @e("audit/DeleteAuditAsset")
    w0.a.e<BaseResponse<AssetItem>> deleteAuditAsset(@q("auditDetailID") String auditDetailId);

    @l("AllocationReduceEmployee/EmployeeByUnit")
    w0.a.e<BaseResponse<BaseListResponse<Employee>>> getEmployeesByUnit(@c1.m0.a PagingParam request);

    @l("RequestAllocation/GetRequestAllocationNorm")
    w0.a.e<BaseResponse<AllocationNormDetail>> getRequestAllocationNorm(@c1.m0.a RequestAllocationNormParam request);

    @e("AllocationProcess/new")
    w0.a.e<BaseResponse<AllocProcessResponse>> getNewAllocationProcess();

    @e("audit/UpdateLatestAuditData")
    w0.a.e<BaseResponse<Object>> updateLatestAuditData(@q("AuditID") Integer auditId);

    /**
     * Takes the same AuditID and LocationID pair as the location, statistics and not-audited
     * calls.
     */
    @e("audit/GetLocationChildByAuditID")
    w0.a.e<BaseResponse<ArrayList<AuditResponse>>> getChildLocationsByAuditId(@q("AuditID") Integer auditId, @q("LocationID") Integer locationId);

    /**
     * This call, getManagementUnits and getUserOrganizations all take the same String code id
     * query name.
     */
    @l("asset/GetListLocation")
    w0.a.e<BaseResponse<ArrayList<LocationItem>>> getLocationList(@q("MISACodeID") String codeId);

    @l("audit/GetListAssetAuditByAuditIDAndLocationID")
    w0.a.e<BaseResponse<BaseListResponse<AssetItem>>> getAuditAssetsByAuditAndLocation(@c1.m0.a PagingParam request);

    @e("asset/GetAssetType")
    w0.a.e<BaseResponse<ArrayList<AssetType>>> getAssetTypes();

    @e("auditExternalAsset/GetAuditExternalAsset")
    w0.a.e<BaseResponse<AssetItem>> getAuditExternalAsset(@q("AssetID") Integer assetId);

    @e("audit/GetAssetNotAudit")
    w0.a.e<BaseResponse<ArrayList<AssetItem>>> getAssetsNotAudited(@q("AuditID") Integer auditId, @q("LocationID") Integer locationId);

    /**
     * AssetCode is capitalised here but lower case in the scan and info calls.
     */
    @e("asset/GetInfoDetailAsset")
    w0.a.e<BaseResponse<AssetDetail>> getAssetDetail(@q("AssetCode") String assetCode);

    @l("RequestAllocation/ListOrganizationUnitRequestAllocation")
    w0.a.e<BaseResponse<BaseListResponse<AllocationSummary>>> getOrganizationUnitRequestAllocations(@c1.m0.a PagingParam request);

    @e("RequestAllocation/TotalEmployeeOrganizationUnitRequestAllocation")
    w0.a.e<BaseResponse<CountRequestAllocationResponse>> getTotalEmployeeOrganizationUnit();

    @e("asset/GetManagementUnit")
    w0.a.e<BaseResponse<ArrayList<AllocationObject>>> getManagementUnits(@q("MISACodeID") String codeId);

    @l("audit/GetListAssetAuditByAuditID")
    w0.a.e<BaseResponse<BaseListResponse<AssetItem>>> getAuditAssetsByAuditId(@c1.m0.a PagingParam request);

    @l("Dashboard/GetSummaryAssetQuantityByStatus")
    w0.a.e<BaseResponse<ArrayList<DashboardResponse>>> getAssetQuantitySummary();

    @e("asset/GetUserOrganization")
    w0.a.e<BaseResponse<ArrayList<AllocationObject>>> getUserOrganizations(@q("MISACodeID") String codeId);

    @l("AllocationReduceEmployee/EmployeeAllocationReduce")
    w0.a.e<BaseResponse<BaseListResponse<Employee>>> getEmployeeAllocationReduce(@c1.m0.a PagingParam request);

    @l("asset/GetListUsageHistoryByAssetCode")
    w0.a.e<BaseResponse<BaseListResponse<AssetItem>>> getAssetUsageHistory(@c1.m0.a PagingParam request);

    @l("audit/GetListAuditByUser")
    w0.a.e<BaseResponse<BaseListResponse<AuditResponse>>> getAuditsByUser(@c1.m0.a PagingParam request);

    @l("RequestAllocation/ListEmployeeRequestAllocation")
    w0.a.e<BaseResponse<BaseListResponse<AllocationSummary>>> getEmployeeRequestAllocations(@c1.m0.a PagingParam request);

    @l("asset/ListAsset")
    w0.a.e<BaseResponse<BaseListResponse<AssetItem>>> listAssets(@c1.m0.a PagingParam request);

    @l("RequestAllocation/AssetUsedOrganizationUnit")
    w0.a.e<BaseResponse<BaseListResponse<AssetItem>>> getAssetsUsedByOrganizationUnit(@c1.m0.a PagingParam request);

}
