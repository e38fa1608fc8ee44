// Stand-in for part of Google Play services, which no registry serves: only the members that the
// project calls, written from its callers.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLngBounds;

/** A map's options, as zzz reads them from a parcel: the fields by their ids. */
public final class GoogleMapOptions
{
	public static final zzz CREATOR = new zzz();

	public final byte field2, field3;
	public final int field4;
	public final CameraPosition cameraPosition;
	public final byte field6, field7, field8, field9, field10, field11, field12, field14, field15;
	public final Float field16, field17;
	public final LatLngBounds latLngBounds;

	GoogleMapOptions( byte field2, byte field3, int field4, CameraPosition cameraPosition, byte field6, byte field7,
			byte field8, byte field9, byte field10, byte field11, byte field12, byte field14, byte field15,
			Float field16, Float field17, LatLngBounds latLngBounds )
	{
		this.field2 = field2;
		this.field3 = field3;
		this.field4 = field4;
		this.cameraPosition = cameraPosition;
		this.field6 = field6;
		this.field7 = field7;
		this.field8 = field8;
		this.field9 = field9;
		this.field10 = field10;
		this.field11 = field11;
		this.field12 = field12;
		this.field14 = field14;
		this.field15 = field15;
		this.field16 = field16;
		this.field17 = field17;
		this.latLngBounds = latLngBounds;
	}
}
