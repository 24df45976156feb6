/*
 * Rebuilds a BitmapTeleporter from a parcel. It reads one header int per field until the parcel
 * position reaches end. Field id 1 goes to the version code, id 2 to the file descriptor and id 3
 * to the type, and every other id goes to a separate reader call. Fields that never appear keep
 * their defaults of 0 or null.
 */
package app.parcel;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import com.google.android.gms.common.data.BitmapTeleporter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class BitmapTeleporterCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      int end = SafeParcelReader.y(parcel);
      ParcelFileDescriptor descriptor = null;
      int type = 0;
      int versionCode = 0;

      while(parcel.dataPosition() < end) {
         int header = parcel.readInt();
         // The char cast keeps only the header's low 16 bits, so a header of 0x00040002 gives
         // field id 2.
         char fieldId = (char)header;
         if (fieldId != 1) {
            if (fieldId != 2) {
               if (fieldId != 3) {
                  SafeParcelReader.x(parcel, header);
               } else {
                  type = SafeParcelReader.s(parcel, header);
               }
            } else {
               descriptor = SafeParcelReader.g(parcel, header, ParcelFileDescriptor.CREATOR);
            }
         } else {
            versionCode = SafeParcelReader.s(parcel, header);
         }
      }

      SafeParcelReader.m(parcel, end);
      return new BitmapTeleporter(versionCode, descriptor, type);
   }

   @Override
   public final Object[] newArray(int size) {
      return new BitmapTeleporter[size];
   }
}
