/*
 * Checks that SerializedHelper's paired write and read methods round-trip values through Java
 * object streams. This includes null, empty strings, null lists and lists that hold nulls. The
 * reads mirror the writes one to one and in the same order. It also pins the edge cases of
 * serialize and deserialize: null gives an empty array, an empty array gives null, and failures
 * surface as IllegalArgumentException.
 */
package com.calrenor.base.utils.io;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.Test;

public class SerializedHelperTest {

    @Test
    public void writesAndReadsBack() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ObjectOutputStream out = new ObjectOutputStream(bytes);
        Date now = new Date();
        // null and "" are written distinctly, so reading gives back null and "" respectively.
        SerializedHelper.writeStr(out, null);
        SerializedHelper.writeStr(out, "");
        SerializedHelper.writeStr(out, "中文");
        SerializedHelper.writeDate(out, null);
        SerializedHelper.writeDate(out, now);
        SerializedHelper.writeBytes(out, null);
        SerializedHelper.writeBytes(out, new byte[] { 1, 2 });
        // Null elements inside a list survive the round trip.
        SerializedHelper.writeListStr(out, Arrays.asList("a", null, ""));
        SerializedHelper.writeListLong(out, null);
        // The SingleRW argument says how each element is written, and readList must be given the
        // same one.
        SerializedHelper.writeList(out, Arrays.asList(now), SerializedHelper.SingleRW.DATE);
        // Mixed element types are handled, and the Integer and String come back equal.
        SerializedHelper.writeListObj(out, Arrays.<Object>asList(1, "x"));
        // Flushed before the buffer is read so that all buffered block data is in the byte array.
        out.flush();

        ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()));
        assertNull(SerializedHelper.readStr(in));
        assertEquals("", SerializedHelper.readStr(in));
        assertEquals("中文", SerializedHelper.readStr(in));
        assertNull(SerializedHelper.readDate(in));
        assertEquals(now, SerializedHelper.readDate(in));
        assertNull(SerializedHelper.readBytes(in));
        assertArrayEquals(new byte[] { 1, 2 }, SerializedHelper.readBytes(in));
        assertEquals(Arrays.asList("a", null, ""), SerializedHelper.readListStr(in));
        assertNull(SerializedHelper.readListLong(in));
        assertEquals(Arrays.asList(now), SerializedHelper.readList(in, SerializedHelper.SingleRW.DATE));
        List<Object> objs = SerializedHelper.readListObj(in);
        assertEquals(Arrays.<Object>asList(1, "x"), objs);
    }

    @Test
    public void serializeAndDeserialize() {
        byte[] b = SerializedHelper.serialize(new Date(5));
        assertEquals(new Date(5), SerializedHelper.deserialize(b));
        // null serializes to zero bytes, and zero bytes deserialize to null.
        assertEquals(0, SerializedHelper.serialize(null).length);
        assertNull(SerializedHelper.deserialize(new byte[0]));
    }

    @Test
    public void failuresAreThrownNotReturnedAsNull() {
        try {
            // A plain Object is not Serializable, so serialize must throw IllegalArgumentException
            // rather than return null.
            SerializedHelper.serialize(new Object());
            fail();
        } catch (IllegalArgumentException expected) {
        }
        try {
            // Bytes that do not form a serialized stream make deserialize throw as well.
            SerializedHelper.deserialize(new byte[] { 1, 2, 3 });
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }
}
