package unnamed;

/** The contract ExtendedContract extends; it declares no members. */
public interface BaseContract {
}
