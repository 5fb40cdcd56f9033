package app.descriptor;

import org.jetbrains.annotations.Nullable;

import constants.ConstantValue;

/**
 * A typed property with an optional compile-time initializer.
 */
public interface PropertyDescriptor extends TypedDeclaration {

    /**
     * Nullable; a property can have no compile-time initializer.
     */
    @Nullable
    ConstantValue<?> getCompileTimeInitializer();

    boolean isVar();

    boolean isConst();

    boolean isLateInit();

}
