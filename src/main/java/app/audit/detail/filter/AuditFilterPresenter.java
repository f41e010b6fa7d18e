package app.audit.detail.filter;

import app.auth.Presenter;

/**
 * Presenter của màn lọc sau kiểm kê
 */
public interface AuditFilterPresenter extends Presenter<AuditFilterView> {}
