package vn.com.cyretro.amisasset.data.params

import app.model.BaseParam
import u0.j.c.d0.b

data class RequestAllocationNormParam(
    @field:b("requestId")
    var requestID: Int? = null,
    @field:b("employeeID")
    var employeeID: Int? = null,
    @field:b("allocationNormID")
    var allocationNormID: Int? = null
) : BaseParam()
