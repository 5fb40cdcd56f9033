/*
 * Starts its own thread on construction; the thread waits up to timeoutMillis on a one-count latch
 * and, if the wait times out or is interrupted, calls zza on the client unless it was
 * garbage-collected, then sets finished. Counting doneLatch down in time skips the call.
 */
package advertising;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.lang.ref.WeakReference;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class AdvertisingIdWatchdog extends Thread {
   public final WeakReference<AdvertisingIdClient> clientRef;
   public final long timeoutMillis;
   public final CountDownLatch doneLatch;
   public boolean finished;

   public AdvertisingIdWatchdog(AdvertisingIdClient client, long timeoutMillis) {
      this.clientRef = new WeakReference<>(client);
      this.timeoutMillis = timeoutMillis;
      this.doneLatch = new CountDownLatch(1);
      this.finished = false;
      // Started last, after every field is assigned, so run never sees them unset.
      this.start();
   }

   @Override
   public final void run() {
      try {
         if (!this.doneLatch.await(this.timeoutMillis, TimeUnit.MILLISECONDS)) {
            AdvertisingIdClient client = this.clientRef.get();
            if (client != null) {
               client.zza();
               this.finished = true;
            }
         }
      } catch (InterruptedException e) {
         AdvertisingIdClient client = this.clientRef.get();
         if (client != null) {
            client.zza();
            this.finished = true;
         }
      }
   }
}
