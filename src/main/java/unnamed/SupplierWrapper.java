/*
 * Type 0 returns the source's target cast to AdapterTarget; any other type returns the source
 * itself, so one MultiRoleAdapter supplies either value.
 */
package unnamed;

public final class SupplierWrapper implements ValueProvider {

    public final int type;
    public final MultiRoleAdapter source;


    public SupplierWrapper(MultiRoleAdapter multiRoleAdapter, int i) {
        this.type = i;
        this.source = multiRoleAdapter;
    }

    @Override
    public final Object get() {
        switch (this.type) {
            case 0:
                return ((AdapterTarget)this.source.target);
            default:
                return this.source;
        }
    }

}
