package app.descriptor;

import org.jetbrains.annotations.NotNull;

import java.util.List;

/**
 * A declaration that can be inner and declares its own type parameters.
 */
public interface ClassLikeDescriptor
        extends FunctionLikeDescriptor, SourceDescriptor, Annotated, Redeclarable<ClassLikeDescriptor> {

    boolean isInner();

    /**
     * Never null; the type parameters this declaration declares itself.
     */
    @NotNull
    List<TypeAliasDescriptor> getDeclaredTypeParameters();
}
