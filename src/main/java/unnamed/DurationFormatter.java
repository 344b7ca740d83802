/*
 * Turns a time4j Duration into localized text. decompose first spreads the span's items over eight
 * slots, from years down to nanoseconds, scaling larger calendar units through accumulate and
 * measuring units that have no slot against the clock. format then builds one part per non-zero
 * slot: it picks a plural pattern from PatternProvider and fills it through formatAmount with the
 * locale's digits and minus sign. It joins the parts with a list pattern chosen by their count.
 * The digit provider is chosen once, when the class loads, and is shared by all instances.
 */
package unnamed;

import j$.util.DesugarCollections;
import j$.util.concurrent.ConcurrentHashMap;

import net.time4j.CalendarUnit;
import net.time4j.ClockUnit;
import net.time4j.Duration;
import net.time4j.IsoUnit;
import net.time4j.Moment;
import net.time4j.PlainTimestamp;
import net.time4j.base.MathUtils;
import net.time4j.base.ResourceLoader;
import net.time4j.base.TimeSource;
import net.time4j.engine.TimeSpan;
import net.time4j.format.NumberSymbolProvider;
import net.time4j.format.NumberType;
import net.time4j.format.PluralRules;
import net.time4j.format.TextWidth;
import net.time4j.tz.Timezone;
import net.time4j.tz.ZonalOffset;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.Set;

/**
 * Formats a time span as localized text, one part per unit, joined by a
 * locale specific list pattern.
 */
public final class DurationFormatter
{

  /**
   * Chosen once in the static block and shared by every instance.
   */
  public static final NumberSymbolProvider digits;
  public static final ConcurrentHashMap cache;
  /**
   * Units of slots 0 to 6 of the limits array. Slot 7 has no entry here and stands for NANOS in
   * format.
   */
  public static final IsoUnit[] timeUnits;
  public static final Set supportedUnits;

  public final Locale locale;
  /**
   * Cardinal plural rules for locale. Each part's amount is mapped to a plural category, and that
   * category picks the pattern used for it.
   */
  public final PluralRules countRules;
  /**
   * Digit written for zero in output. formatAmount shifts every ASCII digit by this digit's
   * distance from '0'.
   */
  public final char zeroDigit;
  /**
   * Prepended to the digits of a negative amount, or to the whole template when the template lacks
   * a placeholder.
   */
  public final String minusSign;
  /**
   * Supplies the current time from which decompose measures units that have no fixed slot.
   */
  public final TimeSource<?> clock;

  static {
    // picks the loaded digit set with the most entries
    NumberSymbolProvider best = null;
    int maxLength = 0;

    for (NumberSymbolProvider candidate : ResourceLoader.getInstance().services(NumberSymbolProvider.class)) {
      int length = candidate.getAvailableLocales().length;

      // Because the test is >=, a later provider wins a tie in locale count. A provider with zero
      // locales is still taken when it is the only one.
      if (length >= maxLength) {
        best = candidate;
        maxLength = length;
      }
    }

    // With no NumberSymbolProvider service found, the default set is used.
    digits = best == null ? NumberSymbolProvider.DEFAULT : best;
    cache = new ConcurrentHashMap<>();
    timeUnits = new IsoUnit[] {
      CalendarUnit.YEARS,
      CalendarUnit.MONTHS,
      CalendarUnit.WEEKS,
      CalendarUnit.DAYS,
      ClockUnit.HOURS,
      ClockUnit.MINUTES,
      ClockUnit.SECONDS
    };
    // Holds the seven timeUnits plus NANOS, the same eight units that format can pick for a slot.
    HashSet set = new HashSet<>();
    Collections.addAll(set, timeUnits);
    set.add(ClockUnit.NANOS);
    supportedUnits = DesugarCollections.unmodifiableSet(set);
  }

  public DurationFormatter(
    Locale locale,
    TimeSource<?> clock,
    char zeroDigit,
    String minusSign
  ) {
    super();

    // A null clock is rejected with a NullPointerException.
    if (clock == null) {
      throw new NullPointerException("Missing reference clock.");
    }

    this.countRules = PluralRules.of(locale, NumberType.CARDINALS);
    this.locale = locale;
    this.clock = clock;
    this.zeroDigit = zeroDigit;
    this.minusSign = minusSign;

  }

