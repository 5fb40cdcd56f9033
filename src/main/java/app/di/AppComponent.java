package app.di;

/**
 * Application-level component. Its dependency provider is built once in the constructor and reused
 * by getDependency.
 */
public final class AppComponent extends AppComponentBase {
    public final AppComponent self = this;
    public final AppComponent2 scope;
    public hu.a_2<nr.a_2> dependencyProvider;

    public AppComponent(AppComponent2 scope) {
        this.scope = scope;
        this.dependencyProvider = vr.a_2.a(new NewInstanceProvider<>());
    }

    @Override
    public ScopeHolder createScopeHolder() {
        // Passes this component itself as the holder's component.
        return new ScopeHolder(scope, self);
    }

    @Override
    public nr.a_2 getDependency() {
        return dependencyProvider.get();
    }

    public static final class NewInstanceProvider<T> implements hu.a_2<T> {
        @Override
        public T get() {
            // Creates a new rr.f_2 on every call. The cast is unchecked, so a T other than rr.f_2
            // fails at the caller.
            return (T) new rr.f_2();
        }
    }
}
