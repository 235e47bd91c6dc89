/*
 * Holds one shared DomainConfig, created when this class is first loaded.
 */
package app.domain;

public abstract class DomainHolder {
    public static final DomainConfig instance = new DomainConfig();
}
