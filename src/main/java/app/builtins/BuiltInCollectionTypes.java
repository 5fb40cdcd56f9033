/*
 * Function returning a fixed-size list of the built-ins module's package views at the iterable,
 * iterator, collection and list paths of BaseApiHelper, in that order.
 */
package app.builtins;

import java.util.Arrays;

import app.descriptor.PackageView;
import app.function.Function0;

public final class BuiltInCollectionTypes implements Function0
{
    public final BuiltIns builtIns;

    public BuiltInCollectionTypes(BuiltIns builtIns)
    {
        this.builtIns = builtIns;
    }

    @Override
    public final Object invoke()
    {
        return Arrays.asList(new PackageView[]{builtIns.getModule().getPackageView(BaseApiHelper.iterable), builtIns.getModule().getPackageView(BaseApiHelper.iterator), builtIns.getModule().getPackageView(BaseApiHelper.collection), builtIns.getModule().getPackageView(BaseApiHelper.list)});
    }
}
