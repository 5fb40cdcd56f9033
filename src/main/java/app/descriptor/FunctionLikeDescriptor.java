/*
 * Adds a visibility descriptor and a default type to a member declaration, and narrows getOriginal
 * to FunctionLikeDescriptor.
 */
package app.descriptor;

import org.jetbrains.annotations.NotNull;

import types.SimpleType;
import types.VisibilityDescriptor;

public interface FunctionLikeDescriptor extends MemberDescriptor {

    VisibilityDescriptor getVisibilityDescriptor();

    SimpleType getDefaultType();

    @NotNull
    FunctionLikeDescriptor getOriginal();
}
