package app.descriptor;

import org.jetbrains.annotations.NotNull;

import descriptorimpl.SubstitutedDescriptor;
import types.TypeSubstitutor;
import values.DescriptorValue;

/**
 * A typed declaration that holds a value and can be substituted.
 */
public interface AnnotatedValueDescriptor extends PropertyDescriptorBase {

    @NotNull
    DescriptorValue getValue();

    /**
     * Returns a SubstitutedDescriptor rather than this interface's own type.
     */
    SubstitutedDescriptor substitute(TypeSubstitutor substitutor);

}
