package app.descriptor;

import org.jetbrains.annotations.NotNull;

/**
 * A declaration that belongs to a package
 */
public interface PackageDescriptorHolder extends DeclarationDescriptor {
    /**
     * Never null; every declaration of this kind belongs to a package.
     */
    @NotNull
    PackageDescriptor getPackageDescriptor();
}
