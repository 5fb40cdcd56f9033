/*
 * Builds a backup file name from a moment in time, formatted down to the second in the system
 * default time zone.
 */
package app.backup;

import java.time.ZoneId;
import java.time.format.DateTimeFormatter;

import java.util.Date;

public final class BackupNames {

    public static String getBackupFileName(Date currentDate){
        // Timestamp in the device's time zone, placed in the file name
        DateTimeFormatter dateTimeFormatter = DateTimeFormatter
                .ofPattern("yyyy_MM_dd_HH_mm_ss")
                .withZone(ZoneId.systemDefault());

        // The result has the form birthdays_backup_yyyy_MM_dd_HH_mm_ss.rtf, so two calls in the
        // same second give the same name.
        return new StringBuilder("birthdays_backup_")
                .append(dateTimeFormatter.format(currentDate.toInstant()))
                .append(".rtf")
                .toString();
    }
}
