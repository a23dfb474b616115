/*
 * Binds to a Google Play services component, waits up to ten seconds for its binder, then sends it
 * two raw binder transactions that read an id string and a flag, returned together as an AdInfo.
 * The connection callback hands the binder to the waiting caller through a one-slot queue. The
 * service is unbound in a finally block whether the reads succeed or throw. Each read helper
 * writes the interface token first, checks the reply for a remote exception and recycles both
 * parcels.
 */
package com.callalin;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.io.IOException;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Reads the advertising id from Google Play services' advertising-id service.
 * Must not be called on the main thread: it waits for the service to connect.
 */
public class AdvertisingIdClient {
	/**
	 * Interface token written at the start of every request parcel; AIDL-style service stubs check
	 * it before handling a transaction.
	 */
	private static final String DESCRIPTOR = "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService";
	/**
	 * Bound on the wait for the binder; after ten seconds the call fails with IOException instead
	 * of blocking further.
	 */
	private static final long CONNECT_TIMEOUT_SECONDS = 10;

	public static final class AdInfo {
		private final String _id;
		private final boolean _limitAdTrackingEnabled;

		AdInfo(String id, boolean limitAdTrackingEnabled) {
			_id = id;
			_limitAdTrackingEnabled = limitAdTrackingEnabled;
		}

		public String getId() {
			return _id;
		}

		public boolean isLimitAdTrackingEnabled() {
			return _limitAdTrackingEnabled;
		}
	}

	public static AdInfo getAdvertisingIdInfo(Context context) throws Exception {
		// Capacity one keeps only the first binder, and offer on a full queue returns false
		// instead of blocking the connection callback.
		final BlockingQueue<IBinder> binders = new LinkedBlockingQueue<IBinder>(1);
		ServiceConnection connection = new ServiceConnection() {
			@Override
			public void onServiceConnected(ComponentName name, IBinder service) {
				binders.offer(service);
			}

			@Override
			public void onServiceDisconnected(ComponentName name) {
			}
		};

		Intent intent = new Intent("com.google.android.gms.ads.identifier.service.START");
		intent.setPackage("com.google.android.gms");
		// False means nothing was bound, so the call throws here, outside the try, and
		// unbindService is never reached.
		if (!context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
			throw new IOException("Google Play services' advertising id service not available");
		}
		try {
			// Returns null when ten seconds pass without a connection.
			IBinder binder = binders.poll(CONNECT_TIMEOUT_SECONDS, TimeUnit.SECONDS);
			if (binder == null) {
				throw new IOException("Google Play services' advertising id service did not connect");
			}
			// Both reads use the same binder; a RemoteException from either still reaches the
			// finally block and unbinds.
			return new AdInfo(getId(binder), isLimitAdTrackingEnabled(binder));
		} finally {
			context.unbindService(connection);
		}
	}

	private static String getId(IBinder binder) throws RemoteException {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		try {
			data.writeInterfaceToken(DESCRIPTOR);
			binder.transact(1, data, reply, 0);
			// Rethrows any exception the remote side wrote into the reply before the result is
			// read.
			reply.readException();
			return reply.readString();
		} finally {
			reply.recycle();
			data.recycle();
		}
	}

	private static boolean isLimitAdTrackingEnabled(IBinder binder) throws RemoteException {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		try {
			data.writeInterfaceToken(DESCRIPTOR);
			data.writeInt(1);
			binder.transact(2, data, reply, 0);
			reply.readException();
			// Any nonzero reply counts as true, so 1 or 2 both give true.
			return reply.readInt() != 0;
		} finally {
			reply.recycle();
			data.recycle();
		}
	}
}
