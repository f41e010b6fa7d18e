package app.audit.detail.filter;

import app.auth.BaseView;

/**
 * Giao diện tương tác bộ lọc loại sau kiểm kê
 */
public interface AuditFilterView extends BaseView {}
