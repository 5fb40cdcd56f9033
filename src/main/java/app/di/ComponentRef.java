package app.di;

/**
 * Keeps only the activity component; the other two constructor arguments are not stored.
 */
public final class ComponentRef {
    public final ActivityComponent component;

    public ComponentRef(AppComponent2 scope, AppComponent appComponent, ActivityComponent newComponent) {
        this.component = newComponent;
    }
}
