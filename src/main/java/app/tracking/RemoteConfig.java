/*
 * Holds a remote sampling configuration: the next pull time, a retry count, a version, and a list
 * of SampleEntry rules that can be looked up by numeric id or by page name. toJson and fromJson
 * round-trip only the scalar fields npt, rt, ver, dim, url and opcode. Neither method writes or
 * reads the entry list or the type field.
 */
package app.tracking;

import android.text.TextUtils;
import android.util.Log;

import athena.Athena;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

public final class RemoteConfig {
   /**
    * Starts at -1 until fromJson or resetPullTime assigns a real value.
    */
   public long nextPullTime = -1L;
   public int retryTimes;
   /**
    * A CopyOnWriteArrayList iterator walks a snapshot, so the lookups below cannot throw
    * ConcurrentModificationException while other code adds or removes entries.
    */
   public final CopyOnWriteArrayList<SampleEntry> entries;
   public long version;
   public int type;
   public int dimension;
   public String url;
   public String opcode;

   public RemoteConfig() {
      this.retryTimes = 0;
      this.entries = new CopyOnWriteArrayList<>();
   }

   /**
    * The id is matched against each entry's timestamp. The first match is returned, or null when
    * nothing matches.
    */
   public final SampleEntry findEntryById(long id) {
      Iterator iterator = this.entries.iterator();

      while(iterator.hasNext()) {
         SampleEntry entry = (SampleEntry)iterator.next();
         if(entry.timestamp == id) {
            return entry;
         }
      }

      return null;
   }

   public final SampleEntry findEntryByName(String name) {
      Iterator iterator = this.entries.iterator();

      while(iterator.hasNext()) {
         SampleEntry entry = (SampleEntry)iterator.next();
         // TextUtils.equals treats two nulls as equal, so a null name matches the first entry
         // whose pageName is null.
         if(TextUtils.equals(entry.pageName, name)) {
            return entry;
         }
      }

      return null;
   }

   public static RemoteConfig fromJson(String json) {
      if(!TextUtils.isEmpty(json)) {
         try {
            RemoteConfig config = new RemoteConfig();
            JSONObject object = new JSONObject(json);
            // npt, rt and ver are required, and getLong or getInt throws when one is missing,
            // which makes the method return null. dim, url and opcode are optional: an absent dim
            // becomes 0 and an absent url or opcode becomes "".
            config.nextPullTime = object.getLong("npt");
            config.retryTimes = object.getInt("rt");
            config.version = object.getLong("ver");
            config.dimension = object.optInt("dim");
            config.url = object.optString("url");
            config.opcode = object.optString("opcode");

            return config;
         } catch (Exception e) {
            // Any parse failure is logged and turned into null, as is null or empty input, so
            // callers must check for null.
            Athena.logger.error(Log.getStackTraceString(e));
            return null;
         }
      } else {
         return null;
      }
   }

   public final void resetPullTime(long nextPullTime) {
      // Setting a new pull time starts the retry count again from zero.
      this.nextPullTime = nextPullTime;
      this.retryTimes = 0;
   }

   public final String toJson() {
      try {
         JSONObject object = new JSONObject();
         object.put("npt", this.nextPullTime);
         object.put("rt", this.retryTimes);
         object.put("ver", this.version);
         object.put("dim", this.dimension);
         // JSONObject.put with a null value removes the key, so a null url or opcode is left out
         // here and then reads back as "" in fromJson.
         object.put("url", this.url);
         object.put("opcode", this.opcode);
         return object.toString();
      } catch (Exception e) {
         // On failure the error is logged and null is returned instead of a JSON string.
         Athena.logger.error(Log.getStackTraceString(e));
         return null;
      }
   }
}
