/*
 * Forwards a row tap to the adapter's onCompanyClick, passing the company that was bound when the
 * row was last bound.
 */
package app.changecompany.adapter;

import android.view.View;

import app.allocation.process.CompanyItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CompanyClickListener extends Lambda<Unit> implements Function1<View, Unit> {
  public final CompanyAdapter adapter;
  public final CompanyItem company;

  @Override
  public Unit invoke(View it) {
    Intrinsics.checkParameterIsNotNull(it, "it");
    // The callback is read from the adapter on each tap and skipped when null. The tapped View is
    // only checked for null.
    Function1<CompanyItem, Unit> onCompanyClick = this.adapter.onCompanyClick;
    if (onCompanyClick != null) {
      onCompanyClick.invoke(this.company);
    }
    return Unit.INSTANCE;
  }

  public CompanyClickListener(CompanyAdapter adapter, CompanyItem company) {
    super(1);
    this.adapter = adapter;
    this.company = company;
  }
}
