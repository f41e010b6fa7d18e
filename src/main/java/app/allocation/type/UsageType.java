package app.allocation.type;

/**
 * Who uses an asset: an employee or an organisation unit.
 */
public enum UsageType {
    EMPLOYEE,
    ORGANIZATION;

    public static UsageType fromValue(Integer value) {
        if (value == null || value < 0 || value >= values().length) {
            return null;
        }
        return values()[value];
    }
}
