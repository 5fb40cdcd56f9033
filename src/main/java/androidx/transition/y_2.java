/*
 * Wraps a single value whose runtime type depends on the constructor used: an ArrayList for the
 * capacity constructor, a non-null zzx, or any object. Each method casts value to the type it
 * needs. The list helpers expect an ArrayList, a expects a ResponseHandler, and the two timing
 * callbacks expect a zzi, so calling a method that does not match the constructor throws
 * ClassCastException. accept ignores value and instead sends one request over a synchronous Binder
 * transaction to the service of the given client.
 */
package androidx.transition;

import android.os.Parcel;

import appset.AppSetClient;
import appset.AppSetIdCallback;
import appset.AppSetServiceProxy;

import com.google.android.gms.ads.internal.zzi;
import com.google.android.gms.appset.zza;
import com.google.android.gms.internal.ads.qg1;
import com.google.firebase.auth.internal.zzx;

import gmsinternal.BaseServiceClient;
import gmsinternal.Preconditions;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;

import measurement.ResponseHandler;
import measurement.TimingListener;

import remotecall.RemoteCall;

import tasks.TaskCompletionSource;

public final class y_2 implements qg1, RemoteCall, TimingListener {
    /**
     * Assigned once by a constructor; its runtime type decides which methods can run.
     */
    public final Object value;

    /**
     * Starts an empty list with room for capacity elements, which add, addSpread, size and toArray
     * then use.
     */
    public y_2(int capacity) {
        this.value = new ArrayList(capacity);
    }

    /**
     * Passes all five arguments unchanged to value, which must be a ResponseHandler.
     */
    @Override
    public final void a(String str, int code, Throwable throwable, byte[] data, Map map) {
        ((ResponseHandler) this.value).handleResponse(str, code, throwable, data, map);
    }

    @Override
    public final void accept(com.google.android.gms.common.api.a_2.e_2 client, Object listener) {
        try {
            BaseServiceClient serviceClient = (AppSetClient) client;
            TaskCompletionSource taskSource = (TaskCompletionSource) listener;
            AppSetServiceProxy service = (AppSetServiceProxy) serviceClient.getService();
            // Request parcelable built with both fields null.
            zza request = new zza(null, null);
            AppSetIdCallback callback = new AppSetIdCallback(taskSource);
            Parcel data = Parcel.obtain();
            // The interface token must come first so the remote side can check the descriptor
            // before reading the rest.
            data.writeInterfaceToken(service.descriptor);
            // Marks the request parcelable as present before writing it.
            data.writeInt(1);
            request.writeToParcel(data, 0);
            // The callback wraps taskSource and is sent as a binder, so the remote side can call
            // back after this transaction has returned.
            data.writeStrongBinder(callback);
            Parcel reply = Parcel.obtain();
            try {
                // Transaction code 1 with flags 0 is a blocking call, and readException rethrows
                // any exception that the remote side wrote into the reply.
                service.remote.transact(1, data, reply, 0);
                reply.readException();
            } finally {
                // Both parcels go back to the pool even when transact or readException throws.
                data.recycle();
                reply.recycle();
            }
        } catch (Throwable thrown) {
            // Any failure, including checked ones such as RemoteException, is rethrown unwrapped;
            // sneakyThrow never returns, and the throw keyword only satisfies the compiler.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Elapsed time is now minus startMillis; for example, a start of 1000 read at 1250 reports 250
     * with the label.
     */
    @Override
    public final void reportElapsedWithLabel(int eventId, String label, long startMillis) {
        ((zzi) this.value).h.e(eventId, System.currentTimeMillis() - startMillis, null, null, label);
    }

    public final void add(Object element) {
        ((ArrayList) this.value).add(element);
    }

    @Override
    public final void reportElapsed(int eventId, long startMillis) {
        ((zzi) this.value).h.d(eventId, System.currentTimeMillis() - startMillis);
    }

    /**
     * Rejects a null user before storing it.
     */
    public y_2(zzx user) {
        Preconditions.checkNotNull(user);
        this.value = user;
    }

    /**
     * Appends the contents of an array, Collection, Iterable or Iterator in iteration order, and
     * ignores null.
     */
    public final void addSpread(Object spread) {
        if (spread == null) {
            return;
        }
        // Primitive arrays such as int[] are not Object[], Collection, Iterable or Iterator, so
        // they reach the exception below.
        if (spread instanceof Object[]) {
            Object[] elements = (Object[]) spread;
            if (elements.length > 0) {
                ArrayList arrayList = (ArrayList) this.value;
                // Grows capacity once for the whole batch; for example, two elements added to a
                // list of size 3 need room for at least 5.
                arrayList.ensureCapacity(arrayList.size() + elements.length);
                Collections.addAll((ArrayList) this.value, elements);
                return;
            }
            // An empty array adds nothing.
            return;
        }
        if (spread instanceof Collection) {
            ((ArrayList) this.value).addAll((Collection) spread);
        } else if (spread instanceof Iterable) {
            Iterator iterator = ((Iterable) spread).iterator();
            while (iterator.hasNext()) {
                ((ArrayList) this.value).add(iterator.next());
            }
        } else {
            // Any other type, such as a String or a Map, is rejected with its class in the
            // message.
            if (!(spread instanceof Iterator)) {
                throw new UnsupportedOperationException("Don't know how to spread " + spread.getClass());
            }
            // The iterator is drained, so the caller cannot reuse it afterwards.
            Iterator iterator = (Iterator) spread;
            while (iterator.hasNext()) {
                ((ArrayList) this.value).add(iterator.next());
            }
        }
    }

    public final int size() {
        return ((ArrayList) this.value).size();
    }

    /**
     * Fills the given array if it is large enough, otherwise allocates a new one of the same
     * runtime type.
     */
    public final Object[] toArray(Object[] array) {
        return ((ArrayList) this.value).toArray(array);
    }

    /**
     * Stores any object, including null, without a check.
     */
    public y_2(Object value) {
        this.value = value;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so the original throwable propagates as it is instead of
        // being wrapped.
        throw (T) thrown;
    }
}
