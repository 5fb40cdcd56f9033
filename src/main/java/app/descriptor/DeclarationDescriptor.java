package app.descriptor;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import annotations.AnnotatedElement;
import names.Name;

/**
 * A named declaration that has a containing declaration, an original and accepts visitors.
 */
public interface DeclarationDescriptor extends AnnotatedElement {

    /**
     * @return the containing declaration or null if there is none
     */
    @Nullable
    DeclarationDescriptor getContainingDeclaration();

    <R, D> R accept(DescriptorVisitor<R, D> visitor, D data);


    /**
     * Never null; the simple name of this declaration.
     */
    @NotNull
    Name getName();

    /**
     * @return the original declaration this one was copied or substituted from
     */
    @NotNull
    DeclarationDescriptor getOriginal();

}
