package app.audit.detail.filter;

import app.auth.BasePresenter;

/**
 * Presenter của màn lọc sau kiểm kê
 */
public final class AuditFilterPresenterImpl
        extends BasePresenter<AuditFilterView> implements AuditFilterPresenter {}
