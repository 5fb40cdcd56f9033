package app.host;

import app.ads2.AdsRepository;

/**
 * The session (ads state) of AppHost, declared in Java so that Kotlin callers may write both
 * {@code getSession()} and {@code session}.
 */
public interface SessionGetter {
    AdsRepository getSession();
}
