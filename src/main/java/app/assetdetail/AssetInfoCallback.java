package app.assetdetail;

import app.allocation.process.AssetDetail;
import app.auth.MessageView;
import app.mvp.PagedView;
import kotlin.jvm.internal.Intrinsics;

/**
 * Passes the results of the asset detail request on to an AssetInfoView.
 */
public final class AssetInfoCallback implements PagedView {
   public final AssetInfoView view;

   public AssetInfoCallback(AssetInfoView view) {
      this.view = view;
   }

   @Override
   public void hideLoading() {
      this.view.hideLoading();
   }

   @Override
   public void showData(Object data) {
      // Any data that is not an AssetDetail throws ClassCastException here.
      AssetDetail assetDetail = (AssetDetail)data;
      this.view.showInfo(assetDetail);
   }

   @Override
   public void showError(Throwable e, MessageView messageView) {
      Intrinsics.checkParameterIsNotNull(e, "e");
      u0.j.a.c.e0.d.a(this, e, messageView);
   }

   @Override
   public void showLoading() {
      u0.j.a.c.e0.d.a(this.view, false, 1, null);
   }

   @Override
   public void showMessage(String message) {
      // A null or empty message shows nothing, but the shown info is still cleared with null.
      if(message != null && message.length() != 0) {
         u0.j.a.c.e0.d.a(this.view, message, 0, 2, null);
      }

      this.view.showInfo(null);
   }

   @Override
   public void showMessageRes(int messageRes) {
   }

   @Override
   public void showResult(boolean success, MessageView messageView) {
      u0.j.a.c.e0.d.a(success, messageView);
   }
}
