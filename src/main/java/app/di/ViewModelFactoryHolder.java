package app.di;

/**
 * Pairs one scope with one application component. ActivityComponent builds a new one per request.
 */
public final class ViewModelFactoryHolder implements qr.a_2 {
    public final AppComponent2 scope;
    public final AppComponent component;

    public ViewModelFactoryHolder(AppComponent2 scope, AppComponent component) {
        this.scope = scope;
        this.component = component;
    }
}
