package unnamed;

import j$.util.DesugarCollections;
import j$.util.concurrent.ConcurrentHashMap;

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

  public static final DigitSet digits;
  public static final ConcurrentHashMap cache;
  public static final SpanUnit[] timeUnits;
  public static final Set supportedUnits;

  public final Locale locale;
  public final CountRules countRules;
  public final char zeroDigit;
  public final String minusSign;
  public final ReferenceClock clock;

  static {
    // picks the loaded digit set with the most entries
    DigitSet best = null;
    // Starting at zero with >= means a set with no digits can still win. On equal lengths, the set
    // loaded later replaces the earlier one.
    int maxLength = 0;

    for (DigitSet candidate : (Iterable<DigitSet>) ServiceLoaders.INSTANCE.load(DigitSet.class)) {
      int length = candidate.getDigits().length;

      if (length >= maxLength) {
        best = candidate;
        maxLength = length;
      }
    }

    // With no DigitSet service found, the default set is used.
    digits = best == null ? DigitSet.DEFAULT : best;
    cache = new ConcurrentHashMap<>();
    // Order matters: index i here is slot i of the limits array in format and decompose.
    // Nanoseconds are slot 7 and have no entry in this array.
    timeUnits = new SpanUnit[] {
      DateUnit.YEARS,
      DateUnit.MONTHS,
      DateUnit.WEEKS,
      DateUnit.DAYS,
      TimeOfDayUnit.HOURS,
      TimeOfDayUnit.MINUTES,
      TimeOfDayUnit.SECONDS
    };
    HashSet set = new HashSet<>();
    Collections.addAll(set, timeUnits);
    // NANOS is added so format accepts slot 7, which has no entry in timeUnits.
    set.add(TimeOfDayUnit.NANOS);
    supportedUnits = DesugarCollections.unmodifiableSet(set);
  }

  public DurationFormatter(
    Locale locale,
    ReferenceClock clock,
    char zeroDigit,
    String minusSign
  ) {
    super();

    // A null clock is rejected; after logging, throw null raises NullPointerException.
    if (clock == null) {
      DebugLogger.missingValue("Missing reference clock.");
      throw null;
    }

    this.countRules = CountRules.forLocale(locale);
    this.locale = locale;
    this.clock = clock;
    this.zeroDigit = zeroDigit;
    this.minusSign = minusSign;

  }

  /**
   * Adds a calendar amount to the limits slot for its unit, scaled into that slot's unit. Unknown
   * ordinals are logged and ignored, leaving limits unchanged.
   */
  public static void accumulate(
      long[] limits,
      DateUnit unit,
      long duration
  ) {

      int index = 1;

      // the three largest units are counted as years, the fifth one as months
      switch (unit.ordinal()) {
          // Example: an amount of 2 at ordinal 1 adds 200 to slot 0, and 4 at ordinal 4 adds 12 to
          // slot 1.
          case 0:
              duration = LongArithmetic.multiply(duration, 1000L);
              index = 0;
              break;
          case 1:
              duration = LongArithmetic.multiply(duration, 100L);
              index = 0;
              break;
          case 2:
              duration = LongArithmetic.multiply(duration, 10L);
              index = 0;
              break;
          case 3:
              index = 0;
              break;
          case 4:
              duration = LongArithmetic.multiply(duration, 3L);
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
              DebugLogger.unsupported(unit.name());
              return;
      }

    limits[index] = LongArithmetic.sum(duration, limits[index]);

}

    /**
     * Spreads every unit amount of the span into limits, adding to what is already there, so
     * callers pass a zeroed array of eight. Units that fit no slot directly are turned into a
     * fresh span measured from the current time, and that span is recursed on.
     */
    public static void decompose(
            long[] limits,
            net.time4j.b ge,
            ReferenceClock clock
    ) {

        int n = ge.i.size();

        for (int i = 0; i < n; i++) {
            UnitAmount item = (UnitAmount) ge.i.get(i);
            SpanUnit unit = (SpanUnit) item.getUnit();
            long duration = item.getAmount();

            if (unit instanceof DateUnit) {
                accumulate(
                        limits,
                        DateUnit.class.cast(unit),
                        duration
                );

            } else if (unit instanceof TimeOfDayUnit) {
                TimeOfDayUnit clockUnit = TimeOfDayUnit.class.cast(unit);
                int index = 4;

                // hours, minutes and seconds have their own slots, smaller units are counted in nanoseconds
                switch (clockUnit.ordinal()) {
                    // Example: 3 at ordinal 3 adds 3,000,000 to slot 7, and 3 at ordinal 4 adds
                    // 3,000.
                    case 0:
                        break;
                    case 1:
                        index = 5;
                        break;
                    case 2:
                        index = 6;
                        break;
                    case 3:
                        duration = LongArithmetic.multiply(duration, 1000000L);
                        index = 7;
                        break;
                    case 4:
                        duration = LongArithmetic.multiply(duration, 1000L);
                        index = 7;
                        break;
                    case 5:
                        index = 7;
                        break;
                    default:
                        DebugLogger.unsupported(clockUnit.name());
                        return;
                }

                limits[index] = LongArithmetic.sum(duration, limits[index]);

            } else if (unit instanceof UnitHolder) {
                // The wrapped calendar unit gets the same scaling as a plain DateUnit.
                accumulate(
                        limits,
                        UnitHolder.class.cast(unit).getCalendarUnit(),
                        duration
                );

            } else {
                DateUnitType millennia = DateUnit.MILLENNIA;

                // Amounts in this unit go unscaled into the years slot.
                if (unit.equals(YearVariant.unit)) {
                    limits[0] = LongArithmetic.sum(duration, limits[0]);
                } else {
                    // other units are resolved by adding them to the current local time
                    boolean nanoTimeAvailable = ReferenceClock.nanoTimeAvailable;
                    net.time4j.d now;

                    if (nanoTimeAvailable && UtcSupport.INSTANCE.isEnabled()) {
                        // Example: 1,500,000,000 ns splits into 1 second and 500,000,000 ns.
                        long nanos = LongArithmetic.sum(
                                nanoTimeAvailable ? System.nanoTime() : ReferenceClock.fallback.nanoTime(),
                                clock.offset);
                        now = net.time4j.d.z(
                                LongArithmetic.quotient(1000000000, nanos),
                                LongArithmetic.remainder(1000000000, nanos),
                                ScaleKind.UTC);
                    } else {
                        long currentTimeMillis = System.currentTimeMillis();
                        // Example: 1,500 ms gives 1 second and 500 × 1,000,000 = 500,000,000 ns.
                        now = net.time4j.d.z(
                                LongArithmetic.quotient(1000, currentTimeMillis),
                                LongArithmetic.remainder(1000, currentTimeMillis) * 1000000,
                                ScaleKind.POSIX);
                    }

                    net.time4j.d moment = net.time4j.d.v(now);
                    net.time4j.tz.d zoneId = net.time4j.tz.d.i;
                    // The start is local time at the offset the zone lookup gives for this moment.
                    net.time4j.g start = net.time4j.g.s(moment, ZoneLookup.forId(zoneId).offsetAt(moment));
                    PointInTime from = start;
                    net.time4j.g end = (net.time4j.g) from.plus(duration, unit);
                    UnitMetric metric = new UnitMetric(timeUnits);
                    net.time4j.b resolved;

                    // A duration that does not move the time gives the span p directly, with no
                    // unit walk.
                    if (end.equals(from)) {
                        resolved = net.time4j.b.p;
                    } else {
                        boolean negative;

                        // The endpoints are swapped so from never lies after end. This keeps the
                        // amounts from until non-negative, and the sign is kept in negative.
                        if (start.n(end) > 0) {
                            from = end;
                            end = start;
                            negative = true;
                        } else {
                            negative = false;
                        }

                        ArrayList list = new ArrayList<>(10);
                        UnitAxis axis = net.time4j.g.g;
                        List units = metric.units;
                        int unitCount = units.size();

                        for (int unitIndex = 0; unitIndex < unitCount; unitIndex++) {
                            BaseUnit current = (BaseUnit) units.get(unitIndex);

                            // A unit is walked when its length is at least 1.0, or when it is the
                            // last one. It then absorbs the following units while the combined
                            // factor stays below 1,000,000 and each next unit is convertible, so
                            // the amount is measured in the smallest reachable unit. Example:
                            // going from hours to minutes to seconds gives factors of 60, then
                            // 3,600.
                            if (!(UnitAxis.lengthOf(current, axis.unitLengths) < 1.0) || unitIndex >= unitCount - 1) {
                                unitIndex++;
                                long factor = 1L;

                                // move on to smaller units as long as they are convertible
                                while (unitIndex < unitCount) {
                                    BaseUnit next = (BaseUnit) units.get(unitIndex);
                                    Map lengths = axis.unitLengths;
                                    factor *= Math.round(UnitAxis.lengthOf(current, lengths) / UnitAxis.lengthOf(next, lengths));

                                    if (factor >= 1000000L) {
                                        break;
                                    }

                                    Set convertible = (Set) axis.convertibleUnits.get(current);

                                    if (convertible == null || !convertible.contains(next)) {
                                        break;
                                    }

                                    unitIndex++;
                                    current = next;
                                }

                                // Steps back so the outer loop's increment resumes right after the
                                // unit just used.
                                unitIndex--;
                                long amount = from.until(end, current);

                                // A negative amount is reported and decompose returns, leaving
                                // earlier additions in limits.
                                if (amount < 0L) {
                                    InternalErrors.raise("Implementation error: Cannot compute timespan due to illegal negative timespan amounts.");
                                    return;
                                }

                                // A zero amount adds no part. A positive amount becomes one part,
                                // and from advances by it.
                                while (amount > 0L) {
                                    PointInTime candidate = from.plus(amount, current);

                                    if (unitIndex <= -1 && unitIndex != unitCount - 1) {
                                        if (!candidate.plus(LongArithmetic.negate(amount), current).equals(from)) {
                                            amount -= 1L;
                                            continue;
                                        }
                                    }

                                    UnitAmount part = new UnitAmount(amount, current);
                                    SpanUnit partUnit = (SpanUnit) part.getUnit();
                                    boolean isMillis = partUnit.equals(TimeOfDayUnit.MILLIS);
                                    TimeOfDayUnitType nanos = TimeOfDayUnit.NANOS;

                                    // sub-second amounts are kept as nanoseconds
                                    if (isMillis) {
                                        // Example: 5 ms becomes 5,000,000 ns, and 5 µs becomes
                                        // 5,000 ns.
                                        long converted = LongArithmetic.multiply(part.getAmount(), 1000000L);
                                        part = new UnitAmount(converted, nanos);
                                    } else if (partUnit.equals(TimeOfDayUnit.MICROS)) {
                                        long converted = LongArithmetic.multiply(part.getAmount(), 1000L);
                                        part = new UnitAmount(converted, nanos);
                                    }

                                    list.add(part);
                                    from = candidate;
                                    break;
                                }
                            }
                        }

                        if (metric.normalizing) {
                            UnitOrdering ordering = new UnitOrdering(axis, 1);

                            // carries overflowing amounts of a smaller unit into the next larger one
                            for (int unitIndex = units.size() - 1; unitIndex >= 0; unitIndex--) {
                                if (unitIndex > 0) {
                                    BaseUnit smaller = (BaseUnit) units.get(unitIndex);
                                    BaseUnit larger = (BaseUnit) units.get(unitIndex - 1);
                                    Map lengths = axis.unitLengths;
                                    long ratio = Math.round(UnitAxis.lengthOf(larger, lengths) / UnitAxis.lengthOf(smaller, lengths));

                                    // Ratios of 1,000,000 or more, and units that are not
                                    // convertible, are never carried.
                                    if (ratio < 1000000L) {
                                        Set convertible = (Set) axis.convertibleUnits.get(larger);

                                        if (convertible != null && convertible.contains(smaller)) {
                                            int listSize = list.size();
                                            int position = 0;

                                            while (true) {
                                                UnitAmount found;

                                                if (position < listSize) {
                                                    found = (UnitAmount) list.get(position);

                                                    if (!found.getUnit().equals(smaller)) {
                                                        position++;
                                                        continue;
                                                    }
                                                } else {
                                                    found = null;
                                                }

                                                if (found != null) {
                                                    long total = found.getAmount();
                                                    // Example: with a ratio of 60, a total of 130 gives
                                                    // a carry of 2 and a rest of 10. A rest of 0 drops
                                                    // the smaller entry instead.
                                                    long carry = total / ratio;

                                                    if (carry > 0L) {
                                                        long rest = total % ratio;

                                                        if (rest == 0L) {
                                                            int size = list.size();

                                                            for (int k = 0; k < size; k++) {
                                                                if (((UnitAmount) list.get(k)).getUnit().equals(smaller)) {
                                                                    list.remove(k);
                                                                    break;
                                                                }
                                                            }
                                                        } else {
                                                            UnitMetric.addAmount(list, ordering, rest, smaller);
                                                        }

                                                        int size = list.size();
                                                        int k = 0;
                                                        UnitAmount existing;

                                                        while (true) {
                                                            if (k >= size) {
                                                                existing = null;
                                                                break;
                                                            }

                                                            existing = (UnitAmount) list.get(k);

                                                            if (existing.getUnit().equals(larger)) {
                                                                break;
                                                            }

                                                            k++;
                                                        }

                                                        // The carry is added to an existing larger entry, or
                                                        // it starts a new one.
                                                        if (existing == null) {
                                                            UnitMetric.addAmount(list, ordering, carry, larger);
                                                        } else {
                                                            UnitMetric.addAmount(list, ordering, LongArithmetic.sum(existing.getAmount(), carry), larger);
                                                        }
                                                    }
                                                }

                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        resolved = new net.time4j.b(list, negative);
                    }

                    decompose(limits, resolved, clock);
                }
            }
        }
  }

  /**
   * Puts the amount into the first "{0}" of the template, with minusSign before negative values
   * and digits shifted so '0' maps to zeroDigit. Without a placeholder the template is returned as
   * is, prefixed by minusSign when the amount is negative.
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
        StringBuilder f = new StringBuilder(template);
        int minuspos = i + 3;

        String ascii = String.valueOf(Math.abs(amount));
        StringBuilder builder = new StringBuilder();

        if (amount < 0) {
          builder.append(minusSign);
        }

        for (int j = 0, m = ascii.length(); j < m; j++) {
          char c = ascii.charAt(j);

          if (zeroDigit != '0') {
            // Every ASCII digit moves by the same offset, so digit d becomes zeroDigit + d.
            c += (char) (zeroDigit - '0');
          }

          builder.append(c);
        }

        f.replace(i, minuspos, builder.toString());

        return f.toString();
      }
    }

    return ((amount < 0) ? PathUtils.concat(minusSign, template) : template);
  }

  /**
   * Returns the localized text for the span, or null when a slot's unit is not supported. Parts
   * appear from years down to nanoseconds, and only for non-zero slots.
   */
  public final String format(net.time4j.b timespan) {

      // When l() is true, the text is the zero-seconds pattern filled with amount 0.
      if (timespan.l()) {
          TimeOfDayUnit precUnit = TimeOfDayUnit.class.cast(TimeOfDayUnit.SECONDS);
          long value = 0;
          String zeichen = formatAmount(0L, PatternProvider.forLocale(locale).getPattern(countRules.categorize(Math.abs(value)), precUnit));
          return zeichen;
      }

    boolean negative = timespan.k;
    long[] limits = new long[8]; // years, months, weeks, days, hours, minutes, seconds, nanos
    decompose(limits, timespan, this.clock);


      int count = 0;
      List<String> parisng = new ArrayList<>();

      for (int index = 0; index < 8; index++) {

          if (count >= Integer.MAX_VALUE) {
              break;
          }
          long value = limits[index];

          // Only positive slots make a part. The span's sign is applied per part, so each part
          // carries it.
          if (value > 0) {
              BaseUnit nanosUnit = TimeOfDayUnit.NANOS;
              BaseUnit unit;

              if (index == 7) {
                  unit = nanosUnit;
              } else {
                  unit = timeUnits[index];
              }

              long localValue;

              if (negative) {
                  localValue = LongArithmetic.negate(value);
              } else {
                  localValue = value;
              }

              // A single unsupported unit makes the whole result null.
              if (!supportedUnits.contains(unit)) {
                  DebugLogger.warn(unit, "Unknown unit: ");
                  return null;
              }

              String part = null;
              // Slots 0 to 3 are calendar units. The pattern is picked by the plural category of
              // the absolute value.
              if (unit.isCalendarBased()) {
                  DateUnit du = DateUnit.class.cast(unit);

                  PatternProvider patternProvider =
                          PatternProvider.forLocale(locale);

                  // the three largest units are shown as years, the fifth one as months
                  switch (du.ordinal()) {
                      case 0:
                          localValue = LongArithmetic.multiply(localValue, 1000L);
                          part = formatAmount(
                                  localValue,
                                  patternProvider.getPattern(
                                          countRules.categorize(Math.abs(localValue)),
                                          DateUnit.YEARS));
                          break;
                      case 1:
                          localValue = LongArithmetic.multiply(localValue, 100L);
                          part = formatAmount(
                                  localValue,
                                  patternProvider.getPattern(
                                          countRules.categorize(Math.abs(localValue)),
                                          DateUnit.YEARS));
                          break;
                      case 2:
                          localValue = LongArithmetic.multiply(localValue, 10L);
                          part = formatAmount(
                                  localValue,
                                  patternProvider.getPattern(
                                          countRules.categorize(Math.abs(localValue)),
                                          DateUnit.YEARS));
                          break;
                      case 3:
                          part = formatAmount(
                                  localValue,
                                  patternProvider.getPattern(
                                          this.countRules.categorize(Math.abs(localValue)), DateUnit.YEARS));
                          break;
                      case 4:
                          localValue = LongArithmetic.multiply(localValue, 3L);
                          part = formatAmount(
                                  localValue,
                                  patternProvider.getPattern(
                                          countRules.categorize(Math.abs(localValue)),
                                          DateUnit.MONTHS));
                          break;
                      case 5:
                          part = formatAmount(
                                  localValue,
                                  patternProvider.getPattern(
                                          countRules.categorize(Math.abs(localValue)),
                                          DateUnit.MONTHS));
                          break;
                      case 6:
                          part = formatAmount(
                                  localValue,
                                  patternProvider.getPattern(
                                          countRules.categorize(Math.abs(localValue)),
                                          DateUnit.WEEKS));
                          break;
                      case 7:
                          part = formatAmount(
                                  localValue,
                                  patternProvider.getPattern(
                                          countRules.categorize(Math.abs(localValue)),
                                          DateUnit.DAYS));
                          break;
                      default:
                          DebugLogger.unsupported(du.name());
                          break;
                  }

              } else {
                  TimeOfDayUnit ou = TimeOfDayUnit.class.cast(unit);

                  // nanoseconds are shown as millis or micros where that is exact
                  if (ou == nanosUnit) {
                      // The check uses the positive slot value. Example: 2,000,000 ns shows as 2
                      // ms, 3,000 ns as 3 µs, and 1,500 ns stays in nanoseconds.
                      if ((value % 1000000) == 0) {
                          localValue /= 1000000;
                          ou = TimeOfDayUnit.MILLIS;
                      } else if ((value % 1000) == 0) {
                          localValue /= 1000;
                          ou = TimeOfDayUnit.MICROS;
                      }
                  }

                  part =
                          formatAmount(
                                  localValue,
                                  PatternProvider.forLocale(locale).getPattern(countRules.categorize(Math.abs(localValue)), ou));
              }

              parisng.add(part);
              count++;
          }
      }

      String result;

      // A single part is returned without a list pattern.
      if (count == 1) {
          result = parisng.get(0).toString();
      } else {
          PatternProvider provider1 = PatternProvider.forLocale(locale);
          DisplayWidth f = DisplayWidth.WIDE;
          String pattern;

          // Two to seven parts use the cached wide patterns. Other counts ask the primary source
          // and fall back only on MissingResourceException.
          if (count >= 2 && count <= 7) {
              pattern = (String) ((Map) provider1.listPatterns.get(count)).get(f);
          } else {
              Locale providerLocale = provider1.locale;

              try {
                  pattern = PatternProvider.primary.listPattern(providerLocale, f, count);
              } catch (MissingResourceException e) {
                  pattern = PatternProvider.fallback.listPattern(providerLocale, f, count);
              }
          }

          // The parts fill the pattern's placeholders in slot order, largest unit first.
          result = MessageFormat.format(pattern, parisng.toArray(new Object[count]));
      }

    return result;


}
}
