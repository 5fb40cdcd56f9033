/*
 * Offers a lazily created shared SettingsStore, a MapProvider with null defaults, float-pair
 * packing into a long, and builders for serial descriptors that reject blank names and run the
 * caller's builder action before sizing the descriptor.
 */
package calendar2;

import com.google.android.gms.internal.ads.qo0;

import dy.h_2;

import java.util.List;
import java.util.Map;

import app.collections.o_2;

import kotlinx.serialization.descriptors.SerialDescriptor;

import nd.s9_2;

import provider.MapProvider;

import app.measurement.b0_2;
import app.measurement.e0_2;

import uu.l_2;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsStore implements MapProvider, b0_2 {

   public static SettingsStore sharedInstance;
   public static i1.c_2 cachedIcon;
   public static i1.c_2 cachedOtherIcon;
   public static final SettingsStore INSTANCE = new SettingsStore();

   public SettingsStore() {
   }

   public SettingsStore(int i) {
   }

   // Packs x into the high 32 bits and y into the low 32 bits.
   public static final long packFloats(float x, float y) {
      // The low half is masked so a negative y's sign extension cannot overwrite x; e.g.
      // packFloats(1f, -1f) is 0x3F800000BF800000.
      long result = (long) Float.floatToIntBits(x) << 32 | Float.floatToIntBits(y) & 4294967295L;
      int sizeConstant = d1.f_2.d;
      return result;
   }

   /**
    * Returns null rather than an empty map.
    */
   @Override
   public Map getDefaults() {
      return null;
   }

   @Override
   public Object zza_2() {
      List flags = e0_2.a;
      return s9_2.b.zza().zzs();
   }

   /**
    * Fails with the blank-name message when lx.l_2.I(serialName) is true; otherwise runs
    * builderAction on a fresh builder first, so the element count builder.b.size() includes what
    * it added, and builds a descriptor of kind h_2.a_2.a.
    */
   public static final dy.e_2 buildClassDescriptor(String serialName, SerialDescriptor[] typeParameters, l_2 builderAction) {
      if (!(lx.l_2.I(serialName) ^ true)) {
         throw new IllegalArgumentException("Blank serial names are prohibited".toString());
      } else {
         dy.a_2 builder = new dy.a_2(serialName);
         builderAction.invoke(builder);
         return new dy.e_2(serialName, h_2.a_2.a, builder.b.size(), o_2.S(typeParameters), builder);
      }
   }

   public static final dy.e_2 buildSerialDescriptor(String serialName, dy.g_2 kind, SerialDescriptor[] typeParameters, l_2 builderAction) {
      Intrinsics.checkNotNullParameter(serialName, "serialName");
      Intrinsics.checkNotNullParameter(kind, "kind");
      Intrinsics.checkNotNullParameter(builderAction, "builder");
      if (!(lx.l_2.I(serialName) ^ true)) {
         throw new IllegalArgumentException("Blank serial names are prohibited".toString());
      } else if (Intrinsics.areEqual(kind, h_2.a_2.a)) {
         throw new IllegalArgumentException("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead".toString());
      } else {
         dy.a_2 builder = new dy.a_2(serialName);
         builderAction.invoke(builder);
         return new dy.e_2(serialName, kind, builder.b.size(), o_2.S(typeParameters), builder);
      }
   }

   public static final long halveSize(long size) {
      // Unpacks both components with d1.f_2.d and d1.f_2.b, halves each, and repacks them with
      // qo0.a.
      return qo0.a(d1.f_2.d(size) / 2.0F, d1.f_2.b(size) / 2.0F);
   }

   /**
    * synchronized, so concurrent first calls create a single instance; it is a different object
    * from INSTANCE.
    */
   public static synchronized SettingsStore getInstance() {
      if (sharedInstance == null) {
         sharedInstance = new SettingsStore();
      }

      return sharedInstance;
   }

}
