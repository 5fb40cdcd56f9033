package app.descriptor;

import java.util.Collection;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import types.KotlinType;

/**
 * A callable declaration with type parameters, value parameters, receivers and a return type.
 */
public interface Declaration extends MemberDescriptor, SourceDescriptor, Redeclarable<Declaration> {

    /**
     * Key of a piece of user data attached to a declaration.
     */
    interface Key<V> {
    }

    /**
     * The key's type parameter fixes the type returned, so callers need no cast.
     */
    @Nullable
    <V> V getUserData(@NotNull Key<V> key);

    @NotNull
    List<ValueParameterDescriptor> getValueParameters();

    @NotNull
    List<TypeAliasDescriptor> getTypeParameters();

    @NotNull
    Collection<? extends Declaration> getOverriddenDescriptors();

    boolean isActual();

    /**
     * Subinterfaces such as CallableMemberDescriptor narrow this to their own type.
     */
    @NotNull
    Declaration getOriginal();

    @NotNull
    KotlinType getReturnType();

    /**
     * Nullable, as is the dispatch receiver below.
     */
    @Nullable
    AnnotatedValueDescriptor getExtensionReceiverParameter();

    @Nullable
    AnnotatedValueDescriptor getDispatchReceiverParameter();

    @NotNull
    List<AnnotatedValueDescriptor> getContextParameters();
}
