/*
 * Keeps a string value set by the constructor; loading the class forces SettingsStore's shared
 * instance into existence and assigns a new r.a_2 to the static cache.
 */
package calendar2;

import android.content.Context;

import java.util.concurrent.TimeUnit;

@Deprecated
public final class ConfigHolder {
   public static ConfigStorage instance;
   public String value = "";
   public static r.a_2 cache;

   public ConfigHolder(Context context, String defaultValue) {
      context.getApplicationContext();
      this.value = defaultValue;
   }

   static {
      SettingsStore.getInstance().getClass();
      cache = new r.a_2<>();
      TimeUnit.DAYS.toMillis(7L);
   }
}
