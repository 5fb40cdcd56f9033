package app.di;

import java.util.Collections;
import java.util.Map;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The view-model component as HiltViewModelFactory sees it. ViewModelFactory supplies the map of
 * view-model providers.
 */
public abstract class ViewModelFactoryBase implements ViewModelComponent,
        HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {

    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
        // No view model of the app is built with assisted arguments.
        return Collections.emptyMap();
    }
}
