package athena;

/** Told when a fetched config has been applied (ConfigUpdateRunnable). */
interface ConfigListener {
}
