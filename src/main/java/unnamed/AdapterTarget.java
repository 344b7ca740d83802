package unnamed;

/** The MultiRoleAdapter target that SupplierWrapper type 0 provides. Nothing is called on it. */
public interface AdapterTarget {
}
