package app.descriptor;

import java.util.Collection;

import org.jetbrains.annotations.NotNull;

/**
 * A callable declaration that has a kind, overridden declarations and can be copied to another owner.
 */
public interface CallableMemberDescriptor extends Declaration, Annotated {

    /**
     * Kind of this declaration.
     */
    enum Kind {
        DECLARATION,
        FAKE_OVERRIDE,
        DELEGATION,
        SYNTHESIZED
    }

    /**
     * Narrows the inherited result to callable members only.
     */
    @Override
    @NotNull
    Collection<? extends CallableMemberDescriptor> getOverriddenDescriptors();

    @NotNull
    CallableMemberDescriptor getOriginal();

    /**
     * Replaces the whole overridden set that getOverriddenDescriptors returns.
     */
    void setOverriddenDescriptors(@NotNull Collection<? extends CallableMemberDescriptor> overriddenDescriptors);

    /**
     * Creates a copy of this descriptor which has {@code newOwner} as its containing declaration.
     */
    @NotNull
    CallableMemberDescriptor copy(@NotNull DeclarationDescriptor newOwner, Visibility visibilityDescriptor, @NotNull Modality modality);

    /**
     * Never null; every callable member has exactly one kind.
     */
    @NotNull
    Kind getKind();
}
