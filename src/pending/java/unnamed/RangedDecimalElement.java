package unnamed;

import java.math.BigDecimal;

public final class RangedDecimalElement extends DecimalElementRule {

    public RangedDecimalElement(int index, BoundedElement range) {
        super(index, range);

    }

    @Override
    public final Object fromValue(TemporalEntity context, Object value, boolean quietly) {

        return withDecimal(
                (net.time4j.g) context,
                (BigDecimal) value);

    }

    @Override
    public final net.time4j.g withValue(
            net.time4j.g context,
            Object value,
            boolean lenient
    ) {

        return withDecimal(context, (BigDecimal) value);

    }

    /**
     * Sets the decimal value on the context if it lies within the element's range.
     *
     * @param   context     base object as context
     * @param   decimal     decimal value to be set
     * @return  the changed context or <i>null</i> if the value is missing or out of range
     */
    public final net.time4j.g withDecimal(
            net.time4j.g context,
            BigDecimal decimal
    ) {

        BoundedElement range = this.element;
        boolean inRange;
        if (decimal != null) {
            BigDecimal minimum = BigDecimal.class.cast(range.minimum());
            BigDecimal maximum = BigDecimal.class.cast(range.maximum());
            inRange = minimum.compareTo(decimal) <= 0 && decimal.compareTo(maximum) <= 0;
        } else {
            inRange = false;
        }
        if (inRange) {
            net.time4j.f elementValue = (net.time4j.f) context.d.m(range, decimal);
            return new net.time4j.g(context.b_2, elementValue);
        }

        ErrorSupport.report(decimal, "Out of range: ");
        return null;

    }

}