  /**
   * Adds a calendar amount to the limits slot for its unit, scaled into that slot's unit. Unknown
   * ordinals are rejected with an UnsupportedOperationException.
   */
  public static void accumulate(
      long[] limits,
      CalendarUnit unit,
      long duration
  ) {

      // Slot 1 is the default, so ordinals 4 and 5 both land in it.
      int index = 1;

      // the three largest units are counted as years, the fifth one as months
      switch (unit.ordinal()) {
          case 0:
              // Example: an amount of 2 at ordinal 0 adds 2,000 to slot 0. At ordinal 1 it adds
              // 200, and at ordinal 2 it adds 20.
              duration = MathUtils.safeMultiply(duration, 1000L);
              index = 0;
              break;
          case 1:
              duration = MathUtils.safeMultiply(duration, 100L);
              index = 0;
              break;
          case 2:
              duration = MathUtils.safeMultiply(duration, 10L);
              index = 0;
              break;
          case 3:
              index = 0;
              break;
          case 4:
              // Ordinal 4 counts three to one in slot 1, so an amount of 2 adds 6.
              duration = MathUtils.safeMultiply(duration, 3L);
              break;
          case 5:
              break;
          case 6:
              index = 2;
              break;
          case 7:
              index = 3;
              break;
          default:
              throw new UnsupportedOperationException(unit.name());
      }

    // safeAdd fails instead of wrapping, so a scaled amount too large for a long aborts the call
    // with limits left unchanged for this item.
    limits[index] = MathUtils.safeAdd(duration, limits[index]);

}

    /** The calendar unit of one of time4j's overflow units (as MONTHS.atEndOfMonth()), else null. */
    public static CalendarUnit overflowBase(IsoUnit unit) {
        // Returns the first base for which any of the six variant factories yields a unit equal to
        // the argument. Ordinary units match none of them and fall through to null.
        for (CalendarUnit base : CalendarUnit.values()) {
            if (base == CalendarUnit.WEEKS || base == CalendarUnit.DAYS) {
                continue; // not month-based, so without overflow variants
            }
            if (unit.equals(base.nextValidDate()) || unit.equals(base.withCarryOver()) || unit.equals(base.unlessInvalid())
                    || unit.equals(base.atEndOfMonth()) || unit.equals(base.keepingEndOfMonth()) || unit.equals(base.withJodaMetric())) {
                return base;
            }
        }
        return null;
    }

    /**
     * Adds every item of the span into limits. Calendar units go through accumulate, and clock
     * units go into slots 4 to 7. Overflow variants go through their base unit, and week-based
     * years go straight into slot 0. Any other unit is measured from the clock's current time in
     * UTC, and the call recurses on the result.
     */
    public static void decompose(
            long[] limits,
            Duration<?> ge,
            TimeSource<?> clock
    ) {

        // Items are read in list order and all add into the same array, so several items that
        // share a slot are summed.
        int n = ge.getTotalLength().size();

        for (int i = 0; i < n; i++) {
            TimeSpan.Item item = ge.getTotalLength().get(i);
            IsoUnit unit = (IsoUnit) item.getUnit();
            long duration = item.getAmount();

            if (unit instanceof CalendarUnit) {
                accumulate(
                        limits,
                        CalendarUnit.class.cast(unit),
                        duration
                );

            } else if (unit instanceof ClockUnit) {
                ClockUnit clockUnit = ClockUnit.class.cast(unit);
                // Slot 4 is the default, used by ordinal 0.
                int index = 4;

                // hours, minutes and seconds have their own slots, smaller units are counted in nanoseconds
                switch (clockUnit.ordinal()) {
                    case 0:
                        break;
                    case 1:
                        index = 5;
                        break;
                    case 2:
                        index = 6;
                        break;
                    case 3:
                        // Example: an amount of 3 at ordinal 3 adds 3,000,000 to slot 7, and at
                        // ordinal 4 it adds 3,000.
                        duration = MathUtils.safeMultiply(duration, 1000000L);
                        index = 7;
                        break;
                    case 4:
                        duration = MathUtils.safeMultiply(duration, 1000L);
                        index = 7;
                        break;
                    case 5:
                        index = 7;
                        break;
                    default:
                        throw new UnsupportedOperationException(clockUnit.name());
                }

                limits[index] = MathUtils.safeAdd(duration, limits[index]);

            } else if (overflowBase(unit) != null) {
                // The wrapped calendar unit gets the same scaling as a plain CalendarUnit.
                accumulate(
                        limits,
                        overflowBase(unit),
                        duration
                );

            } else {
                CalendarUnit millennia = CalendarUnit.MILLENNIA;

                // Week-based years go straight into slot 0, one to one with years and without
                // scaling.
                if (unit.equals(CalendarUnit.weekBasedYears())) {
                    limits[0] = MathUtils.safeAdd(duration, limits[0]);
                } else {
                    // other units are resolved by adding them to the current local time
                    Moment moment = Moment.from(clock.currentTime());
                    // Measurement starts at the clock's current moment read in UTC. start is that
                    // wall time, and end adds the amount in the unit itself.
                    ZonalOffset zoneId = ZonalOffset.UTC;
                    PlainTimestamp start = moment.toZonalTimestamp(Timezone.of(zoneId).getOffset(moment));
                    PlainTimestamp end = start.plus(duration, unit);
                    // Measured by time4j's duration metric, which gives a zero span when the time does not move.
                    Duration<IsoUnit> resolved = Duration.in(timeUnits).between(start, end);

                    // resolved is expressed only in timeUnits, which are calendar or clock units.
                    // The recursive call therefore settles them in the first two branches and does
                    // not recurse again.
                    decompose(limits, resolved, clock);
                }
            }
        }
  }

