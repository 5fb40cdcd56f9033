/*
 * Holds four stateless adapters: a cursor reader, an installer-name lookup, the sRGB decoding
 * curve and a JSON parser that delegates to ReportJsonReader.read.
 */
package app.callbacks;

import android.content.Context;
import android.database.Cursor;
import android.util.JsonReader;

import com.google.firebase.FirebaseCommonRegistrar;

import eventstore.EventStore;
import reportjson.ReportJsonReader;
import versioning.LibraryVersion;

public final class MixedAdapters
        implements CurveFunction,
        EventStore.CursorFunction, LibraryVersion.ContextExtractor, ReportJsonReader.Parser {
    public static StringBuilder concat3(String a, String b, String c) {
        return new StringBuilder().append(a).append(b).append(c);
    }

    @Override
    public Object apply(Object it) {
        Cursor cursor = (Cursor) it;
        // Reads column 0 of the next row as a long; with no further row it yields 0, so an empty
        // result looks like a stored 0.
        return cursor.moveToNext()
                ? cursor.getLong(0)
                : 0L;
    }

    @Override
    public String getInstallerPackage(Context context) {
        String packageName = context.getPackageName();
        String installingPackageName = context.getPackageManager().getInstallerPackageName(packageName);
        // A null installer name becomes the empty string rather than being passed on.
        return installingPackageName != null ? FirebaseCommonRegistrar.b(installingPackageName) : "";
    }

    @Override
    public double transform(double channel) {
        // Only the magnitude goes through the curve and copySign restores the sign, so -0.5 maps
        // to about -0.214 just as 0.5 maps to 0.214; below 0.04045 the linear branch applies, e.g.
        // 0.02 gives about 0.00155.
        double magnitude = channel < 0.0 ? -channel : channel;
        double v = magnitude >= 0.04045
                ? Math.pow(0.9478672985781991 * magnitude + 0.05213270142180095, 2.4)
                : magnitude * 0.07739938080495357;
        return Math.copySign(v, channel);
    }

    @Override
    public Object readJson(JsonReader reader) {
        return ReportJsonReader.read(reader);
    }
}
