package app.di;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Application-level component. Its dependency provider is built once in the constructor and reused
 * by getActivityRetainedLifecycle.
 */
public final class AppComponent extends HiltBaseActivity {
    public final AppComponent self = this;
    public final AppComponent2 scope;
    public Provider<ActivityRetainedLifecycle> dependencyProvider;

    public AppComponent(AppComponent2 scope) {
        this.scope = scope;
        this.dependencyProvider = DoubleCheck.provider(new NewInstanceProvider<>());
    }

    @Override
    public ScopeHolder activityComponentBuilder() {
        // Passes this component itself as the holder's component.
        return new ScopeHolder(scope, self);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return dependencyProvider.get();
    }

    public static final class NewInstanceProvider<T> implements Provider<T> {
        @Override
        public T get() {
            // Creates a new RetainedLifecycleImpl on every call. The cast is unchecked, so a T other
            // than RetainedLifecycleImpl fails at the caller.
            return (T) new RetainedLifecycleImpl();
        }
    }
}
