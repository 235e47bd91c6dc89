package companion;

/** The type of ActionActivity's companion object (ActionActivity.Companion). */
public interface ActionActivityCompanion {
}
