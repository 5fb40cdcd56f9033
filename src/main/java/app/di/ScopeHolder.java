package app.di;

import android.app.Activity;

import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

/**
 * Pairs one scope with one application component; both fields are final and set only here.
 */
public final class ScopeHolder implements ActivityComponentBuilder {
    public final AppComponent2 scope;
    public final AppComponent component;

    public ScopeHolder(AppComponent2 scope, AppComponent component) {
        this.scope = scope;
        this.component = component;
    }

    @Override
    public ScopeHolder activity(Activity activity) {
        // The activity component injects through the graph only, so the activity is not kept.
        return this;
    }

    @Override
    public ActivityComponent build() {
        return new ActivityComponent(scope, component);
    }
}
