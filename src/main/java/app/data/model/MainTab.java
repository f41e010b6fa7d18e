/*
 * Five tab constants of the main screen, in declaration order.
 */
package app.data.model;

public enum MainTab {
    OVERVIEW,
    ASSET,
    SCAN,
    TASK,
    MORE
}
