/*
 * Declares the Retrofit endpoints the app calls for organization units, asset audits, allocation
 * requests and asset lookups. Each method maps one HTTP verb and relative path to a call that the
 * RxJava adapter turns into an Observable, and no request is sent until it is subscribed. Payloads
 * come back wrapped in BaseResponse. The paged endpoints take a PagingParam body and return one
 * BaseListResponse page. Simple identifiers travel as query or path parameters, and larger objects
 * as the converted request body.
 */
package app.api;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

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
 * Retrofit.create generates the implementation; the paths have no leading slash, so each one
 * resolves relative to the base URL's path.
 */
public interface AssetService {

    /**
     * Takes no parameters; the tree comes back as a list of AllocationObject entries.
     */
    @GET("OrganizationUnit/gettree")
    Observable<BaseResponse<ArrayList<AllocationObject>>> getOrganizationTree();

    /**
     * The AssetItem is sent as the converted request body; the payload is typed Object, so callers
     * get only an untyped value from the wrapper.
     */
    @POST("audit/UpdateAuditDetailByDetail")
    Observable<BaseResponse<Object>> updateAuditDetail(@Body AssetItem request);

    @POST("AllocationProcess")
    Observable<BaseResponse<AllocProcessResponse>> createAllocationProcess(@Body AllocProcessParam request);

    @POST("audit/CompleteAudit")
    Observable<BaseResponse<Object>> completeAudit(@Body AuditResponse request);

    /**
     * Query names are sent exactly as written, so AuditID here and auditID in the scan calls stay
     * distinct spellings; Retrofit drops any query parameter whose argument is null.
     */
    @GET("audit/GetLocationByAuditID")
    Observable<BaseResponse<ArrayList<AuditResponse>>> getLocationsByAuditId(@Query("AuditID") Integer auditId);

    @GET("audit/GetInfoCompletedAudit")
    Observable<BaseResponse<ArrayList<AuditResponse>>> getCompletedAuditInfo(@Query("AuditID") Integer auditId, @Query("LocationID") Integer locationId);

    /**
     * All four values go into the query string; a null assetCode is left out of the URL rather
     * than sent empty.
     */
    @GET("audit/ScanAssetAudit")
    Observable<BaseResponse<ArrayList<AssetItem>>> scanAuditAsset(@Query("auditID") Integer auditId, @Query("locationID") Integer locationId,
                                                               @Query("userID") Integer userId, @Query("assetCode") String assetCode);

    @GET("audit/GetInfoAssetAudit")
    Observable<BaseResponse<DetailAuditResponse>> getAuditAssetInfo(@Query("auditID") Integer auditId, @Query("locationID") Integer locationId,
                                                                 @Query("assetCode") String assetCode);

    /**
     * The session id is URL-encoded into the path segment; a null value makes Retrofit throw
     * instead of building the request.
     */
    @GET("account/login/{sessionId}")
    Observable<BaseResponse<LoginAppAmsResponse>> getLoginSession(@Path("sessionId") String sessionId);

    @POST("AllocationReduceEmployee/AssetUsedEmployee")
    Observable<BaseResponse<BaseListResponse<AssetItem>>> getAssetsUsedByEmployee(@Body PagingParam request);

    /**
     * Uses PUT with the same RequestAllocationNormParam body type that getRequestAllocationNorm
     * posts.
     */
    @PUT("RequestAllocation/UpdateDoneRequestAllocation")
    Observable<BaseResponse<Object>> updateDoneRequestAllocation(@Body RequestAllocationNormParam request);

    @GET("AllocationReduceEmployee/DepartmentAllocationReduce")
    Observable<BaseResponse<ArrayList<AllocationObject>>> getDepartmentAllocationReduce();

    @POST("auditExternalAsset/AuditExternalAssetMobile")
    Observable<BaseResponse<Object>> submitExternalAudit(@Body AssetItem request);

    @GET("RequestAllocation/GetAllocationNormByEmpolyeeID")
    Observable<BaseResponse<ArrayList<AllocatedAssetItem>>> getAllocationNormByEmployee(@Query("EmployeeID") Integer employeeId);

    @GET("audit/StatisticalAudit")
    Observable<BaseResponse<ArrayList<AuditStaticalResponse>>> getAuditStatistics(@Query("AuditID") Integer auditId, @Query("LocationID") Integer locationId);

    /**
     * The detail id is a String here, while the other audit ids are Integer; the payload is an
     * AssetItem.
     */
    @GET("audit/DeleteAuditAsset")
    Observable<BaseResponse<AssetItem>> deleteAuditAsset(@Query("auditDetailID") String auditDetailId);

    @POST("AllocationReduceEmployee/EmployeeByUnit")
    Observable<BaseResponse<BaseListResponse<Employee>>> getEmployeesByUnit(@Body PagingParam request);

