/*
 * Checks how GoogleMapOptions.CREATOR reads a SafeParcel object that options() writes with
 * SafeParcelWriter. Fields that are written come back as written, fields that are left out read
 * -1, an empty float field reads as null, and an unknown field is passed over. The second test
 * corrupts the object's declared length and expects the read to fail.
 */
package com.google.android.gms.maps;

import android.os.Parcel;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLngBounds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.microg.safeparcel.SafeParcelReader;
import org.microg.safeparcel.SafeParcelWriter;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

@RunWith(RobolectricTestRunner.class)
public class MapOptionsParcelTest
{
	/** Options with some of the fields, field 17 empty, and a field id that zzz doesn't know. */
	private static Parcel options()
	{
		Parcel parcel = Parcel.obtain();
		int start = SafeParcelWriter.writeObjectHeader( parcel );
		SafeParcelWriter.write( parcel, 2, (byte) 1 );
		SafeParcelWriter.write( parcel, 4, 3 );
		SafeParcelWriter.write( parcel, 5, new CameraPosition( 51.5, -0.1, 12f ), 0, false );
		// GoogleMapOptions has no member for field 13, so the reader has to get past it.
		SafeParcelWriter.write( parcel, 13, 99 );
		SafeParcelWriter.write( parcel, 15, (byte) 0 );
		SafeParcelWriter.write( parcel, 16, 2.5f );
		// A bare header int: id 17 in the low 16 bits and a size of 0 in the high ones, so the
		// float field is present but empty.
		parcel.writeInt( 17 );
		SafeParcelWriter.write( parcel, 18, new LatLngBounds( 1, 2, 3, 4 ), 0, false );
		SafeParcelWriter.finishObjectHeader( parcel, start );
		parcel.setDataPosition( 0 );
		return parcel;
	}

	@Test
	public void readsTheFieldsWrittenAndDefaultsTheOthers()
	{
		GoogleMapOptions options = (GoogleMapOptions) GoogleMapOptions.CREATOR.createFromParcel( options() );
		assertEquals( 1, options.field2 );
		assertEquals( 3, options.field4 );
		assertEquals( 51.5, options.cameraPosition.latitude, 0 );
		assertEquals( 12f, options.cameraPosition.zoom, 0 );
		assertEquals( 0, options.field15 );
		assertEquals( 2.5f, options.field16, 0 );
		assertNull( options.field17 );
		assertEquals( 4, options.latLngBounds.east, 0 );
		for (byte unset : new byte[] { options.field3, options.field6, options.field7, options.field8, options.field9,
				options.field10, options.field11, options.field12, options.field14 })
			assertEquals( -1, unset );
	}

	@Test
	public void failsWhenTheHeaderGivesTheWrongLength()
	{
		for (int change : new int[] { -4, 4 })
		{
			Parcel parcel = options();
			// Offset 4 holds the object's length, written after the header's first int; changing
			// it by 4 either way moves the end the reader expects away from the real one.
			parcel.setDataPosition( 4 );
			int size = parcel.readInt();
			parcel.setDataPosition( 4 );
			parcel.writeInt( size + change );
			parcel.setDataPosition( 0 );
			try
			{
				GoogleMapOptions.CREATOR.createFromParcel( parcel );
				fail( "length changed by " + change );
			}
			catch (SafeParcelReader.ReadException expected)
			{
			}
		}
	}
}
