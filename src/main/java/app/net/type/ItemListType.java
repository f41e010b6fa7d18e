package app.net.type;

import app.allocation.process.LocationItem;

import java.util.ArrayList;

import u0.j.c.f0.a;

/**
 * Empty subclass that fixes ArrayList<LocationItem> as its type argument.
 */
public final class ItemListType extends a<ArrayList<LocationItem>> {
}
