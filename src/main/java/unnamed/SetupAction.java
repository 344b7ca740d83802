/*
 * Holds only the owner object that the setup step acts on.
 */
package unnamed;

/**
 * The setup dialog a posted SwitchRunnable opens next: kind 19 starts an FtpHolder, any other kind
 * shows the server dialog of a MailSetupDialogs.
 */
public final class SetupAction {
    public final Object owner;

    public SetupAction(Object owner) {
        this.owner = owner;
    }
}
