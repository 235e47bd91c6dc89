// Stand-in for the JSON library's default transformer, named as the default of
// app.config.RemoteConfigField.transformer().
package app.transform;

public final class DefaultTransformer {
}