  /**
   * Fills the first "{0}" in template with amount written in the locale's digits, with minusSign
   * in front when the amount is negative, and returns at that first match. Example: amount -12
   * with template "{0} h" gives minusSign + "12 h" when zeroDigit is '0'.
   */
  public final String formatAmount(
    long amount,
    String template
  ) {
    for (int i = 0, n = template.length();
      i < n;
      i++
    ) {
      // replaces the first "{0}" placeholder with the localized digits
      if (
        (i < n - 2)
        && (template.charAt(i) == '{')
        && (template.charAt(i + 1) == '0')
        && (template.charAt(i + 2) == '}')
      ) {
        // The check i < n - 2 keeps i + 1 and i + 2 in range, so a template that ends in "{0" is
        // left alone.
        StringBuilder f = new StringBuilder(template);
        // minuspos is the index just past the placeholder, which is the end of the range replaced.
        int minuspos = i + 3;

        // Digits are taken from the absolute value, so the sign is written only once, as
        // minusSign.
        String ascii = String.valueOf(Math.abs(amount));
        StringBuilder builder = new StringBuilder();

        if (amount < 0) {
          builder.append(minusSign);
        }

        for (int j = 0, m = ascii.length(); j < m; j++) {
          char c = ascii.charAt(j);

          if (zeroDigit != '0') {
            // Each ASCII digit moves by the same offset. Example: with a zeroDigit five code
            // points above '0', '3' becomes the char eight code points above '0'.
            c += (char) (zeroDigit - '0');
          }

          builder.append(c);
        }

        f.replace(i, minuspos, builder.toString());

        return f.toString();
      }
    }

    // Without a placeholder the template is returned unchanged, with minusSign in front when the
    // amount is negative.
    return ((amount < 0) ? minusSign.concat(template) : template);
  }

