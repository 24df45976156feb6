package app.parcel;

import android.database.CursorWindow;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Rebuilds a DataHolder from a parcel by reading tagged fields: id 1 gives the column names, 2 the
 * cursor windows, 3 the status code, 4 the metadata bundle and 1000 the version code, and any
 * other id is passed to a separate reader call. After construction it fills two lookup structures
 * on the holder, a name-to-index bundle and a per-window starting row array, which the holder's
 * row lookups can rely on.
 */
public final class DataHolderCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      Bundle metadata = null;
      CursorWindow[] windows = null;
      String[] columns = null;
      int end = SafeParcelReader.y(parcel);
      int versionCode = 0;
      int statusCode = 0;

      while(parcel.dataPosition() < end) {
         int header = parcel.readInt();
         char fieldId = (char)header;
         if (fieldId != 1) {
            if (fieldId != 2) {
               if (fieldId != 3) {
                  if (fieldId != 4) {
                     if (fieldId != 1000) {
                        SafeParcelReader.x(parcel, header);
                     } else {
                        versionCode = SafeParcelReader.s(parcel, header);
                     }
                  } else {
                     metadata = SafeParcelReader.c(parcel, header);
                  }
               } else {
                  statusCode = SafeParcelReader.s(parcel, header);
               }
            } else {
               windows = SafeParcelReader.k(parcel, header, CursorWindow.CREATOR);
            }
         } else {
            columns = SafeParcelReader.i(parcel, header);
         }
      }

      SafeParcelReader.m(parcel, end);
      DataHolder holder = new DataHolder(versionCode, columns, windows, statusCode, metadata);
      // A fresh bundle maps each name in b to its position, so column 0 is stored under the first
      // name; a repeated name keeps its last index.
      holder.c = new Bundle();
      int column = 0;

      while(true) {
         String[] names = holder.b;
         // An empty name array leaves the bundle empty.
         if (column >= names.length) {
            break;
         }

         holder.c.putInt(names[column], column);
         ++column;
      }

      // Records the starting row offset of each cursor window.
      holder.g = new int[holder.d.length];
      int window = 0;
      int rowOffset = 0;

      while(true) {
         CursorWindow[] holderWindows = holder.d;
         // The holder is returned only after every window has a starting offset; with no windows,
         // g is an empty array.
         if (window >= holderWindows.length) {
            return holder;
         }

         holder.g[window] = rowOffset;
         int startPosition = holderWindows[window].getStartPosition();
         // The offset advances by the window's rows minus any overlap with rows already counted.
         // For windows starting at 0 with 10 rows and at 10 with 5 rows, g becomes {0, 10} and the
         // total is 15. A window starting at 8 with 5 rows after offset 10 adds only 3.
         rowOffset += holder.d[window].getNumRows() - (rowOffset - startPosition);
         ++window;
      }
   }

   @Override
   public final Object[] newArray(int size) {
      return new DataHolder[size];
   }
}
