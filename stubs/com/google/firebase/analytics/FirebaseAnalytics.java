// Stand-in for Firebase Analytics (FirebaseAnalytics): events and user properties are recorded in
// memory while collection is on, and sent nowhere.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class FirebaseAnalytics {

    /**
     * The library's Event class defines many more event names; this stub has only these four.
     */
    public static final class Event {
        public static final String LOGIN = "login";
        public static final String SCREEN_VIEW = "screen_view";
        public static final String SHARE = "share";
        public static final String SIGN_UP = "sign_up";

        private Event() {
        }
    }

    /**
     * Likewise, only two of the library's many parameter names exist here.
     */
    public static final class Param {
        public static final String SCREEN_NAME = "screen_name";
        public static final String VALUE = "value";

        private Param() {
        }
    }

    /** One recorded event. */
    public static final class LoggedEvent {
        public final String name;
        public final Bundle params;

        LoggedEvent(String name, Bundle params) {
            this.name = name;
            this.params = params;
        }
    }

    private static FirebaseAnalytics instance;

    private boolean collectionEnabled = true;
    private final List<LoggedEvent> events = new ArrayList<>();
    private final Map<String, String> userProperties = new HashMap<>();

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public synchronized void setAnalyticsCollectionEnabled(boolean enabled) {
        collectionEnabled = enabled;
    }

    public synchronized void setUserProperty(String name, String value) {
        if (!collectionEnabled) {
            return;
        }
        if (value == null) {
            userProperties.remove(name);
        } else {
            userProperties.put(name, value);
        }
    }

    public synchronized void logEvent(String name, Bundle params) {
        if (collectionEnabled) {
            events.add(new LoggedEvent(name, params == null ? new Bundle() : new Bundle(params)));
        }
    }

    /** Stand-in only: the events recorded so far. */
    public synchronized List<LoggedEvent> getLoggedEvents() {
        return new ArrayList<>(events);
    }

    /** Stand-in only: the user properties recorded so far. */
    public synchronized Map<String, String> getUserProperties() {
        return new HashMap<>(userProperties);
    }
}
