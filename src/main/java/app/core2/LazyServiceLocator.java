/*
 * Implements ComponentContainer lookups by unwrapping the providers that subclasses return from
 * getProvider and setOfProvider.
 */
package app.core2;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.inject.Provider;

import java.util.Set;

public abstract class LazyServiceLocator implements ComponentContainer {
    @Override
    public Object get(Class type) {
        Provider provider = getProvider(type);
        // A type with no provider yields null rather than an exception.
        if (provider == null) {
            return null;
        }
        return provider.get();
    }

    @Override
    public Set setOf(Class type) {
        return (Set) setOfProvider(type).get();
    }
}