    @POST("RequestAllocation/GetRequestAllocationNorm")
    Observable<BaseResponse<AllocationNormDetail>> getRequestAllocationNorm(@Body RequestAllocationNormParam request);

    /**
     * A GET with no parameters that yields the same AllocProcessResponse type that
     * createAllocationProcess returns.
     */
    @GET("AllocationProcess/new")
    Observable<BaseResponse<AllocProcessResponse>> getNewAllocationProcess();

    @GET("audit/UpdateLatestAuditData")
    Observable<BaseResponse<Object>> updateLatestAuditData(@Query("AuditID") Integer auditId);

    @GET("audit/GetLocationChildByAuditID")
    Observable<BaseResponse<ArrayList<AuditResponse>>> getChildLocationsByAuditId(@Query("AuditID") Integer auditId, @Query("LocationID") Integer locationId);

    /**
     * A POST whose only parameter goes into the query string, not the body.
     */
    @POST("asset/GetListLocation")
    Observable<BaseResponse<ArrayList<LocationItem>>> getLocationList(@Query("MISACodeID") String codeId);

    /**
     * Paged like the other PagingParam endpoints; the reply holds one BaseListResponse of
     * AssetItem.
     */
    @POST("audit/GetListAssetAuditByAuditIDAndLocationID")
    Observable<BaseResponse<BaseListResponse<AssetItem>>> getAuditAssetsByAuditAndLocation(@Body PagingParam request);

    @GET("asset/GetAssetType")
    Observable<BaseResponse<ArrayList<AssetType>>> getAssetTypes();

    @GET("auditExternalAsset/GetAuditExternalAsset")
    Observable<BaseResponse<AssetItem>> getAuditExternalAsset(@Query("AssetID") Integer assetId);

    @GET("audit/GetAssetNotAudit")
    Observable<BaseResponse<ArrayList<AssetItem>>> getAssetsNotAudited(@Query("AuditID") Integer auditId, @Query("LocationID") Integer locationId);

    @GET("asset/GetInfoDetailAsset")
    Observable<BaseResponse<AssetDetail>> getAssetDetail(@Query("AssetCode") String assetCode);

    /**
     * Shares the PagingParam body and the AllocationSummary page type with
     * getEmployeeRequestAllocations; only the path differs.
     */
    @POST("RequestAllocation/ListOrganizationUnitRequestAllocation")
    Observable<BaseResponse<BaseListResponse<AllocationSummary>>> getOrganizationUnitRequestAllocations(@Body PagingParam request);

    @GET("RequestAllocation/TotalEmployeeOrganizationUnitRequestAllocation")
    Observable<BaseResponse<CountRequestAllocationResponse>> getTotalEmployeeOrganizationUnit();

    @GET("asset/GetManagementUnit")
    Observable<BaseResponse<ArrayList<AllocationObject>>> getManagementUnits(@Query("MISACodeID") String codeId);

    @POST("audit/GetListAssetAuditByAuditID")
    Observable<BaseResponse<BaseListResponse<AssetItem>>> getAuditAssetsByAuditId(@Body PagingParam request);

    /**
     * A POST with neither a body nor parameters; the summary is a list of DashboardResponse.
     */
    @POST("Dashboard/GetSummaryAssetQuantityByStatus")
    Observable<BaseResponse<ArrayList<DashboardResponse>>> getAssetQuantitySummary();

    @GET("asset/GetUserOrganization")
    Observable<BaseResponse<ArrayList<AllocationObject>>> getUserOrganizations(@Query("MISACodeID") String codeId);

    @POST("AllocationReduceEmployee/EmployeeAllocationReduce")
    Observable<BaseResponse<BaseListResponse<Employee>>> getEmployeeAllocationReduce(@Body PagingParam request);

    @POST("asset/GetListUsageHistoryByAssetCode")
    Observable<BaseResponse<BaseListResponse<AssetItem>>> getAssetUsageHistory(@Body PagingParam request);

    /**
     * Returns a BaseListResponse page of AuditResponse for the PagingParam body.
     */
    @POST("audit/GetListAuditByUser")
    Observable<BaseResponse<BaseListResponse<AuditResponse>>> getAuditsByUser(@Body PagingParam request);

    @POST("RequestAllocation/ListEmployeeRequestAllocation")
    Observable<BaseResponse<BaseListResponse<AllocationSummary>>> getEmployeeRequestAllocations(@Body PagingParam request);

    @POST("asset/ListAsset")
    Observable<BaseResponse<BaseListResponse<AssetItem>>> listAssets(@Body PagingParam request);

    @POST("RequestAllocation/AssetUsedOrganizationUnit")
    Observable<BaseResponse<BaseListResponse<AssetItem>>> getAssetsUsedByOrganizationUnit(@Body PagingParam request);

}
