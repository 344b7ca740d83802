/*
 * Bounds come from the element's default minimum and maximum, so every timestamp has the same
 * range. getValue asks the timestamp for the element's value. Subclasses supply only fromValue.
 * The element has no child elements, so both child lookups give null.
 */
package unnamed;

import net.time4j.PlainTimestamp;
import net.time4j.engine.ChronoElement;
import net.time4j.engine.ChronoEntity;
import net.time4j.engine.ElementRule;

import java.math.BigDecimal;

/**
 * Rule of a decimal time element (DECIMAL_HOUR and the like) on a PlainTimestamp, as time4j's
 * timestamp field rule: values are read from and checked against the element itself.
 */
public abstract class DecimalElementRule implements ElementRule<PlainTimestamp, Object> {
    public final ChronoElement<BigDecimal> element;

    public DecimalElementRule(int index, ChronoElement<BigDecimal> element) {
        this.element = element;
    }

    public abstract Object fromValue(ChronoEntity context, Object value, boolean quietly);

    @Override
    public Object getValue(PlainTimestamp context) {
        return context.get(this.element);
    }

    @Override
    public Object getMinimum(PlainTimestamp context) {
        return this.element.getDefaultMinimum();
    }

    @Override
    public Object getMaximum(PlainTimestamp context) {
        return this.element.getDefaultMaximum();
    }

    @Override
    public boolean isValid(PlainTimestamp context, Object value) {
        // Both ends are inclusive, and null is invalid. BigDecimal.compareTo ignores scale, so 24
        // and 24.00 test the same way. A value that is not a BigDecimal fails the cast with
        // ClassCastException.
        return value != null && this.element.getDefaultMinimum().compareTo((BigDecimal) value) <= 0
                && ((BigDecimal) value).compareTo(this.element.getDefaultMaximum()) <= 0;
    }

    @Override
    public ChronoElement<?> getChildAtFloor(PlainTimestamp context) {
        return null;
    }

    @Override
    public ChronoElement<?> getChildAtCeiling(PlainTimestamp context) {
        return null;
    }
}
