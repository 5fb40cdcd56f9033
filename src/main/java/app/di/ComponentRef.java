package app.di;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;

/**
 * Keeps only the activity component; the other two constructor arguments are not stored.
 */
public final class ComponentRef implements FragmentComponentBuilder {
    public final ActivityComponent component;

    public ComponentRef(AppComponent2 scope, AppComponent appComponent, ActivityComponent newComponent) {
        this.component = newComponent;
    }

    @Override
    public ComponentRef fragment(Fragment fragment) {
        // The fragment injections read nothing of the fragment itself, so it is not kept.
        return this;
    }

    @Override
    public FragmentComponentImpl build() {
        return new FragmentComponentImpl(component);
    }
}
