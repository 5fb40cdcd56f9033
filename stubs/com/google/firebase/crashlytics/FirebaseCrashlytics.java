// Stand-in for Firebase Crashlytics crash reports (FirebaseCrashlytics): reports and log lines are
// recorded in memory and sent nowhere.
package com.google.firebase.crashlytics;

import java.util.ArrayList;
import java.util.List;

public class FirebaseCrashlytics {

    private static FirebaseCrashlytics instance;

    private final List<Throwable> reports = new ArrayList<>();
    private final List<String> logLines = new ArrayList<>();

    public static synchronized FirebaseCrashlytics getInstance() {
        if (instance == null) {
            instance = new FirebaseCrashlytics();
        }
        return instance;
    }

    public synchronized void recordException(Throwable throwable) {
        reports.add(throwable);
    }

    public synchronized void log(String message) {
        logLines.add(message);
    }

    /** Stand-in only: the exceptions recorded so far. */
    public synchronized List<Throwable> getRecordedExceptions() {
        return new ArrayList<>(reports);
    }

    /** Stand-in only: the log lines recorded so far. */
    public synchronized List<String> getLogLines() {
        return new ArrayList<>(logLines);
    }
}
