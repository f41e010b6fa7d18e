/*
 * Data-less row type that lets the adapter route to VersionAdapterDelegate.
 */
package app.more.items;

public final class VersionItem {}
