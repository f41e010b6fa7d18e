/*
 * Location node mapped by Gson, with ParentID and TreePath placing it in a hierarchy. parent and
 * child are transient object links and isSelected is a transient flag. None of them travel in
 * JSON, so they must be set in code, for instance through the full constructor.
 */
package app.allocation.process;

import app.ui.model.ListItem;
import com.google.gson.annotations.SerializedName;

public class LocationItem extends ListItem {
    @SerializedName("LocationID")
    public Integer id;
    @SerializedName("ParentID")
    public Integer parentId;
    @SerializedName("TreePath")
    public String treePath;
    @SerializedName("LocationCode")
    public String code;
    @SerializedName("LocationName")
    public String name;
    @SerializedName("Address")
    public String address;
    @SerializedName("IsParent")
    public Boolean isParent;
    @SerializedName("HasChildren")
    public Boolean hasChildren;
    public transient LocationItem parent;
    public transient LocationItem child;
    public transient boolean isSelected;

    public LocationItem() {
    }

    /**
     * Copies each argument into the field of the same name; isSelected always starts false.
     */
    public LocationItem(Integer id, Integer parentId, String treePath, String code, String name, String address,
                        Boolean isParent, Boolean hasChildren, LocationItem parent, LocationItem child, int defaults) {
        this.id = id;
        this.parentId = parentId;
        this.treePath = treePath;
        this.code = code;
        this.name = name;
        this.address = address;
        this.isParent = isParent;
        this.hasChildren = hasChildren;
        this.parent = parent;
        this.child = child;
    }
}
