package app.descriptor;

import org.jetbrains.annotations.Nullable;

/**
 * A declaration that belongs to a package and has a containing declaration.
 */
public interface MemberDescriptor extends PackageDescriptorHolder {
    /**
     * Returns the declaration that contains this one.
     */
    @Nullable
    @Override
    DeclarationDescriptor getContainingDeclaration();
}
