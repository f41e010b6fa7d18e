/*
 * Loads one asset's detail for an AssetInfoView. loadInfo wraps the work in an action handed to
 * withView; the action fetches the detail from the repository through AuthManager, with an
 * AssetInfoCallback passing loading, result and messages to the view.
 */
package app.assetdetail;

import app.auth.AuthManager;
import app.auth.BasePresenter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AssetInfoPresenter extends BasePresenter<AssetInfoView> implements AssetInfoContract {
   /**
    * Subscription of the latest loadInfo request; null until the first request and replaced by
    * each new one.
    */
   public io.reactivex.disposables.Disposable disposable;

   @Override
   public void loadInfo(final String code) {
      final class LoadInfoAction extends Lambda<Unit> implements Function1<AssetInfoView, Unit> {
         public LoadInfoAction() {
            super(1);
         }

         @Override
         public Unit invoke(AssetInfoView view) {
            Intrinsics.checkParameterIsNotNull(view, "view");
            io.reactivex.disposables.Disposable previous = AssetInfoPresenter.this.disposable;
            // Drop the previous request before starting a new one.
            if(previous != null) {
               previous.dispose();
            }

            AssetInfoPresenter presenter = AssetInfoPresenter.this;
            // Keeping the returned Disposable is what lets the next call cancel this request.
            presenter.disposable = AuthManager.INSTANCE.fetchWithCallback(view, presenter.getRepository().getAssetDetail(code), new AssetInfoCallback(view), true);
            return Unit.INSTANCE;
         }
      }
      this.withView(new LoadInfoAction());
   }
}
