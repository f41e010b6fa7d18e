package app.asset.entry

import app.audit.filter.AssetFilterData
import app.auth.BasePresenter
import app.auth.RequestExecutor
import app.util2.FormatUtils
import io.reactivex.disposables.Disposable
import vn.com.cyretro.amisasset.MisaApplication
import vn.com.cyretro.amisasset.data.params.PagingParam

class AssetAuditPresenter : BasePresenter<AssetCodeView>(), AssetCodePresenterView {

    private var disposable: Disposable? = null

    override fun loadAssets(pageIndex: Int, query: String) {
        withView {
            // Disposing the previous request means only the latest query's result reaches the
            // view.
            disposable?.dispose()
            disposable = RequestExecutor.cachedRun(
                it, repository.listAssets(
                    PagingParam(
                        pageIndex = pageIndex,
                        filterIsRegister = "0",
                        filterAssets = query.trim().takeIf { x -> x.isNotEmpty() }?.let {
                            FormatUtils.toJson(AssetFilterData(query))
                        },
                        customFilter = MisaApplication.session?.codeId
                    )
                ), ItemResultCallback(it)
            )
        }
    }

    override fun loadAssetsByAudit(pageIndex: Int, query: String, auditId: Int?, locationId: Int?) {
        withView {
            disposable?.dispose()
            disposable = RequestExecutor.cachedRun(
                it, repository.getAuditAssetsByAuditId(
                    PagingParam(
                        pageIndex = pageIndex, filterAssets = query,
                        customFilter = """{"AuditID":$auditId, "LocationID":$locationId}""",
                    )
                ), ItemListCallback(this, it)
            )
        }
    }
}
