/*
 * Checks that getAddDateString() returns null when no date is set and otherwise formats with
 * yyyy-MM-dd HH:mm:ss.
 */
package com.calrenor.photo.api.bean;

import static org.junit.Assert.*;

import java.util.Calendar;
import java.util.GregorianCalendar;

import org.junit.Test;

public class UphotoAlbumTest {

	@Test
	public void addDateFormattedThroughDateUtils() {
		UphotoAlbum album = new UphotoAlbum();
		assertNull(album.getAddDateString());
		// GregorianCalendar months are zero-based, which is why Calendar.MARCH is used rather than
		// 3.
		album.setAddDate(new GregorianCalendar(2024, Calendar.MARCH, 5, 7, 8, 9).getTime());
		assertEquals("2024-03-05 07:08:09", album.getAddDateString());
	}
}
