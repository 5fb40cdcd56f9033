package app.descriptor;

import org.jetbrains.annotations.NotNull;

/**
 * A declaration that has a source element.
 */
public interface SourceDescriptor extends DeclarationDescriptor {

    /**
     * Never null; the source element of this declaration.
     */
    @NotNull
    SourceElement getSource();
}
