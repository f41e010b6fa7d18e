/*
 * Mutable holder for one selected date, kept as a string.
 */
package app.allocation.process;

public final class DateSelectionHolder {
    public String selectedDate;
}
