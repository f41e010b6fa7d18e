/*
 * Tree node for the pickers. id, level and parentId place the node in the tree, and the flags
 * record children, expansion and selection. The constructor with an int mask mirrors a Kotlin
 * default-argument call. getExpanded and setExpanded expose isExpanded under a property name.
 */
package app.audit.filter;

import app.ui.model.ListItem;

/**
 * One node of a multi-level tree (units, locations) as the tree pickers show it.
 */
public class AssetItem extends ListItem {
    public Integer id;
    public String code;
    public String name;
    public Integer level;
    public boolean hasChildren;
    public boolean selected;
    public Integer parentId;
    public boolean isExpanded;
    public boolean isSelected;
    public String sortOrder;

    public AssetItem(Integer id, String code, String name, Integer level, boolean hasChildren, boolean selected,
                     Integer parentId, boolean isExpanded, boolean isSelected) {
        this.id = id;
        this.code = code;
        this.name = name;
        this.level = level;
        this.hasChildren = hasChildren;
        this.selected = selected;
        this.parentId = parentId;
        this.isExpanded = isExpanded;
        this.isSelected = isSelected;
    }

    // each set bit of defaults replaces the matching argument with null or false
    public AssetItem(Integer id, String code, String name, Integer level, boolean hasChildren, boolean selected,
                     Integer parentId, boolean isExpanded, boolean isSelected, int defaults) {
        // Defaults 136 (8 + 128) makes level null and isExpanded false whatever is passed.
        // sortOrder is not a parameter of either constructor, so it stays null.
        this((defaults & 1) != 0 ? null : id, (defaults & 2) != 0 ? null : code, (defaults & 4) != 0 ? null : name,
                (defaults & 8) != 0 ? null : level, (defaults & 16) == 0 && hasChildren, (defaults & 32) == 0 && selected,
                (defaults & 64) != 0 ? null : parentId, (defaults & 128) == 0 && isExpanded, (defaults & 256) == 0 && isSelected);
    }

    public boolean getExpanded() {
        return isExpanded;
    }

    public void setExpanded(boolean expanded) {
        this.isExpanded = expanded;
    }
}
