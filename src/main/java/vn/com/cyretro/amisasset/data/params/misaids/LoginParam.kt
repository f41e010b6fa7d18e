/*
 * Carries login credentials, which Gson serializes under the keys UserName and Password.
 */
package vn.com.cyretro.amisasset.data.params.misaids

import app.model.BaseParam
import com.google.gson.annotations.SerializedName

data class LoginParam(
    @SerializedName("UserName")
    var UserName : String? = null,
    @SerializedName("Password")
    var Password: String? = null
) : BaseParam()
