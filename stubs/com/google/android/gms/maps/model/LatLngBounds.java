// Stand-in for part of Google Play services, which no registry serves: only the members that the
// project calls, written from its callers.
package com.google.android.gms.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

/** A map's bounds: its south west and north east corners. */
public final class LatLngBounds implements Parcelable
{
	public static final Creator<LatLngBounds> CREATOR = new Creator<LatLngBounds>()
	{
		@Override
		public LatLngBounds createFromParcel( Parcel parcel )
		{
			return new LatLngBounds( parcel.readDouble(), parcel.readDouble(), parcel.readDouble(), parcel.readDouble() );
		}

		@Override
		public LatLngBounds[] newArray( int size )
		{
			return new LatLngBounds[size];
		}
	};

	public final double south, west, north, east;

	/**
	 * Unlike the real class, which throws, this accepts north below south.
	 */
	public LatLngBounds( double south, double west, double north, double east )
	{
		this.south = south;
		this.west = west;
		this.north = north;
		this.east = east;
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel( Parcel parcel, int flags )
	{
		parcel.writeDouble( south );
		parcel.writeDouble( west );
		parcel.writeDouble( north );
		parcel.writeDouble( east );
	}
}
