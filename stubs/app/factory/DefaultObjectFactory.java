// Stand-in for the JSON library's default object factory, named as the default of
// app.config.RemoteConfigField.objectFactory().
package app.factory;

public final class DefaultObjectFactory {
}
