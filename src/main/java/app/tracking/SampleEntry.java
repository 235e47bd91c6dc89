/*
 * Pairs one sampling rule with a page name and a numeric timestamp, which
 * RemoteConfig.findEntryById uses as the entry's id. shouldSample decides on each call whether an
 * event passes. The no-argument constructor creates a default ConfigSettings, so rule is non-null
 * unless the three-argument constructor is given null.
 */
package app.tracking;

import android.text.TextUtils;

import athena.Athena;

import com.transsion.core.deviceinfo.DeviceIdentifiers;

public final class SampleEntry {
   public ConfigSettings rule;
   public long timestamp;
   public String pageName;
   public long updateTime;

   public SampleEntry() {
      this.rule = new ConfigSettings();
   }

   public SampleEntry(long timestamp, String pageName, ConfigSettings rule) {
      this.timestamp = timestamp;
      this.pageName = pageName;
      this.rule = rule;
   }

   // Compares a time-based hash with the rate and a GAID-based hash with the gray range.
   public final boolean shouldSample() {
      int rate = this.rule.rate;
      // A rate of 100 with a gray range of 0–100 lets everything through, and returns before the
      // GAID is read.
      if(rate == 100 && this.rule.grayMin == 0 && this.rule.grayMax == 100) {
         return true;
      } else {
         // The cached Athena.gaid is preferred; DeviceIdentifiers.getGaid is queried only when
         // that is null or empty.
         String gaid = Athena.gaid;
         if(TextUtils.isEmpty(gaid)) {
            gaid = DeviceIdentifiers.getGaid();
         }

         int gaidHash;
         if(!TextUtils.isEmpty(gaid)) {
            gaidHash = gaid.hashCode();
            // This normally gives 0–99: for example, a hashCode of -1234 becomes 1234 and then 34.
            gaidHash = Math.abs(gaidHash);
            gaidHash = gaidHash % 100;
         } else {
            // With no GAID the hash is 100, which passes only when the range covers 100, for
            // example grayMin 0 and grayMax 100; grayMax 99 rejects it.
            gaidHash = 100;
         }

         // The millisecond clock modulo 100 gives a value from 0 to 99 that changes from call to
         // call. With rate 30, the values 0–30 pass, which is 31 of 100; rate 0 still passes 1 in
         // 100.
         long localHash = System.currentTimeMillis();
         localHash = localHash % 100L;
         if(Athena.isDebugEnabled()) {
            StringBuilder message = new StringBuilder("local Hash: ");
            message.append(localHash);
            message.append("  config urHash: ");
            message.append(rate);
            message.append(" gaidHash = ");
            message.append(gaidHash);
            message.append(" gmin = ");
            message.append(this.rule.grayMin);
            message.append(" gmax = ");
            message.append(this.rule.grayMax);
            Athena.logger.debug(message.toString());
         }

         // All three tests must hold, and every bound is inclusive.
         return localHash <= (long)rate && gaidHash >= this.rule.grayMin && gaidHash <= this.rule.grayMax;
      }
   }
}
