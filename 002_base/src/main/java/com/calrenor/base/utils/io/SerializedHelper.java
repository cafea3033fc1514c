/*
 * Encodes values into ObjectOutput streams with small markers so that null and empty values
 * survive a round trip, and converts whole objects to and from byte arrays with Java
 * serialization. Each write method has a matching read method, and the reads must run in the same
 * order as the writes, because the markers carry no type information. SingleRW instances supply
 * the per-element encoding that writeList and readList use. serialize turns null into an empty
 * array, and deserialize turns null or empty input back into null.
 */
package com.calrenor.base.utils.io;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectInputStream;
import java.io.ObjectOutput;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class SerializedHelper {
	
	/**
	 * The int prefix is -1 for null, 0 for an empty array, and otherwise the byte count followed
	 * by the raw bytes; for example, {7, 9} writes the int 2 and then two bytes.
	 */
	public static void writeBytes(ObjectOutput out, byte[] bytes) throws IOException {
		if (bytes == null)
			out.writeInt(-1);
		else if (bytes.length == 0)
			out.writeInt(0);
		else {
			out.writeInt(bytes.length);
			out.write(bytes);
		}
	}
	
	/**
	 * Reverses writeBytes; readFully blocks until len bytes have arrived, or throws EOFException
	 * if the stream ends first.
	 */
	public static byte[] readBytes(ObjectInput in) throws IOException {
		int len = in.readInt();
		if (len == -1)
			return null;
		if (len == 0)
			return new byte[0];
		byte[] bytes = new byte[len];
		in.readFully(bytes);
		return bytes;
	}
	
	/**
	 * A one-byte marker comes before the text so that null and the empty string stay distinct;
	 * writeUTF, which limits the encoded text to 65535 bytes, runs only after the marker 1.
	 */
	public static void writeStr(ObjectOutput out, String value) throws IOException {
	    if(value == null) {
	    	out.writeByte(-1);
	    } else if(value.length() == 0) {
	    	out.writeByte(0);
	    } else {
	    	out.writeByte(1);
	    	out.writeUTF(value);
	    } 
	}
	
	/**
	 * Any marker other than -1 or 0 means text follows, and the modified UTF-8 payload is read.
	 */
	public static String readStr(ObjectInput in) throws IOException {
		byte b = in.readByte();
		if(b == -1)
			return null;
		if(b == 0)
			return "";
		else
			return in.readUTF();
	}
	
	/**
	 * Long.MIN_VALUE stands for null, so a Date whose getTime() returns exactly that value reads
	 * back as null.
	 */
	public static void writeDate(ObjectOutput out, Date date) throws IOException {
	    if(date == null) {
	    	out.writeLong(Long.MIN_VALUE);
	    } else {
	    	out.writeLong(date.getTime());
	    } 
	}
	
	public static Date readDate(ObjectInput in) throws IOException {
		long time = in.readLong();
		if(time == Long.MIN_VALUE)
			return null;
		else
			return new Date(time);
	}
	
	/**
	 * Encodes and decodes one list element; the same instance, or one with the same format, must
	 * be used on both the writing and the reading side.
	 */
	public static abstract class SingleRW<T> {
		
		/**
		 * The unchecked cast compiles for any T because OBJECT accepts and returns any Object, so
		 * a wrong element type only fails later, where the result is used.
		 */
		@SuppressWarnings("unchecked")
		public static <T> SingleRW<T> getDefault() {
			return (SingleRW<T>) OBJECT;
		}
		
		public abstract void write(ObjectOutput out, T value) throws IOException;
		
		public abstract T read(ObjectInput in) throws IOException, ClassNotFoundException;
		
		/**
		 * Falls back to full Java serialization for each element, so elements must be serializable
		 * and reading them needs their classes to be loadable.
		 */
		public static final SingleRW<?> OBJECT = new SingleRW<Object>() {

			@Override
			public void write(ObjectOutput out, Object value) throws IOException {
				out.writeObject(value);
			}

			@Override
			public Object read(ObjectInput in) throws IOException, ClassNotFoundException {
				return in.readObject();
			}
			
		};
		
		public static final SingleRW<String> STR = new SingleRW<String>() {

			@Override
			public void write(ObjectOutput out, String value) throws IOException {
				writeStr(out, value);
			}

			@Override
			public String read(ObjectInput in) throws IOException, ClassNotFoundException {
				return readStr(in);
			}
			
		};
		
		public static final SingleRW<Date> DATE = new SingleRW<Date>() {

			@Override
			public void write(ObjectOutput out, Date value) throws IOException {
				writeDate(out, value);
			}

			@Override
			public Date read(ObjectInput in) throws IOException, ClassNotFoundException {
				return readDate(in);
			}
			
		};
		
		/**
		 * This handler and those below it unbox the value, so a null element makes write throw
		 * NullPointerException; only STR, DATE and OBJECT accept null.
		 */
		public static final SingleRW<Long> LONG = new SingleRW<Long>() {

			@Override
			public void write(ObjectOutput out, Long value) throws IOException {
				out.writeLong(value.longValue());
			}

			@Override
			public Long read(ObjectInput in) throws IOException, ClassNotFoundException {
				return in.readLong();
			}

			
		};
		
		public static final SingleRW<Integer> INT = new SingleRW<Integer>() {

			@Override
			public void write(ObjectOutput out, Integer value) throws IOException {
				out.writeInt(value.intValue());
			}

			@Override
			public Integer read(ObjectInput in) throws IOException, ClassNotFoundException {
				return in.readInt();
			}

			
		};
		
		public static final SingleRW<Byte> BYTE = new SingleRW<Byte>() {

			@Override
			public void write(ObjectOutput out, Byte value) throws IOException {
				out.writeByte(value.byteValue());
			}

			@Override
			public Byte read(ObjectInput in) throws IOException, ClassNotFoundException {
				return in.readByte();
			}
			
		};
		
		public static final SingleRW<Float> FLOAT = new SingleRW<Float>() {

			@Override
			public void write(ObjectOutput out, Float value) throws IOException {
				out.writeFloat(value.floatValue());
			}

			@Override
			public Float read(ObjectInput in) throws IOException, ClassNotFoundException {
				return in.readFloat();
			}
			
		};
		
		public static final SingleRW<Double> DOULE = new SingleRW<Double>() {

			@Override
			public void write(ObjectOutput out, Double value) throws IOException {
				out.writeDouble(value.doubleValue());
			}

			@Override
			public Double read(ObjectInput in) throws IOException, ClassNotFoundException {
				return in.readDouble();
			}
			
		};
		
		public static final SingleRW<Short> SHORT = new SingleRW<Short>() {

			@Override
			public void write(ObjectOutput out, Short value) throws IOException {
				out.writeShort(value.shortValue());
			}

			@Override
			public Short read(ObjectInput in) throws IOException, ClassNotFoundException {
				return in.readShort();
			}

		};
		
		public static final SingleRW<Boolean> BOOLEAN = new SingleRW<Boolean>() {

			@Override
			public void write(ObjectOutput out, Boolean value) throws IOException {
				out.writeBoolean(value.booleanValue());
			}

			@Override
			public Boolean read(ObjectInput in) throws IOException, ClassNotFoundException {
				return in.readBoolean();
			}

		};
		
	}
	
	/**
	 * Writes the element count, or -1 for a null list, and then passes each element through
	 * singleRW in iteration order; an empty list writes only the count 0.
	 */
	public static <T> void writeList(ObjectOutput out, List<T> list, SingleRW<T> singleRW) throws IOException {
		if(list == null) {
			out.writeInt(-1);
		} else {
			int len = list.size();
			out.writeInt(len);
			if(len == 0)
				return;
			for (Iterator<T> iterator = list.iterator(); iterator.hasNext();) {
				T t = iterator.next();
				singleRW.write(out, t);	
			}
		}
	}
	
	/**
	 * A count of -1 yields null and 0 yields an empty ArrayList; otherwise exactly len elements
	 * are read with the given handler, which must match the one used for writing or every later
	 * read is misaligned.
	 */
	public static <T> List<T> readList(ObjectInput in, SingleRW<T> singleRW) throws IOException, ClassNotFoundException {
		int len = in.readInt();
		if(len == -1)
			return null;
		List<T> result = new ArrayList<T>(len);
		for (int i = 0; i < len; i++) {
			result.add(singleRW.read(in));	
		}
		return result;
	}
	
	/**
	 * Uses the OBJECT handler, so each element goes through writeObject.
	 */
	public static <T> void writeListObj(ObjectOutput out, List<T> list) throws IOException {
		SingleRW<T> srw = SingleRW.getDefault();
		writeList(out, list, srw);
	}
	
	public static <T> List<T> readListObj(ObjectInput in) throws IOException, ClassNotFoundException {
		SingleRW<T> srw = SingleRW.getDefault();
		return readList(in, srw);
	}
	
	public static void writeListStr(ObjectOutput out, List<String> list) throws IOException {
		writeList(out, list, SingleRW.STR);
	}
	
	public static List<String> readListStr(ObjectInput in) throws IOException, ClassNotFoundException {
		return readList(in, SingleRW.STR);
	}
	
	public static void writeListInt(ObjectOutput out, List<Integer> list) throws IOException {
		writeList(out, list, SingleRW.INT);
	}
	
	public static List<Integer> readListInt(ObjectInput in) throws IOException, ClassNotFoundException {
		return readList(in, SingleRW.INT);
	}
	
	public static void writeListLong(ObjectOutput out, List<Long> list) throws IOException {
		writeList(out, list, SingleRW.LONG);
	}
	
	public static List<Long> readListLong(ObjectInput in) throws IOException, ClassNotFoundException {
		return readList(in, SingleRW.LONG);
	}
	
	/**
	 * Null or empty input returns null, which matches serialize's empty array for null. Every
	 * failure, including a missing class, surfaces as an IllegalArgumentException with the message
	 * "Failed to deserialize" and, as its cause, the exception the inner catch wrapped.
	 */
	public static Object deserialize(byte[] bytes) {
		
		Object result = null;
		
		if(SerializedHelper.isEmpty(bytes)){
			
			return null;
			
		}
		
		try {
			
			ByteArrayInputStream byteStream = new ByteArrayInputStream(bytes);
			try {
				
				ObjectInputStream objectInputStream = 
						new ObjectInputStream(byteStream);
				
				try {
					
					// Reads exactly one object; any bytes after it stay unread.
					result =  objectInputStream.readObject();
					
				} catch (ClassNotFoundException ex) {
					
					throw new Exception("Failed to deserialize object type", ex);
					
				}
			} catch (Throwable ex) {
				
				throw new Exception("Failed to deserialize", ex);
				
			}
		} catch (Exception e) {
			
			throw new IllegalArgumentException(e.getMessage(), e.getCause());
		}
		
		return result ;
		
	}
	
	/**
	 * Determine if the given array is empty:
	 * i.e. {@code null} or of zero length.
	 * 
	 * @param data
	 *            the byte array to check
	 * @return {@code true} if the array is empty
	 */
	public static boolean isEmpty(byte[] data) {
		return (data == null || data.length == 0);
	}
	
	/**
	 * Null becomes a zero-length array, which deserialize turns back into null.
	 */
	public static byte[] serialize(Object object) {
		
		byte[] result = null;
		
		if (object == null) {
			
			return new byte[0];
			
		}
		
		try {
			
			ByteArrayOutputStream byteStream = new ByteArrayOutputStream(128);
			
			try {
				
				// A non-serializable object is rejected before any stream is created; the catch
				// below wraps that IllegalArgumentException, so the caller gets the message
				// "Failed to serialize" with it as the cause.
				if ((object instanceof Serializable) || (object instanceof Externalizable)) {
					
					ObjectOutputStream objectOutputStream = 
							new ObjectOutputStream(byteStream);
					
					objectOutputStream.writeObject(object);
					
					// Flushing pushes buffered block data into byteStream; without it toByteArray
					// could return an incomplete stream.
					objectOutputStream.flush();
					
					result =  byteStream.toByteArray();
					
			    } else {
			    	
					throw new IllegalArgumentException(SerializedHelper.class.getSimpleName() + " requires a Serializable payload "
							+ "but received an object of type [" + object.getClass().getName() + "]");
			    	
				}
			} catch (Throwable ex) {
				
				throw new Exception("Failed to serialize", ex);
				
			}
		} catch (Exception ex) {
			
			throw new IllegalArgumentException(ex.getMessage(), ex.getCause());
			
		}
		
		return result;
		
	}
	
}
