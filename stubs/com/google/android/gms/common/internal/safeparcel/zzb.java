// Stand-in for part of Google Play services, which no registry serves: only the members that the
// project calls, written from its callers. The SafeParcel format is read by org.microg:safe-parcel.
package com.google.android.gms.common.internal.safeparcel;

import android.os.Parcel;
import android.os.Parcelable;

import org.microg.safeparcel.SafeParcelReader;

/** Reads an object's fields from a parcel in the SafeParcel format. */
public final class zzb
{
	/** Reads the object's header, and answers where the object ends. */
	public static int zzd( Parcel parcel )
	{
		return SafeParcelReader.readObjectHeader( parcel );
	}

	public static byte zze( Parcel parcel, int header )
	{
		return SafeParcelReader.readByte( parcel, header );
	}

	public static int zzg( Parcel parcel, int header )
	{
		return SafeParcelReader.readInt( parcel, header );
	}

	/** Null when the field is empty. */
	public static Float zzm( Parcel parcel, int header )
	{
		int start = parcel.dataPosition();
		int size = (header & 0xffff0000) == 0xffff0000 ? parcel.readInt() : header >>> 16;
		if (size == 0)
			return null;
		parcel.setDataPosition( start );
		return SafeParcelReader.readFloat( parcel, header );
	}

	public static <T extends Parcelable> T zza( Parcel parcel, int header, Parcelable.Creator<T> creator )
	{
		return SafeParcelReader.readParcelable( parcel, header, creator );
	}

	/** Skips a field. */
	public static void zzb( Parcel parcel, int header )
	{
		SafeParcelReader.skip( parcel, header );
	}

	/** Fails when the parcel's position isn't the object's end. */
	public static void zzF( Parcel parcel, int end )
	{
		if (parcel.dataPosition() != end)
			throw new SafeParcelReader.ReadException( "Overread allowed size end=" + end, parcel );
	}
}
