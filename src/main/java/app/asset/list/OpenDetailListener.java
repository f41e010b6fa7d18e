/*
 * Opens the detail screen for a tapped asset. It builds a launcher on the fragment's host
 * activity, packs the item into arguments through AssetDetailFragment.createArguments and starts
 * an activity hosting that fragment class.
 */
package app.asset.list;

import android.content.Context;
import android.os.Bundle;

import app.allocation.process.AssetItem;
import app.assetdetail.AssetDetailFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import vn.com.cyretro.amisasset.screen.OtherActivity;

public final class OpenDetailListener extends Lambda<Unit> implements Function1<AssetItem, Unit> {
    public final AssetFragment fragment;

    public OpenDetailListener(AssetFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(AssetItem it) {
        OtherActivity.Launcher launcher = OtherActivity.newBuilder((Context) fragment.requireHostActivity());
        Bundle bundle = AssetDetailFragment.createArguments(it);
        // Arguments must be attached before start, or the detail screen opens without the item.
        launcher.withArguments(bundle);
        launcher.start(AssetDetailFragment.class);
        return Unit.INSTANCE;
    }
}
