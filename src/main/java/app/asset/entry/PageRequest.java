package app.asset.entry;

/**
 * The page index (rows already shown) that a request of the manual-entry sheet was made for.
 */
public final class PageRequest {
    public final int page;

    public PageRequest(int page) {
        this.page = page;
    }
}
