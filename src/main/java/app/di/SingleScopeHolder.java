package app.di;

/**
 * Holds only the scope, with no application component attached.
 */
public final class SingleScopeHolder {
    public final AppComponent2 scope;

    public SingleScopeHolder(AppComponent2 scope) {
        this.scope = scope;
    }
}
