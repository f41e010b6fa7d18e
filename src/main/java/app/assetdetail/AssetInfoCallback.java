/*
 * Passes the outcome of one asset-detail request to AssetInfoView: loading start and end switch
 * the view's loading state, a result is cast to AssetDetail and shown, and a message is shown as
 * an error while the info is cleared.
 */
package app.assetdetail;

import app.allocation.process.AssetDetail;
import app.auth.MessageView;
import app.mvp.PagedView;
import kotlin.jvm.internal.Intrinsics;

public final class AssetInfoCallback implements PagedView {
   public final AssetInfoView view;

   public AssetInfoCallback(AssetInfoView view) {
      this.view = view;
   }

   @Override
   public void hideLoading() {
      this.view.dismissLoading();
   }

   @Override
   public void showData(Object data) {
      // A non-null result of any other type makes this cast throw.
      AssetDetail assetDetail = (AssetDetail)data;
      this.view.showInfo(assetDetail);
   }

   @Override
   public void showError(Throwable e, MessageView messageView) {
      Intrinsics.checkParameterIsNotNull(e, "e");
      PagedView.super.showError(e, messageView);
   }

   @Override
   public void showLoading() {
      this.view.showLoading(true);
   }

   @Override
   public void showMessage(String message) {
      if(message != null && message.length() != 0) {
         this.view.showError(message, 0);
      }

      // Runs even for a null or empty message, so the view is always told there is no info.
      this.view.showInfo(null);
   }

   @Override
   public void showMessageRes(int messageRes) {
   }

   @Override
   public void showResult(boolean success, MessageView messageView) {
      PagedView.super.showResult(success, messageView);
   }
}
