package unnamed;

import net.time4j.PlainTime;
import net.time4j.PlainTimestamp;
import net.time4j.engine.ChronoElement;
import net.time4j.engine.ChronoEntity;

import java.math.BigDecimal;

public final class RangedDecimalElement extends DecimalElementRule {

    public RangedDecimalElement(int index, ChronoElement<BigDecimal> range) {
        super(index, range);

    }

    @Override
    public final Object fromValue(ChronoEntity context, Object value, boolean quietly) {

        return withDecimal(
                (PlainTimestamp) context,
                (BigDecimal) value);

    }

    @Override
    public final PlainTimestamp withValue(
            PlainTimestamp context,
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
     * @return  the changed context; a missing or out-of-range value is rejected
     */
    public final PlainTimestamp withDecimal(
            PlainTimestamp context,
            BigDecimal decimal
    ) {

        ChronoElement<BigDecimal> range = this.element;
        boolean inRange;
        if (decimal != null) {
            BigDecimal minimum = BigDecimal.class.cast(range.getDefaultMinimum());
            BigDecimal maximum = BigDecimal.class.cast(range.getDefaultMaximum());
            inRange = minimum.compareTo(decimal) <= 0 && decimal.compareTo(maximum) <= 0;
        } else {
            inRange = false;
        }
        if (inRange) {
            PlainTime elementValue = context.getWallTime().with(range, decimal);
            return PlainTimestamp.of(context.getCalendarDate(), elementValue);
        }

        throw new IllegalArgumentException("Out of range: " + decimal);

    }

}