  /**
   * Returns the localized text for the span; a slot whose unit is not supported is rejected. Parts
   * appear from years down to nanoseconds, and only for non-zero slots.
   */
  public final String format(Duration<?> timespan) {

      // For an empty span, the text is the zero-seconds pattern filled with amount 0.
      if (timespan.isEmpty()) {
          ClockUnit precUnit = ClockUnit.class.cast(ClockUnit.SECONDS);
          long value = 0;
          // The plural category is the one for 0. That picks the locale's zero-seconds pattern,
          // whose placeholder is then filled with zeroDigit.
          String zeichen = formatAmount(0L, PatternProvider.forLocale(locale).getPattern(countRules.getCategory(Math.abs(value)), precUnit));
          return zeichen;
      }

    // The sign is read once from the span. Only slots above zero become parts.
    boolean negative = timespan.isNegative();
    long[] limits = new long[8]; // years, months, weeks, days, hours, minutes, seconds, nanos
    decompose(limits, timespan, this.clock);


      int count = 0;
      List<String> parts = new ArrayList<>();

      for (int index = 0; index < 8; index++) {

          if (count >= Integer.MAX_VALUE) {
              break;
          }
          long value = limits[index];

          if (value > 0) {
              IsoUnit nanosUnit = ClockUnit.NANOS;
              IsoUnit unit;

              if (index == 7) {
                  unit = nanosUnit;
              } else {
                  unit = timeUnits[index];
              }

              long localValue;

              // A negative span negates every part's amount, so formatAmount writes minusSign
              // before each part, not just the first.
              if (negative) {
                  localValue = MathUtils.safeNegate(value);
              } else {
                  localValue = value;
              }

              // A single unsupported unit rejects the whole span.
              if (!supportedUnits.contains(unit)) {
                  throw new UnsupportedOperationException("Unknown unit: " + unit);
              }

              String part = null;
              if (unit.isCalendrical()) {
                  CalendarUnit du = CalendarUnit.class.cast(unit);

                  PatternProvider patternProvider =
                          PatternProvider.forLocale(locale);

                  // the three largest units are shown as years, the fifth one as months
                  switch (du.ordinal()) {
                      case 0:
                          localValue = MathUtils.safeMultiply(localValue, 1000L);
                          part = formatAmount(
                                  localValue,
                                  patternProvider.getPattern(
                                          countRules.getCategory(Math.abs(localValue)),
                                          CalendarUnit.YEARS));
                          break;
                      case 1:
                          localValue = MathUtils.safeMultiply(localValue, 100L);
                          part = formatAmount(
                                  localValue,
                                  patternProvider.getPattern(
                                          countRules.getCategory(Math.abs(localValue)),
                                          CalendarUnit.YEARS));
                          break;
                      case 2:
                          localValue = MathUtils.safeMultiply(localValue, 10L);
                          part = formatAmount(
                                  localValue,
                                  patternProvider.getPattern(
                                          countRules.getCategory(Math.abs(localValue)),
                                          CalendarUnit.YEARS));
                          break;
                      case 3:
                          part = formatAmount(
                                  localValue,
                                  patternProvider.getPattern(
                                          this.countRules.getCategory(Math.abs(localValue)), CalendarUnit.YEARS));
                          break;
                      case 4:
                          localValue = MathUtils.safeMultiply(localValue, 3L);
                          part = formatAmount(
                                  localValue,
                                  patternProvider.getPattern(
                                          countRules.getCategory(Math.abs(localValue)),
                                          CalendarUnit.MONTHS));
                          break;
                      case 5:
                          part = formatAmount(
                                  localValue,
                                  patternProvider.getPattern(
                                          countRules.getCategory(Math.abs(localValue)),
                                          CalendarUnit.MONTHS));
                          break;
                      case 6:
                          part = formatAmount(
                                  localValue,
                                  patternProvider.getPattern(
                                          countRules.getCategory(Math.abs(localValue)),
                                          CalendarUnit.WEEKS));
                          break;
                      case 7:
                          part = formatAmount(
                                  localValue,
                                  patternProvider.getPattern(
                                          countRules.getCategory(Math.abs(localValue)),
                                          CalendarUnit.DAYS));
                          break;
                      default:
                          throw new UnsupportedOperationException(du.name());
                  }

              } else {
                  ClockUnit ou = ClockUnit.class.cast(unit);

                  // nanoseconds are shown as millis or micros where that is exact
                  if (ou == nanosUnit) {
                      // The test uses the positive slot value, and the division then applies to
                      // localValue, which is exact whatever its sign. Example: 5,000,000 becomes 5
                      // millis, 3,000 becomes 3 micros, and 1,500 stays 1,500 nanos.
                      if ((value % 1000000) == 0) {
                          localValue /= 1000000;
                          ou = ClockUnit.MILLIS;
                      } else if ((value % 1000) == 0) {
                          localValue /= 1000;
                          ou = ClockUnit.MICROS;
                      }
                  }

                  part =
                          formatAmount(
                                  localValue,
                                  PatternProvider.forLocale(locale).getPattern(countRules.getCategory(Math.abs(localValue)), ou));
              }

              parts.add(part);
              count++;
          }
      }

      String result;

      // A single part needs no list pattern and is returned as it is.
      if (count == 1) {
          result = parts.get(0).toString();
      } else {
          PatternProvider patternProvider = PatternProvider.forLocale(locale);
          TextWidth width = TextWidth.WIDE;
          String pattern;

          // Counts from 2 to 7 read the pattern cached in listPatterns, keyed first by count and
          // then by width. Any other count, such as 0 or 8, asks the primary provider, and
          // fallback is used only when primary throws MissingResourceException.
          if (count >= 2 && count <= 7) {
              pattern = (String) ((Map) patternProvider.listPatterns.get(count)).get(width);
          } else {
              Locale providerLocale = patternProvider.locale;

              try {
                  pattern = PatternProvider.primary.listPattern(providerLocale, width, count);
              } catch (MissingResourceException e) {
                  pattern = PatternProvider.fallback.listPattern(providerLocale, width, count);
              }
          }

          // MessageFormat fills the pattern's numbered arguments with the parts in slot order,
          // largest unit first.
          result = MessageFormat.format(pattern, parts.toArray(new Object[count]));
      }

    return result;


}
}
