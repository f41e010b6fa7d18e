/*
 * Section callback that marks no position as a header and returns an empty title for any position.
 */
package app.detail;

import app.toast.decor.SectionHeaderDecoration;

import org.jetbrains.annotations.NotNull;

public final class EmptyStringProvider implements SectionHeaderDecoration.SectionCallback {
    @Override
    public boolean isHeader(int i) {
        return false;
    }

    @NotNull
    @Override
    public CharSequence getHeaderTitle(int i) {
        return "";
    }
}
