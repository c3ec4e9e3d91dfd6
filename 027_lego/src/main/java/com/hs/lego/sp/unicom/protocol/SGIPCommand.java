/*
 * Models an SGIP message as a 20-byte header plus a raw body array, with helpers that move
 * fixed-width big-endian integers in and out of byte arrays. write serializes header and body and
 * logs the send. read fills this object's header, reads exactly the body length the header
 * announces, then wraps the result in the subclass matching the command id. Subclasses work on
 * header and bodybytes directly.
 */
package com.hs.lego.sp.unicom.protocol;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.SocketException;
import java.util.Locale;

public class SGIPCommand {
	private static final Log LOGGER = LogFactory.getInstance(Module.ATIC_CBB_FAULT);

	protected SGIPHeader header = new SGIPHeader();

	protected byte[] bodybytes = new byte[0];

	/**
     * 获取数据包二进制形式
     */
	public byte[] getCommandBodybytes(String nodeId) {
		byte[] commandbytes = new byte[20 + bodybytes.length];
        System.arraycopy(header.getCommandHeadBytes(nodeId), 0, commandbytes, 0, 20);
        // Copies total length minus 20 body bytes, so the header's total length must match the
        // body; a 41-byte Bind body needs a total length of 61.
        System.arraycopy(bodybytes, 0, commandbytes, 20, header.getTotalmsglen() - 20);
		return commandbytes;
	}

	/**
     * 发送数据包
     */
	public void write(OutputStream out, String nodeId) {
		byte[] commandBytes = getCommandBodybytes(nodeId);
		try {
			out.write(commandBytes);
			out.flush();
		} catch (SocketException e) {
		    // SocketException is a kind of IOException and both are wrapped the same way; the log
		    // line below runs only after a successful flush.
		    throw new LegoCheckedException("", e);
		} catch (IOException e) {
		    throw new LegoCheckedException("", e);
		}
        LOGGER.info("[" + Thread.currentThread().getName() + "send SP "
                + SGIPCommandDefine.getCommandName(header.getCommandId()) + " command],{length=" + header.getTotalmsglen()
                + ",type= " + bytes4ToInt(header.getCommandId()) + ",sequence=" + header.getSequenceNumber() + "}");
	}

	/*** 读取数据包 ***/
	public SGIPCommand read(InputStream in) {
		try {
			// The header is read into this object's own header, so each read overwrites this
			// instance.
			header.readHead(in);
			readDataIntoBody(in);
		} catch (SocketException e) {
		    LOGGER.error("SGIPCommand read(InputStream in) SocketException", e);
            throw new LegoCheckedException("", e);
		} catch (IOException e) {
			LOGGER.error("SGIPCommand read(InputStream in) IOException", e);
            throw new LegoCheckedException("", e);
		}
		// Response ids have the top bit set, so 0x80000001 reads back as -2147483647 through
		// bytes4ToInt. Any other id returns null, which callers must check.
		switch (bytes4ToInt(header.getCommandId())) {
		case -2147483647:// 0x80000001
			return new BindResp(this);
		case -2147483646:// 0x80000002
			return new UnbindResp(this);
		case -2147483645:// 0x80000003
			return new SubmitResp(this);
		case 1:
			return new Bind(this);
		case 2:
			return new Unbind(this);
		default:
			return null;
		}
	}

	/**
     * 读取数据包包体
     * 
     * @throws IOException
     */
	public void readDataIntoBody(InputStream in) throws IOException {
		int totalLength = header.getTotalmsglen();
        if (totalLength < 20) {
            throw new IOException("invalid message length: " + totalLength);
        }
        int bodyLength = totalLength - 20;
        // A total length of 61 gives a 41-byte body and one 41-byte chunk; if the first read
        // returns 30, the next call asks for the remaining 11.
        int chunkSize = Math.min(bodyLength, 8192);
        ByteArrayOutputStream body = new ByteArrayOutputStream(chunkSize);
        byte[] chunk = new byte[chunkSize];
        int re = 0;
        // 一次读取可能不足整个包体，循环直到读满；流提前结束时报错
        while (re < bodyLength) {
            int count = in.read(chunk, 0, Math.min(chunk.length, bodyLength - re));
            if (count < 0) {
                // A -1 from the stream ends the loop early, and the check below turns that into
                // EOFException.
                break;
            }
            body.write(chunk, 0, count);
            re += count;
        }
        if (re < bodyLength) {
            throw new EOFException("message body incomplete: " + re + "/" + bodyLength);
        }
        bodybytes = body.toByteArray();
        LOGGER.info(re);
	}

	public static int byteToInt(byte mybyte) {
		return (int) mybyte;
	}

	public static byte intToByte(int i) {
		return (byte) i;
	}

	public static int bytesToInt(byte[] mybytes) {
		// Reads two bytes as an unsigned big-endian value: {0x01, 0x02} gives 258.
		return (0xff & mybytes[0]) << 8 | (0xff & mybytes[1]);
	}

