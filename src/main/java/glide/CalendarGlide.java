/*
 * Hands out Glide request managers tied to an activity's androidx lifecycle, building one per
 * activity on first use and caching it in a weak map. A view is traced to its activity by
 * unwrapping context wrappers. Views with no activity share one application-wide manager that
 * starts at once and is never stopped. ActivityLifecycle relays the activity's start, stop and
 * destroy events to Glide's listeners, and on destroy drops the activity's cache entry under the
 * same class lock that the lookups use.
 */
package glide;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.LifecycleListener;
import com.bumptech.glide.manager.RequestManagerTreeNode;

import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

import app.di.GlideRequestManager;

/**
 * The app's Glide entry point (GlideApp): one {@link GlideRequestManager} per activity, whose
 * requests start, pause and clear with the activity's lifecycle.
 */
public final class CalendarGlide {
    /**
     * Keyed weakly by activity; entries are also removed explicitly when the activity is
     * destroyed.
     */
    private static final Map<Activity, GlideRequestManager> MANAGERS = new WeakHashMap<>();

    private CalendarGlide() {
    }

    /**
     * Returns the cached manager or builds one. It shares the class lock with getRequestManager
     * and the destroy cleanup, so one activity never gets two managers.
     */
    public static synchronized GlideRequestManager getRequestManagerFor(Activity activity) {
        GlideRequestManager manager = MANAGERS.get(activity);
        if (manager == null) {
            manager = new GlideRequestManager(Glide.get(activity), new ActivityLifecycle(activity), NO_DESCENDANTS, activity);
            MANAGERS.put(activity, manager);
        }
        return manager;
    }

    private static GlideRequestManager appManager;

    /**
     * GlideApp.with(view): the manager of the activity that shows the view, or, for a view outside
     * any activity, one app-wide manager that is always started.
     */
    public static synchronized GlideRequestManager getRequestManager(View view) {
        Context context = view.getContext();
        // Walks down the wrapper chain, for example a ContextThemeWrapper around an activity,
        // until it reaches an activity or a context that is not a wrapper.
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (context instanceof Activity) {
            return getRequestManagerFor((Activity) context);
        }
        // Built lazily on first use; its lifecycle has no activity, so every listener added to it
        // is started immediately.
        if (appManager == null) {
            Context app = view.getContext().getApplicationContext();
            appManager = new GlideRequestManager(Glide.get(app), new ActivityLifecycle(null), NO_DESCENDANTS, app);
        }
        return appManager;
    }

    /**
     * Reports no child managers, so anything applied to descendants reaches nothing.
     */
    private static final RequestManagerTreeNode NO_DESCENDANTS = new RequestManagerTreeNode() {
        @NonNull
        @Override
        public Set<RequestManager> getDescendants() {
            return Collections.emptySet();
        }
    };

    /** Glide's lifecycle over the activity's: start, stop and destroy reach every listener. */
    private static final class ActivityLifecycle implements Lifecycle, DefaultLifecycleObserver {
        private final Activity activity;
        /**
         * Copy-on-write lets a listener add or remove listeners while an event is being delivered
         * without breaking the loop.
         */
        private final Set<LifecycleListener> listeners = new CopyOnWriteArraySet<>();
        private final androidx.lifecycle.Lifecycle lifecycle;

        ActivityLifecycle(Activity activity) {
            this.activity = activity;
            // An activity that is not a LifecycleOwner, or null, leaves lifecycle null, so its
            // listeners are never stopped or destroyed.
            this.lifecycle = activity instanceof LifecycleOwner ? ((LifecycleOwner) activity).getLifecycle() : null;
            if (lifecycle != null) {
                lifecycle.addObserver(this);
            }
        }

        @Override
        public void addListener(@NonNull LifecycleListener listener) {
            // Brings the new listener to the current state: destroyed gives onDestroy, started or
            // resumed gives onStart, and created or initialized gives onStop.
            listeners.add(listener);
            if (lifecycle == null) {
                listener.onStart();
            } else if (lifecycle.getCurrentState() == androidx.lifecycle.Lifecycle.State.DESTROYED) {
                listener.onDestroy();
            } else if (lifecycle.getCurrentState().isAtLeast(androidx.lifecycle.Lifecycle.State.STARTED)) {
                listener.onStart();
            } else {
                listener.onStop();
            }
        }

        @Override
        public void removeListener(@NonNull LifecycleListener listener) {
            listeners.remove(listener);
        }

        @Override
        public void onStart(@NonNull LifecycleOwner owner) {
            for (LifecycleListener listener : listeners) {
                listener.onStart();
            }
        }

        @Override
        public void onStop(@NonNull LifecycleOwner owner) {
            for (LifecycleListener listener : listeners) {
                listener.onStop();
            }
        }

        @Override
        public void onDestroy(@NonNull LifecycleOwner owner) {
            for (LifecycleListener listener : listeners) {
                listener.onDestroy();
            }
            // Unregisters and forgets the activity, so a later lookup builds a fresh manager
            // instead of reusing one whose listeners were destroyed.
            owner.getLifecycle().removeObserver(this);
            synchronized (CalendarGlide.class) {
                MANAGERS.remove(activity);
            }
        }
    }
}
