/*
 * Carries a view's saved state together with a map from string keys to Bundles, so extra named
 * state can travel through a Parcel with the superclass state. writeToParcel writes the super
 * state, then the entry count, then the key array, then the Bundle array. The Parcel constructor
 * reads them back in that same order and pairs key i with Bundle i.
 */
package app.state;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.appcompat.widget.k3_2;
import androidx.collection.SimpleArrayMap;
import androidx.customview.view.AbsSavedState;

public final class ExtendableSavedState extends AbsSavedState {
   public static final Parcelable.Creator<ExtendableSavedState> CREATOR = new k3_2(19);
   public final SimpleArrayMap states;

   public ExtendableSavedState(Parcelable superState) {
      super(superState);
      this.states = new SimpleArrayMap();
   }

   public ExtendableSavedState(Parcel source, ClassLoader loader) {
      super(source, loader);
      // The count read here must match the length that was written, because both arrays are
      // preallocated and filled in place.
      int count = source.readInt();
      String[] keys = new String[count];
      source.readStringArray(keys);
      Bundle[] bundles = new Bundle[count];
      source.readTypedArray(bundles, Bundle.CREATOR);
      // The map is presized to count, so filling it in the loop below never has to grow it.
      this.states = new SimpleArrayMap(count);

      for(int i = 0; i < count; ++i) {
         this.states.put(keys[i], bundles[i]);
      }

   }

   public final String toString() {
      StringBuilder builder = new StringBuilder("ExtendableSavedState{");
      builder.append(Integer.toHexString(System.identityHashCode(this)));
      builder.append(" states=");
      builder.append(this.states);
      builder.append("}");
      return builder.toString();
   }

   public final void writeToParcel(Parcel dest, int flags) {
      dest.writeParcelable(getSuperState(), flags);
      SimpleArrayMap map = this.states;
      int count = map.size();
      dest.writeInt(count);
      String[] keys = new String[count];
      Bundle[] bundles = new Bundle[count];

      // Keys and values are copied by the same index, which keeps key i paired with bundle i when
      // the constructor reads them back.
      for(int i = 0; i < count; ++i) {
         keys[i] = (String)map.keyAt(i);
         bundles[i] = (Bundle)map.valueAt(i);
      }

      dest.writeStringArray(keys);
      dest.writeTypedArray(bundles, 0);
   }
}
