/*
 * Function that resolves a built-in class by name. It takes the member scope of the built-ins
 * module's package view at BaseApiHelper.iterable and fetches the descriptor contributed under the
 * given name. It returns that descriptor only when it is a ClassDescriptor.
 */
package app.builtins;

import app.descriptor.ClassDescriptor;
import app.descriptor.FunctionLikeDescriptor;
import app.function.Function1;
import app.marker.LookupLocation;
import app.name.Name;
import app.scope.MemberScope;

public final class BuiltInClassLookup implements Function1
{
    public final BuiltIns builtIns;

    public BuiltInClassLookup(BuiltIns builtIns)
    {
        this.builtIns = builtIns;
    }

    @Override
    public final Object invoke(Object name)
    {
        // The argument must be a Name; any other type fails the cast with ClassCastException.
        Name className = (Name) name;
        MemberScope memberScope = this.builtIns.getModule().getPackageView(BaseApiHelper.iterable).getMemberScope();
        if (memberScope == null)
        {
            BuiltIns.fail(11);
            throw null;
        }
        FunctionLikeDescriptor contributedDescriptor = memberScope.getContributedDescriptor(className, LookupLocation.FROM_BUILTINS);
        // Nothing is returned for a missing name or for a descriptor that is not a class: each
        // case raises AssertionError naming the class.
        if (contributedDescriptor == null)
        {
            throw new AssertionError(android.support.v4.media.c_2.c("Built-in class ").append(BaseApiHelper.iterable.child(className)).append(" is not found").toString());
        }
        if (!(contributedDescriptor instanceof ClassDescriptor))
        {
            throw new AssertionError("Must be a class descriptor " + className + ", but was " + contributedDescriptor);
        }
        return (ClassDescriptor) contributedDescriptor;
    }
}
