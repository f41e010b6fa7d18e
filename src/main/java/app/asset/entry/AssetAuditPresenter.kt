/*
 * Loads pages of assets for the asset picker sheets from the repository, through AuthManager's
 * online-guarded observe call. Only one request is kept live: each load disposes the previous
 * subscription before storing the new one, so results from a superseded query or page are no
 * longer delivered.
 */
package app.asset.entry

import app.audit.filter.AssetFilterData
import app.auth.BasePresenter
import app.auth.AuthManager
import app.model.enums.SortType
import app.util2.FormatUtils
import io.reactivex.disposables.Disposable
import vn.com.cyretro.amisasset.MisaApplication
import vn.com.cyretro.amisasset.data.params.PagingParam

class AssetAuditPresenter : BasePresenter<AssetCodeView>(), AssetCodePresenterView {

    private var disposable: Disposable? = null

    /**
     * A query that is blank after trimming is sent as null. Otherwise the untrimmed query is
     * wrapped in an AssetFilterData JSON filter. The sort type's value is sent as text.
     */
    override fun loadAssets(pageIndex: Int, query: String, sortType: SortType) {
        withView {
            disposable?.dispose()
            disposable = AuthManager.observeIfOnline(
                it, getRepository().listAssets(
                    PagingParam(
                        pageIndex, null,
                        sortType.value.toString(),
                        query.trim().takeIf { x -> x.isNotEmpty() }?.let {
                            FormatUtils.toJson(AssetFilterData(query))
                        },
                        null, MisaApplication.session?.misaCodeId, 2, null
                    )
                ), ItemResultCallback(it), true
            )
        }
    }

    /**
     * The filter is a hand-built JSON object. A null audit or location ID is written as a JSON
     * null. The query is passed raw, and results go through ItemListCallback with a PageRequest
     * for this index.
     */
    override fun loadAssetsByAudit(pageIndex: Int, query: String, auditId: Int?, locationId: Int?) {
        withView {
            disposable?.dispose()
            disposable = AuthManager.observeIfOnline(
                it, getRepository().getAuditAssetsByAuditId(
                    PagingParam(
                        pageIndex, null, null, query,
                        null, """{"AuditID":$auditId, "LocationID":$locationId}""", 2, null
                    )
                ), ItemListCallback(PageRequest(pageIndex), it), true
            )
        }
    }
}
