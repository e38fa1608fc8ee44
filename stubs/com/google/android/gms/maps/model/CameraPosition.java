// Stand-in for part of Google Play services, which no registry serves: only the members that the
// project calls, written from its callers.
package com.google.android.gms.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

/** Where a map's camera looks: a latitude, a longitude and a zoom. */
public final class CameraPosition implements Parcelable
{
	public static final Creator<CameraPosition> CREATOR = new Creator<CameraPosition>()
	{
		@Override
		public CameraPosition createFromParcel( Parcel parcel )
		{
			return new CameraPosition( parcel.readDouble(), parcel.readDouble(), parcel.readFloat() );
		}

		@Override
		public CameraPosition[] newArray( int size )
		{
			return new CameraPosition[size];
		}
	};

	public final double latitude, longitude;
	public final float zoom;

	/**
	 * Play services builds a CameraPosition from a LatLng, zoom, tilt and bearing instead.
	 */
	public CameraPosition( double latitude, double longitude, float zoom )
	{
		this.latitude = latitude;
		this.longitude = longitude;
		this.zoom = zoom;
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel( Parcel parcel, int flags )
	{
		parcel.writeDouble( latitude );
		parcel.writeDouble( longitude );
		parcel.writeFloat( zoom );
	}
}
