/*
 * Declares a property with an optional getter, setter and backing field, joining the
 * callable-member and variable contracts.
 */
package app.descriptor;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import descriptorimpl.Annotations;
import types.TypeSubstitutor;

import java.util.ArrayList;
import java.util.Collection;

/**
 * A property with getter, setter and backing field.
 */
public interface PropertyWithAccessors extends CallableMemberDescriptor, VariableDescriptor {

    /**
     * Getter of the property.
     */
    @Nullable
    PropertyAccessor getGetter();

    /**
     * Setter of the property.
     */
    @Nullable
    PropertyAccessor getSetter();

    @Nullable
    FieldDescriptor getBackingField();

    /**
     * getOriginal, getOverriddenDescriptors and substitute all return PropertyWithAccessors types.
     */
    @NotNull
    PropertyWithAccessors getOriginal();

    @NotNull
    @Override
    Collection<? extends PropertyWithAccessors> getOverriddenDescriptors();

    @NotNull
    PropertyWithAccessors substitute(TypeSubstitutor substitutor);

    ArrayList getBackingFields();

    @NotNull
    Annotations getAnnotations();
}
