/*
 * Declares the queries a class or interface declaration answers: its scopes, constructors, type
 * constructor, companion object, sealed subclasses, and flags such as data, inline, fun and value.
 * It joins ClassifierDescriptor and ClassLikeDescriptor and narrows several inherited return
 * types, for example getOriginal to ClassDescriptor.
 */
package app.descriptor;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import scopes.MemberScope;
import types.SimpleType;
import types.TypeSubstitution;

import java.util.Collection;
import java.util.List;

/**
 * A class or interface
 */
public interface ClassDescriptor extends ClassifierDescriptor, ClassLikeDescriptor {

    @Nullable
    AnnotatedValueDescriptor getCompanionObjectDescriptor();

    @Nullable
    ConstructorDescriptor getPrimaryConstructor();

    /**
     * May be null, unlike the static and member scopes, which are NotNull.
     */
    @Nullable
    MemberScope getUnsubstitutedInnerClassesScope();

    @NotNull
    MemberScope getStaticScope();

    /**
     * Returns the scope with no substitution applied; getMemberScope instead takes a
     * TypeSubstitution.
     */
    @NotNull
    MemberScope getUnsubstitutedMemberScope();

    int getTypeParameterCount();

    @NotNull
    @Override
    List<TypeAliasDescriptor> getDeclaredTypeParameters();

    @NotNull
    TypeConstructor<SimpleType> getTypeConstructor();

    @NotNull
    @Override
    SimpleType getDefaultType();

    ClassDescriptor getOriginal();

    @Nullable
    ClassDescriptor getSubstituted();

    boolean isCompanionObject();

    boolean isInline();

    boolean isFun();

    @Override
    Visibility getVisibility();

    @NotNull
    MemberScope getMemberScope(@NotNull TypeSubstitution typeSubstitution);

    @NotNull
    Collection<ConstructorDescriptor> getConstructors();

    @NotNull
    List<AnnotatedValueDescriptor> getTypeConstructorParameters();

    /**
     * Narrowed to NotNull here, while MemberDescriptor declares it Nullable.
     */
    @NotNull
    @Override
    DeclarationDescriptor getContainingDeclaration();

    boolean isData();

    @Override
    SourceElement getSource();

    boolean isValue();

    @NotNull
    Collection<ClassDescriptor> getSealedSubclasses();
}
