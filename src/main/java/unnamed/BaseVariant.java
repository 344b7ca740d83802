package unnamed;

/** Base of a variant; DefaultSubclass adds nothing to it. */
public abstract class BaseVariant {
}
