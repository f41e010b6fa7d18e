/*
 * Names three maintenance bases with the codes 1 to 3. Its Companion has no members.
 */
package app.allocation.maintenance;

public enum MaintenanceType {
    TIME(1),
    WATTAGE(2),
    TIME_USED(3);

    public static final Companion Companion = new Companion();

    public final int value;

    MaintenanceType(int value) {
        this.value = value;
    }

    public static final class Companion {
    }
}
