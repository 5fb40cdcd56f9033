package app.di;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

/**
 * Holds only the scope, with no application component attached.
 */
public final class SingleScopeHolder implements ActivityRetainedComponentBuilder {
    public final AppComponent2 scope;

    public SingleScopeHolder(AppComponent2 scope) {
        this.scope = scope;
    }

    @Override
    public SingleScopeHolder savedStateHandleHolder(SavedStateHandleHolder holder) {
        // Nothing in the retained component reads the saved state, so the holder is not kept.
        return this;
    }

    @Override
    public AppComponent build() {
        return new AppComponent(scope);
    }
}
