package app.descriptor;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import types.KotlinType;
import types.TypeSubstitutor;

import java.util.List;

/**
 * A function declaration.
 */
public interface FunctionDescriptor extends ModuleDeclaration {
    /**
     * Never null; narrows the inherited type parameters.
     */
    @NotNull
    @Override
    List<TypeAliasDescriptor> getTypeParameters();

    /**
     * Returns the class-like declaration that owns this function.
     */
    @Nullable
    ClassLikeDescriptor getOwnerClass();

    /**
     * Returns the class that contains this function.
     */
    @Nullable
    ClassDescriptor getContainingClass();

    @Override
    KotlinType getReturnType();

    /**
     * Substitutes type parameters and creates a new {@link FunctionDescriptor}.
     *
     * @param substitutor a substitutor.
     * @return new instance of a function.
     */
    @NotNull
    FunctionDescriptor substitute(@NotNull TypeSubstitutor substitutor);


    /**
     * True when the function is declared suspend.
     */
    boolean isSuspend();
}
