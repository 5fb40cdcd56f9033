/*
 * Client-side binder proxy for the measurement service interface: each method packs its arguments
 * into a parcel from obtainParcel and sends it with a fixed transaction code. Calls without a
 * result use transact, while calls that return data use transactForParcel, read the reply and then
 * recycle it. Argument order and codes must match what the remote service reads, since a parcel
 * carries no field names.
 */
package app.measurement;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.measurement.internal.zzac;
import com.google.android.gms.measurement.internal.zzaw;
import com.google.android.gms.measurement.internal.zzlc;
import com.google.android.gms.measurement.internal.zzq;

import java.util.ArrayList;
import java.util.List;

public final class MeasurementServiceProxy extends app.internal.RemoteProxy implements MeasurementService {

    public MeasurementServiceProxy(IBinder binder) {
        // The descriptor passed to the base proxy identifies the remote interface and must match
        // the service's descriptor exactly.
        super(binder, "com.google.android.gms.measurement.internal.IMeasurementService");
    }

    @Override
    public final void setUserProperties(zzq metadata) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        app.internal.ParcelUtils.write(obtainParcel, metadata);
        transact(obtainParcel, 18);
    }

    @Override
    public final void logEvent(String eventName, String origin, String packageName, long timestamp) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        // The timestamp goes first, before the three strings; any other order would make the
        // service read the wrong values.
        obtainParcel.writeLong(timestamp);
        obtainParcel.writeString(eventName);
        obtainParcel.writeString(origin);
        obtainParcel.writeString(packageName);
        transact(obtainParcel, 10);
    }

    @Override
    public final List getConditionalUserProperties(String packageName, String prefix, zzq metadata) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        obtainParcel.writeString(packageName);
        obtainParcel.writeString(prefix);
        app.internal.ParcelUtils.write(obtainParcel, metadata);
        // The reply is read into a typed list built with the zzac CREATOR and only then recycled,
        // so the list must be fully built before recycle.
        Parcel transactForParcel = transactForParcel(obtainParcel, 16);
        ArrayList createTypedArrayList = transactForParcel.createTypedArrayList(zzac.CREATOR);
        transactForParcel.recycle();
        return createTypedArrayList;
    }

    @Override
    public final void resetData(zzq metadata) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        app.internal.ParcelUtils.write(obtainParcel, metadata);
        // resetData and startCollection send the same metadata-only payload, told apart only by
        // codes 6 and 4.
        transact(obtainParcel, 6);
    }

    @Override
    public final void setDefaultEventParameters(Bundle bundle, zzq metadata) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        // The bundle comes before the metadata, matching the layout that code 19 expects.
        app.internal.ParcelUtils.write(obtainParcel, bundle);
        app.internal.ParcelUtils.write(obtainParcel, metadata);
        transact(obtainParcel, 19);
    }

    @Override
    public final void setConditionalUserProperty(zzac property, zzq metadata) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        app.internal.ParcelUtils.write(obtainParcel, property);
        app.internal.ParcelUtils.write(obtainParcel, metadata);
        // The property is written before the metadata and sent under code 12.
        transact(obtainParcel, 12);
    }

    @Override
    public final void logEventWithConsent(zzaw event, zzq metadata) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        app.internal.ParcelUtils.write(obtainParcel, event);
        app.internal.ParcelUtils.write(obtainParcel, metadata);
        // The event is written before the metadata under code 1, and the call returns nothing to
        // the caller.
        transact(obtainParcel, 1);
    }

    @Override
    public final List getUserProperties(String packageName, String origin, String prefix, boolean includeInternal) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        obtainParcel.writeString(null);
        obtainParcel.writeString(origin);
        obtainParcel.writeString(prefix);
        ClassLoader classLoader = app.internal.ParcelUtils.loader;
        // The boolean is sent as an int, 1 for true and 0 for false, because it is written with
        // writeInt.
        obtainParcel.writeInt(includeInternal ? 1 : 0);
        Parcel transactForParcel = transactForParcel(obtainParcel, 15);
        // User property entries are rebuilt with the zzlc CREATOR, and the reply is recycled once
        // the list exists.
        ArrayList createTypedArrayList = transactForParcel.createTypedArrayList(zzlc.CREATOR);
        transactForParcel.recycle();
        return createTypedArrayList;
    }

    @Override
    public final void startCollection(zzq metadata) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        app.internal.ParcelUtils.write(obtainParcel, metadata);
        transact(obtainParcel, 4);
    }

    @Override
    public final void setUserPropertyValue(zzlc attribute, zzq metadata) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        app.internal.ParcelUtils.write(obtainParcel, attribute);
        app.internal.ParcelUtils.write(obtainParcel, metadata);
        transact(obtainParcel, 2);
    }

    @Override
    public final byte[] performBatchedEvent(zzaw event, String packageName) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        app.internal.ParcelUtils.write(obtainParcel, event);
        obtainParcel.writeString(packageName);
        Parcel transactForParcel = transactForParcel(obtainParcel, 9);
        // The service answers with a raw byte array, which createByteArray copies out before the
        // reply is recycled.
        byte[] createByteArray = transactForParcel.createByteArray();
        transactForParcel.recycle();
        return createByteArray;
    }

    @Override
    public final String getAppInstanceId(zzq metadata) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        app.internal.ParcelUtils.write(obtainParcel, metadata);
        Parcel transactForParcel = transactForParcel(obtainParcel, 11);
        // The reply holds a single string, which is null if the service wrote null.
        String readString = transactForParcel.readString();
        transactForParcel.recycle();
        return readString;
    }

    @Override
    public final void clearConditionalUserProperties(zzq metadata) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        app.internal.ParcelUtils.write(obtainParcel, metadata);
        // Code 20 carries only the metadata.
        transact(obtainParcel, 20);
    }

    @Override
    public final List getConditionalUserPropertiesForApp(String packageName, String origin, String prefix) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        obtainParcel.writeString(null);
        obtainParcel.writeString(origin);
        obtainParcel.writeString(prefix);
        Parcel transactForParcel = transactForParcel(obtainParcel, 17);
        // Conditional properties come back as zzac entries and are read the same way as in
        // getConditionalUserProperties.
        ArrayList createTypedArrayList = transactForParcel.createTypedArrayList(zzac.CREATOR);
        transactForParcel.recycle();
        return createTypedArrayList;
    }

    @Override
    public final List getUserPropertiesForApp(String packageName, String prefix, boolean includeInternal, zzq metadata) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        // Here the package name is written first, then the prefix, the flag and the metadata, a
        // layout that differs from code 15.
        obtainParcel.writeString(packageName);
        obtainParcel.writeString(prefix);
        ClassLoader classLoader = app.internal.ParcelUtils.loader;
        obtainParcel.writeInt(includeInternal ? 1 : 0);
        app.internal.ParcelUtils.write(obtainParcel, metadata);
        Parcel transactForParcel = transactForParcel(obtainParcel, 14);
        ArrayList createTypedArrayList = transactForParcel.createTypedArrayList(zzlc.CREATOR);
        transactForParcel.recycle();
        return createTypedArrayList;
    }
}
