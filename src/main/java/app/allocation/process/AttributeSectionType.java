/*
 * Three attribute sections, each carrying its string code "1", "2" or "3".
 */
package app.allocation.process;

public enum AttributeSectionType {
    GENERAL("1"),
    TYPE("2"),
    CATEGORY("3");

    public final String value;

    AttributeSectionType(String value) {
        this.value = value;
    }
}
