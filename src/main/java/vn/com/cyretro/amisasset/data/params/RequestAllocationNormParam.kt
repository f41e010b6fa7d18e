/*
 * Carries three nullable IDs as a BaseParam, and Gson serializes requestID under the key requestId
 * and the others under their own names.
 */
package vn.com.cyretro.amisasset.data.params

import app.model.BaseParam
import com.google.gson.annotations.SerializedName

data class RequestAllocationNormParam(
    @field:SerializedName("requestId")
    var requestID: Int? = null,
    @field:SerializedName("employeeID")
    var employeeID: Int? = null,
    @field:SerializedName("allocationNormID")
    var allocationNormID: Int? = null
) : BaseParam()
