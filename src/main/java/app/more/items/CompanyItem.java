/*
 * Immutable row holding the company name; the no-argument constructor leaves it null.
 */
package app.more.items;

public final class CompanyItem {
    public final String companyName;

    public CompanyItem() {
        companyName = null;
    }

    public CompanyItem(String companyName) {
        this.companyName = companyName;
    }
}
