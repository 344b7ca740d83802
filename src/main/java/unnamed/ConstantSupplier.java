/*
 * Supplies the same value on every get call, as a Serializable Guava Supplier. Two instances are
 * equal when both values are null or the values are equal, and hashCode depends only on the value,
 * which keeps it consistent with that equality.
 */
package unnamed;

import com.google.common.base.Supplier;

import java.io.Serializable;
import java.util.Arrays;

public final class ConstantSupplier implements Serializable, Supplier
{
    public final Object value;
    
    public ConstantSupplier(final Object o) {
        this.value = o;
    }
    
    @Override
    public final boolean equals(final Object o) {
        boolean b = false;
        if (o instanceof ConstantSupplier) {
            final Object value = ((ConstantSupplier)o).value;
            b = (this.value == value || (this.value != null && this.value.equals(value)));
        }
        return b;
    }
    
    @Override
    public final Object get() {
        return this.value;
    }
    
    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[] { this.value });
    }
    
    @Override
    public final String toString() {
        return TextUtil.concat("Suppliers.ofInstance(", String.valueOf(this.value), ")");
    }
}
