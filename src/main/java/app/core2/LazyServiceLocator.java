package app.core2;

import component.ServiceContainer;
import provider.LazyProvider;

import java.util.Set;

public abstract class LazyServiceLocator implements ServiceContainer {
    @Override
    public Object get(Class type) {
        // Returns null when getProvider has none for type. Whether values are cached is up to the
        // provider.
        LazyProvider provider = getProvider(type);
        if (provider == null) {
            return null;
        }
        return provider.get();
    }

    @Override
    public Set getAll(Class type) {
        return (Set) getSetProvider(type).get();
    }
}
