/*
 * Collects a SavedStateHandle and passes it, with the app scope and component, into a new
 * ViewModelFactory. If savedStateHandle is never called before build, the factory receives null.
 */
package app.di;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

public final class ViewModelFactoryHolder implements ViewModelComponentBuilder {
    public final AppComponent2 scope;
    public final AppComponent component;
    public SavedStateHandle savedStateHandle;

    public ViewModelFactoryHolder(AppComponent2 scope, AppComponent component) {
        this.scope = scope;
        this.component = component;
    }

    @Override
    public ViewModelFactoryHolder savedStateHandle(SavedStateHandle handle) {
        // A later call replaces the earlier handle; returning this allows chained calls.
        this.savedStateHandle = handle;
        return this;
    }

    @Override
    public ViewModelFactoryHolder viewModelLifecycle(ViewModelLifecycle lifecycle) {
        // No view model of the graph takes its lifecycle.
        return this;
    }

    @Override
    public ViewModelFactory build() {
        // Each build makes a new factory, but repeated builds share the one handle stored here.
        return new ViewModelFactory(scope, component, savedStateHandle);
    }
}
