package athena;

/** Hands an applied config on to its ConfigManager. */
final class ConfigListenerImpl implements ConfigListener {
    final ConfigManager manager;

    ConfigListenerImpl(ConfigManager manager) {
        this.manager = manager;
    }
}
