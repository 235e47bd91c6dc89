/*
 * Parcelable carrier of an integer code and a JSON string describing the running app. fromContext
 * builds it from the package name, an SDK version label, the tracking session id, the installer,
 * and the package's version name and code. Only code and json cross a parcel, so items, count,
 * label and tag come back at their defaults.
 */
package app.event;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import athena.Athena;

import app.tracking.TrackConfig;

import com.transsion.ga.GaidProvider;

import java.util.ArrayList;

import org.json.JSONObject;

import parcel.MultiCreator;

public final class AppInfo implements Parcelable {
    public static final Parcelable.Creator<AppInfo> CREATOR = new MultiCreator(29);
    public String json;
    public int code;
    public final ArrayList items=new ArrayList();
    public int count;
    public String label;
    public String tag;

    public AppInfo() {
    }

    /**
     * Reads in the same order writeToParcel writes, int then string; changing one side needs the
     * same change on the other.
     */
    public AppInfo(Parcel parcel) {
        code = parcel.readInt();
        json = parcel.readString();
    }

    public final int describeContents() {
        return 0;
    }

    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(code);
        parcel.writeString(json);
    }
    public static AppInfo fromContext(Context context,int flag){
        AppInfo appInfo = new AppInfo();
        appInfo.code = flag;
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("pkgName", context.getPackageName());
            jSONObject.put("versionSDK", "2.3.3.9");
            jSONObject.put("channel", TrackConfig.sessionId);
            jSONObject.put("installer", GaidProvider.getInstaller());
            try {
                PackageInfo packageInfo = context.getApplicationContext().getPackageManager().getPackageInfo(context.getPackageName(), 0);
                jSONObject.put("versionName", packageInfo.versionName);
                // Stored as a string, e.g. versionCode 42 becomes "42".
                jSONObject.put("versionCode", packageInfo.versionCode+"");
            } catch (PackageManager.NameNotFoundException e) {
                Athena.logger.error(Log.getStackTraceString(e));
            }
            appInfo.json = jSONObject.toString();

        } catch (Exception e2) {
            Athena.logger.error(Log.getStackTraceString(e2));
        }
        return appInfo;
    }
}
