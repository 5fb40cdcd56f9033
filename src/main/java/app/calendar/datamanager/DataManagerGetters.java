package app.calendar.datamanager;

import android.content.Context;
import com.velrobex.yunocalendar.revamp.data.remote.model.AccountSettings;
import com.velrobex.yunocalendar.revamp.data.remote.model.UserProfile;
import java.util.Locale;
import kotlinx.coroutines.flow.StateFlow;

/**
 * The getters of DataManager, declared in Java so that Kotlin callers may use them both as
 * {@code getLocale()} and as {@code locale}.
 */
public interface DataManagerGetters {
    /** The app's locale: the one the user chose, else the device's. */
    Locale getLocale();

    /** The label language ("en", "fr", "zh_tw"...), which every caller reads under this name. */
    String getCurrentUserId();

    /** The signed-in user's profile, null when nobody is signed in. */
    UserProfile getUserProfile();

    /** Whether the app may post notifications (reminders); null until first checked. */
    StateFlow<Boolean> getEventCountFlow();

    /** The language of the app's locale as a locale name ("fr", "en", "zh_tw"...). */
    String getLanguage();

    Context getApplicationContext();

    /** Whether the app may read the device calendars; null until first checked. */
    StateFlow<Boolean> getCalendarPermissionState();

    /** The account settings as stored now. */
    AccountSettings getAccountSettings();
}
