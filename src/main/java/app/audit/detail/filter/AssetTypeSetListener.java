package app.audit.detail.filter;

import app.allocation.process.AssetType;

import java.util.ArrayList;

import y0.Unit;
import y0.p.b.Function1;
import y0.p.c.Lambda;

/**
 * Keeps the fragment's asset type list in step with the dialog's items.
 */
public final class AssetTypeSetListener extends Lambda implements Function1<ArrayList<AssetType>, Unit> {
    public final AssetTypeFilterClickListener owner;

    @Override
    public Object a(Object obj) {
        ArrayList arrayList = (ArrayList) obj;
        // Stored as given, even when null, so the next dialog opens with this list.
        this.owner.fragment.selectedItems = arrayList;
        return Unit.a;
    }

    public AssetTypeSetListener(AssetTypeFilterClickListener assetTypeFilterClickListener) {
        super(1);
        this.owner = assetTypeFilterClickListener;
    }
}
