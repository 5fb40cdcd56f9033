package app.di;

/**
 * Pairs one scope with one application component; both fields are final and set only here.
 */
public final class ScopeHolder {
    public final AppComponent2 scope;
    public final AppComponent component;

    public ScopeHolder(AppComponent2 scope, AppComponent component) {
        this.scope = scope;
        this.component = component;
    }
}
