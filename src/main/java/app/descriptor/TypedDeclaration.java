/*
 * Adds a NotNull type to a declaration and keeps the containing declaration nullable.
 */
package app.descriptor;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import types.KotlinType;

/**
 * A declaration that has a type.
 */
public interface TypedDeclaration extends Declaration {

    @NotNull
    KotlinType getType();

    @Nullable
    @Override
    DeclarationDescriptor getContainingDeclaration();
}
