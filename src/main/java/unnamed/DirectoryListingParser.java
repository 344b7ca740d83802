/*
 * Base for FTP listing parsers that match each line against one regex and read fields and
 * timestamps from the match. matches keeps the latest line's result so that group can read its
 * captures until the next call. parseDate uses an FTPTimestampParserImpl whose formats come from
 * configure, with the subclass's createEntry supplying the defaults.
 */
package unnamed;

import org.apache.commons.net.ftp.Configurable;
import org.apache.commons.net.ftp.FTPClientConfig;
import org.apache.commons.net.ftp.FTPFileEntryParserImpl;
import org.apache.commons.net.ftp.parser.FTPTimestampParserImpl;

import java.text.ParseException;
import java.util.Calendar;
import java.util.regex.MatchResult;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public abstract class DirectoryListingParser extends FTPFileEntryParserImpl implements Configurable {
    public final FTPTimestampParserImpl dateParser;
    public MatchResult lastMatch;
    public Matcher matcher;
    public Pattern pattern;

    public DirectoryListingParser() {
        // Flag 32 is Pattern.DOTALL. Example: "x y 512 notes.txt" gives group 1 "x", group 2 "y",
        // group 4 "512" and group 5 "notes.txt". A "<DIR>" field fills group 3 instead of group 4.
        compilePattern(32, "(\\S+)\\s+(\\S+)\\s+(?:(<DIR>)|([0-9]+))\\s+(\\S.*)");
        this.dateParser = new FTPTimestampParserImpl();
    }

    @Override
    public final void configure(FTPClientConfig listingEntry) {
        FTPTimestampParserImpl dateParser = this.dateParser;
        // A null entry is replaced by a fresh default entry. A missing default date format is filled from one.
        if (dateParser != null) {
            FTPClientConfig defaults = createEntry();
            if (listingEntry != null) {
                if (listingEntry.getDefaultDateFormatStr() == null) {
                    listingEntry.setDefaultDateFormatStr(defaults.getDefaultDateFormatStr());
                }
                // The caller's entry is changed in place when it lacks a default date format.
                dateParser.configure(listingEntry);
                return;
            }
            dateParser.configure(defaults);
        }
    }

    public abstract FTPClientConfig createEntry();

    /**
     * Returns null before any successful matches call, and after a failed one.
     */
    public final String group(int index) {
        MatchResult matchResult = this.lastMatch;
        if (matchResult == null) {
            return null;
        }
        return matchResult.group(index);
    }

    public final boolean matches(String line) {
        // Cleared first, so a failed match leaves no groups from an earlier line.
        this.lastMatch = null;
        Matcher matcher = this.pattern.matcher(line);
        this.matcher = matcher;
        if (matcher.matches()) {
            // toMatchResult takes a snapshot, so later use of the matcher does not change what
            // group returns.
            this.lastMatch = this.matcher.toMatchResult();
        }
        return this.lastMatch != null;
    }

    public final Calendar parseDate(String text) throws ParseException {
        return this.dateParser.parseTimestamp(text);
    }

    public DirectoryListingParser(String regex) {
        // Uses no pattern flags, unlike the no-argument constructor's DOTALL.
        compilePattern(0, regex);
        this.dateParser = new FTPTimestampParserImpl();
    }

    public final void compilePattern(int flags, String regex) {
        try {
            this.pattern = Pattern.compile(regex, flags);
        } catch (PatternSyntaxException e) {
            // A syntax error goes to Logs.failRequirement with the regex appended to the message,
            // instead of being rethrown as PatternSyntaxException.
            Logs.failRequirement("Unparseable regex supplied: ".concat(regex));
        }
    }
}
