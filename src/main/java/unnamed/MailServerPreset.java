/*
 * Immutable server entries; the shared PRESETS table is fixed when the class loads.
 */
package unnamed;

/**
 * An outgoing mail server offered in the mail backup setup.
 */
public final class MailServerPreset {
    /**
     * Order matters, since MailSetupDialogs.selectedPreset indexes this array; the ports follow
     * the usual pairing, 465 with SSL from the start and 587 with STARTTLS.
     */
    public static final MailServerPreset[] PRESETS = {
            new MailServerPreset("Gmail", "smtp.gmail.com", 465, true),
            new MailServerPreset("Outlook", "smtp-mail.outlook.com", 587, false),
            new MailServerPreset("Yahoo", "smtp.mail.yahoo.com", 465, true)};

    public final String name;
    public final String host;
    public final int port;
    /** True for SSL from the start, false for STARTTLS. */
    public final boolean ssl;

    public MailServerPreset(String name, String host, int port, boolean ssl) {
        this.name = name;
        this.host = host;
        this.port = port;
        this.ssl = ssl;
    }
}
