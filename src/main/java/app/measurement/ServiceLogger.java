/*
 * Routes leveled log messages to one of the repository logger's message channels and flushes the
 * repository's event logger. The container holds either a RegionDataRepositoryImpl or a
 * RegionHolder; logLevelMessage reaches the logger through the container cast to RegionHolder,
 * while flushLogs accepts both kinds.
 */
package app.measurement;

import android.content.Context;

import app.common.Preconditions;
import app.util.Clock;

import com.google.android.gms.internal.ads.j8_2;

import java.util.List;

import org.checkerframework.dataflow.qual.Pure;

public class ServiceLogger implements ServiceContainer {

    public final ServiceContainer container;

    public ServiceLogger(RegionDataRepositoryImpl repository) {
        Preconditions.checkNotNull(repository);
        this.container = repository;
    }

    @Override
    @Pure
    public final Context getContext() {
        throw null;
    }

    @Override
    @Pure
    public final AppLogger getLogger() {
        throw null;
    }
    @Override
    @Pure
    public final Clock getClock() {
        throw null;
    }
    @Override
    @Pure
    public final EventLogger getEventLogger() {
        throw null;
    }
    @Override
    @Pure
    public final j8_2 getAppMeasurement() {
        throw null;
    }

    /**
     * Level minus one picks the channel: 0 is trace; 1 is warning, info or notice, chosen by the
     * alternate flag and then the detailed flag; 3 is debug; 4 is session debug, verbose or info,
     * chosen by the same flags; anything else, level 3 included, goes to default. For example,
     * level 5 with only detailed set lands on sessionVerboseLog.
     */
    public final void logLevelMessage(int level, String message, List args, boolean alternate, boolean detailed) {
        MessageLogger messageLogger;
        int index = level - 1;
        if (index == 0) {
            messageLogger = ((RegionDataRepositoryImpl) ((RegionHolder) this.container).repository).getLogger().traceLog;
        } else if (index != 1) {
            if (index != 3) {
                if (index != 4) {
                    messageLogger = ((RegionDataRepositoryImpl) ((RegionHolder) this.container).repository).getLogger().defaultLog;
                } else if (alternate) {
                    messageLogger = ((RegionDataRepositoryImpl) ((RegionHolder) this.container).repository).getLogger().sessionDebugLog;
                } else if (detailed) {
                    messageLogger = ((RegionDataRepositoryImpl) ((RegionHolder) this.container).repository).getLogger().sessionVerboseLog;
                } else {
                    messageLogger = ((RegionDataRepositoryImpl) ((RegionHolder) this.container).repository).getLogger().sessionInfoLog;
                }
            } else {
                messageLogger = ((RegionDataRepositoryImpl) ((RegionHolder) this.container).repository).getLogger().debugLog;
            }
        } else if (alternate) {
            messageLogger = ((RegionDataRepositoryImpl) ((RegionHolder) this.container).repository).getLogger().warningLog;
        } else if (detailed) {
            messageLogger = ((RegionDataRepositoryImpl) ((RegionHolder) this.container).repository).getLogger().infoLog;
        } else {
            messageLogger = ((RegionDataRepositoryImpl) ((RegionHolder) this.container).repository).getLogger().noticeLog;
        }
        // Up to three arguments are forwarded; an empty list, or one with more than three entries,
        // logs the bare message and drops the arguments.
        int size = args.size();
        if (size == 1) {
            messageLogger.log(message, args.get(0));
        } else if (size == 2) {
            messageLogger.log(message, args.get(0), args.get(1));
        } else if (size != 3) {
            messageLogger.log(message);
        } else {
            messageLogger.log(message, args.get(0), args.get(1), args.get(2));
        }
    }

    public void flushLogs() {
        // A RegionHolder is unwrapped to its repository, and any other container is cast directly,
        // so a container of another type fails here.
        RegionDataRepositoryImpl repository = this.container instanceof RegionHolder
                ? (RegionDataRepositoryImpl) ((RegionHolder) this.container).repository
                : (RegionDataRepositoryImpl) this.container;
        repository.getEventLogger().flush();
    }

    /**
     * Unlike the repository constructor, this one does not null-check its argument.
     */
    public ServiceLogger(RegionHolder holder) {
        this.container = holder;
    }
}
