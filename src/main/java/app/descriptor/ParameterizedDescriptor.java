package app.descriptor;

import org.jetbrains.annotations.NotNull;

/**
 * A declaration that refers to the property it belongs to.
 */
public interface ParameterizedDescriptor extends ModuleDeclaration {
    /**
     * Never null; points back to the property this declaration belongs to.
     */
    @NotNull
    PropertyWithAccessors getOriginalDescriptor();

    boolean isFunctionLike();
}