	public static byte[] intToBytes(int i) {
		byte[] mybytes = new byte[2];
		mybytes[1] = (byte) (0xff & i);
		// Keeps only the low 16 bits, so 0x12345 is written as {0x23, 0x45}.
		mybytes[0] = (byte) ((0xff00 & i) >> 8);
		return mybytes;
	}

	public static byte[] intToBytes4(int i) {
		byte[] mybytes = new byte[4];

		mybytes[3] = (byte) (0xff & i);
		mybytes[2] = (byte) ((0xff00 & i) >> 8);
		mybytes[1] = (byte) ((0xff0000 & i) >> 16);
		// Big-endian order: 0x80000001 becomes {0x80, 0x00, 0x00, 0x01}.
		mybytes[0] = (byte) ((0xff000000 & i) >> 24);
		return mybytes;
	}

	public static byte[] longToBytes4(long i) {
	    byte[] mybytes = new byte[4];
	    mybytes[3] = (byte) (0xff & i);
	    mybytes[2] = (byte) ((0xff00 & i) >> 8);
	    mybytes[1] = (byte) ((0xff0000 & i) >> 16);
	    mybytes[0] = (byte) ((0xff000000 & i) >> 24);
	    return mybytes;
	}
	
	public static void longToBytes4(long i, byte[] mybytes) {
	    mybytes[3] = (byte) (0xff & i);
	    mybytes[2] = (byte) ((0xff00 & i) >> 8);
	    mybytes[1] = (byte) ((0xff0000 & i) >> 16);
	    mybytes[0] = (byte) ((0xff000000 & i) >> 24);
	}
	
	public static void intToBytes(int i, byte[] mybytes) {
        mybytes[1] = (byte) (0xff & i);
        mybytes[0] = (byte) ((0xff00 & i) >> 8);
        return;
    }
	
	public static final String bytesToHexString(byte[] byteArray) {
		StringBuffer sBuffer = new StringBuffer(byteArray.length);
		String sTemp = "";
		for (int i = 0; i < byteArray.length; i++) {
			sTemp = Integer.toHexString(0xFF & byteArray[i]);
			// Pads single-digit values so each byte gives two uppercase hex digits: {0x0A, 0xFF}
			// gives "0AFF".
			if (sTemp.length() < 2)
				sBuffer.append(0);
			sBuffer.append(sTemp.toUpperCase(Locale.US));
		}
		return sBuffer.toString();
	}

	public static void intToBytes4(int i, byte[] mybytes) {
		mybytes[3] = (byte) (0xff & i);
		mybytes[2] = (byte) ((0xff00 & i) >> 8);
		mybytes[1] = (byte) ((0xff0000 & i) >> 16);
		mybytes[0] = (byte) ((0xff000000 & i) >> 24);
		return;
	}

	public static int bytes4ToInt(byte[] mybytes) {
		int byte0 = (0xff & mybytes[0]) << 24;
		int byte1 = (0xff & mybytes[1]) << 16;
		int byte2 = (0xff & mybytes[2]) << 8;
		int byte3 = (0xff & mybytes[3]);
		// Signed result: {0x80, 0, 0, 1} gives -2147483647.
		return byte0 | byte1 | byte2 | byte3;
	}

	public static long bytes4ToLong(byte[] mybytes) {
        // Casting the top byte to long before shifting keeps the value unsigned: {0x80, 0, 0, 1}
        // gives 2147483649.
        long byte0 = (long) (0xff & mybytes[0]) << 24;
        long byte1 = (0xff & mybytes[1]) << 16;
        long byte2 = (0xff & mybytes[2]) << 8;
        long byte3 = (0xff & mybytes[3]);
        return byte0 | byte1 | byte2 | byte3;
    }
	
	public static void bytesCopy(byte[] source, byte[] dest, int sourcebegin, int sourceend, int destbegin) {
		int j = 0;
		// sourceend is inclusive, so sourceend - sourcebegin + 1 bytes are copied.
		for (int i = sourcebegin; i <= sourceend; i++) {
			dest[destbegin + j] = source[i];
			j++;
		}
		return;
	}

	/**
     * 获取数据包包头
     */
    public SGIPHeader getHeader() {
        return header;
    }
    
    /**
     * 设置数据包包头
     */
    public void setHeader(SGIPHeader header) {
        this.header = header;
    }
    
    /**
     * 获取数据包包体
     */
    public byte[] getBodybytes() {
        if (null != bodybytes)
        {
            // Returns a copy, so callers cannot change the body through it; subclasses use the
            // field directly.
            return bodybytes.clone();
        }
        else
        {
            return new byte[0];
        }
    }

    /**
     * 设置数据包包体
     */
    public void setBodybytes(byte[] bodybytes) {
        if (null != bodybytes)
        {
            this.bodybytes = bodybytes.clone();
        }
        else
        {
            // A null body stays null; getBodybytes then reports an empty array, but
            // getCommandBodybytes needs a non-null body.
            this.bodybytes = null;
        }
    }
}
