/*
 * Recreates GoogleMapOptions from a Parcel. It reads one header int per field until the position
 * reaches the end taken from zzb.zzd, and switches on the field id in that header. Each value is
 * stored in a local that starts at -1, 0 or null, and all of them are passed to the
 * GoogleMapOptions constructor. newArray supplies typed arrays of the same class.
 */
package com.google.android.gms.maps;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.zzb;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLngBounds;

public final class zzz implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // This position bounds the loop below and is passed to zzb.zzF once reading ends.
        int end = zzb.zzd(parcel);
        // A local keeps its initial value when the parcel has no matching field id, and that value
        // goes to the constructor unchanged.
        byte field2 = -1;
        byte field3 = -1;
        int field4 = 0;
        CameraPosition cameraPosition = null;
        byte field6 = -1;
        byte field7 = -1;
        byte field8 = -1;
        byte field9 = -1;
        byte field10 = -1;
        byte field11 = -1;
        byte field12 = -1;
        byte field14 = -1;
        byte field15 = -1;
        Float field16 = null;
        Float field17 = null;
        LatLngBounds latLngBounds = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // the low 16 bits of the header hold the field id
            switch (0xffff & header) {
                case 2:
                    field2 = zzb.zze(parcel, header);
                    break;
                case 3:
                    field3 = zzb.zze(parcel, header);
                    break;
                case 4:
                    field4 = zzb.zzg(parcel, header);
                    break;
                case 5:
                    // Nested parcelable fields are rebuilt through their own CREATOR.
                    cameraPosition = zzb.zza(parcel, header, CameraPosition.CREATOR);
                    break;
                case 6:
                    field6 = zzb.zze(parcel, header);
                    break;
                case 7:
                    field7 = zzb.zze(parcel, header);
                    break;
                case 8:
                    field8 = zzb.zze(parcel, header);
                    break;
                case 9:
                    field9 = zzb.zze(parcel, header);
                    break;
                case 10:
                    field10 = zzb.zze(parcel, header);
                    break;
                case 11:
                    field11 = zzb.zze(parcel, header);
                    break;
                case 12:
                    field12 = zzb.zze(parcel, header);
                    break;
                // There is no case 13, so an id of 13 falls to the default branch like any other
                // unlisted id.
                case 14:
                    field14 = zzb.zze(parcel, header);
                    break;
                case 15:
                    field15 = zzb.zze(parcel, header);
                    break;
                case 16:
                    field16 = zzb.zzm(parcel, header);
                    break;
                case 17:
                    field17 = zzb.zzm(parcel, header);
                    break;
                case 18:
                    latLngBounds = zzb.zza(parcel, header, LatLngBounds.CREATOR);
                    break;
                default:
                    // Unlisted ids are passed with their header to zzb.zzb, and the loop then
                    // continues from the resulting parcel position.
                    zzb.zzb(parcel, header);
                    break;
            }
        }
        zzb.zzF(parcel, end);
        // Arguments follow field id order, 2 through 18, skipping 13.
        return new GoogleMapOptions(field2, field3, field4, cameraPosition, field6, field7, field8, field9, field10, field11, field12, field14, field15, field16, field17, latLngBounds);
    }

    @Override
    public final Object[] newArray(int size) {
        // Only allocates the array; every element starts as null.
        return new GoogleMapOptions[size];
    }
}
