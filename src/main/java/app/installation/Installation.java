package app.installation;

/**
 * The installation id of this app install. AppComponent2 reads it from the files-dir file
 * INSTALLATION on first use (creating the file with a random UUID) and keeps it here for the
 * process.
 */
public final class Installation {
    public static String id;
}
