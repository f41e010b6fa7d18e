/*
 * One click handler shared by both buttons of an AuditDoneDialog and chosen by $id. Id 0 reports
 * true to the dialog's callback and dismisses; id 1 dismisses without invoking the callback.
 */
package h.a.a.a.a.dialog;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AuditClickHandler extends Lambda<Unit> implements Function1<View, Unit> {
  public final int $id;
  /**
   * Must be an AuditDoneDialog, because both branches cast it.
   */
  public final Object owner;

  public AuditClickHandler(int i, Object obj) {
    super(1);
    this.$id = i;
    this.owner = obj;
  }

  @Override
  public final Unit invoke(View view) {
    int i = this.$id;
    if (i == 0) {
      Intrinsics.checkParameterIsNotNull(view, "it");
      Function1<? super Boolean, Unit> onItemCallback = ((AuditDoneDialog) this.owner).callback;
      if (onItemCallback != null) {
        onItemCallback.invoke(Boolean.TRUE);
      }
      ((AuditDoneDialog) this.owner).dismissDialog();
      return Unit.INSTANCE;
    } else if (i == 1) {
      Intrinsics.checkParameterIsNotNull(view, "it");
      ((AuditDoneDialog) this.owner).dismissDialog();
      return Unit.INSTANCE;
    } else {
      // Any other id ends in a NullPointerException, from throwing null.
      throw null;
    }
  }
}
