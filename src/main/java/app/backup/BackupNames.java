package app.backup;

import android.support.v4.media.c_2;

import j$.time.ZoneId;
import j$.time.format.DateTimeFormatter;
import j$.util.DateRetargetClass;

import java.util.Date;

public final class BackupNames {

    /**
     * Names differ only to the second, so two calls within one second in one zone return the same
     * name.
     */
    public static String getBackupFileName(Date currentDate){
        // Timestamp in the device's time zone, placed in the file name
        DateTimeFormatter dateTimeFormatter = DateTimeFormatter
                .ofPattern("yyyy_MM_dd_HH_mm_ss")
                .withZone(ZoneId.systemDefault());

        return c_2.c("birthdays_backup_")
                .append(dateTimeFormatter.format(DateRetargetClass.toInstant(currentDate)))
                .append(".rtf")
                .toString();
    }
}
