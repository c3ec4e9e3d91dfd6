/*
 * Wraps one AES/CBC/NoPadding Cipher with a 32-byte key and a default 16-byte IV, and decrypts
 * byte buffers with it. Each decryptor call re-initialises the Cipher in decrypt mode, so one
 * instance handles one call at a time; the factory keeps instances per thread. Failures are logged
 * and signalled by a null result instead of an exception. A hex dump helper writes selected inputs
 * and results to the log.
 */
package com.hs.atic.collector.biz.pcap;

import com.hs.atic.collector.util.LogManager;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Formatter;
import java.util.Locale;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.apache.log4j.Logger;

/**
 * class to decrypt data with AES
 */
public class EncrypAES
{

    private static final Logger LOGGER = LogManager.getInstance().getPcapLogger();

    /**
     * Default IV, used when decryptor receives no IV or an empty one.
     */
    IvParameterSpec iv;

    /**
     * Always built from 32 bytes, so AES runs with a 256-bit key.
     */
    SecretKeySpec key;

    /**
     * Cipher objects keep state between init and doFinal, so this field must not be used by two
     * threads at once.
     */
    private Cipher cipher;

    /**
     * constructor with an all-zero key
     * 
     * @throws NoSuchPaddingException
     *             throws
     * @throws NoSuchAlgorithmException
     *             throws
     */
    public EncrypAES()
        throws NoSuchAlgorithmException, NoSuchPaddingException
    {

        byte[] enCodeFormat =
            {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};

        key = new SecretKeySpec(enCodeFormat, "AES");

        byte[] ivBytes = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};

        cipher = Cipher.getInstance("AES/CBC/NoPadding");
        iv = new IvParameterSpec(ivBytes);

    }

    /**
     * a constructor with the given key
     * 
     * @param keyStr
     *            key string, at most 32 bytes are used
     * @throws NoSuchPaddingException
     *             throws
     * @throws NoSuchAlgorithmException
     *             throws
     */
    public EncrypAES(StringBuffer keyStr)
        throws NoSuchAlgorithmException, NoSuchPaddingException
    {
        byte[] keyByte = null;
        try
        {
            // The key comes from the UTF-8 bytes, so a 32-character string containing non-ASCII
            // characters yields more than 32 bytes and is cut at byte 32.
            keyByte = keyStr.toString()
                    .getBytes("utf-8");
        }
        catch (UnsupportedEncodingException e)
        {
            LOGGER.error("EncrypAES is error:" + e);
        }
        byte[] enCodeFormat = new byte[32];
        // Shorter keys are zero-filled on the right: a 20-byte key fills bytes 0-19 and bytes
        // 20-31 stay 0. Longer keys keep only their first 32 bytes.
        if (keyByte != null && keyByte.length < 32)
        {
            System.arraycopy(keyByte, 0, enCodeFormat, 0, keyByte.length);
        }
        else
        {
            System.arraycopy(keyByte, 0, enCodeFormat, 0, 32);
        }

        key = new SecretKeySpec(enCodeFormat, "AES");

        byte[] ivBytes = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};

        // With NoPadding, every buffer passed to decryptor must be a multiple of 16 bytes long,
        // otherwise doFinal fails and null is returned.
        cipher = Cipher.getInstance("AES/CBC/NoPadding");
        iv = new IvParameterSpec(ivBytes);

    }

    /**
     * decode buf by the config param:key and iv
     * 
     * @param buff
     *            stream to be decoded
     * @return byte[] decoded data
     */
    public byte[] decryptor(byte[] buff)
    {
        // Passing null selects the default IV.
        return decryptor(buff, null);
    }

    /**
     * decode buf by the config param:key and iv
     * 
     * @param buff
     *            stream to be decoded
     * @param ivbyte
     *            initial stream
     * @return byte[] decoded data
     */
    public byte[] decryptor(byte[] buff, byte[] ivbyte)
    {
        // A non-empty ivbyte replaces the default for this call only; the field iv is left
        // unchanged.
        IvParameterSpec curIv = iv;
        if (null != ivbyte)
        {
            if (0 != ivbyte.length)
            {
                curIv = new IvParameterSpec(ivbyte);
            }
        }
        try
        {
            // Re-initialising before each doFinal restarts the CBC chain, so every call decrypts
            // its buffer independently of earlier calls.
            cipher.init(Cipher.DECRYPT_MODE, key, curIv);
        }
        catch (InvalidKeyException e)
        {
            LOGGER.error("cipher.init is error" + e);
            // Key or IV rejection, for example an IV that is not 16 bytes long, ends the call with
            // null before any decryption.
            return null;
        }
        catch (InvalidAlgorithmParameterException e)
        {
            LOGGER.error("cipher.init is error" + e);
            return null;
        }

        byte[] cipherByte = null;
        try
        {
            cipherByte = cipher.doFinal(buff);
            // Guarded by isInfoEnabled so the hex formatting costs nothing when info logging is
            // off; only output longer than 48 bytes with the tested values at offsets 32 and 48 is
            // dumped, together with the thread name.
            if (LOGGER.isInfoEnabled())
            {
                if (cipherByte.length > 48 && cipherByte[32] == 0x0f && cipherByte[48] == 0x0e)
                {
                    Thread curThread = Thread.currentThread();
                    String threadName = curThread.getName();
                    LOGGER.info("threadName : " + threadName + " decryptor buff       = " + getByteArrayStrNoOx(buff));
                    LOGGER.info("threadName : " + threadName + " decryptor cipherByte = " + getByteArrayStrNoOx(cipherByte));
                }

            }
        }
        catch (IllegalBlockSizeException e)
        {
            LOGGER.error("cipher.doFinal is error", e);
        }
        catch (BadPaddingException e)
        {
            LOGGER.error("cipher.doFinal is error", e);
        }
        catch (Exception e)
        {
            LOGGER.error("cipher.doFinal is error", e);
        }
        // Stays null when doFinal throws, so callers receive null for bad block sizes or other
        // cipher errors.
        return cipherByte;
    }

    /**
     * @param data
     *            dat to be reformat to string
     * @return string transformed from byte stream
     */
    public static String getByteArrayStrNoOx(byte data[])
    {
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < data.length; i++)
        {
            // A new Formatter per byte keeps each call's output separate from the bytes formatted
            // before it.
            Formatter formatter = new Formatter();
            Locale defloc = Locale.getDefault();
            // Each byte becomes two upper-case hex digits: values 0-15 get a leading 0 (0x0A gives
            // 0A), and negative bytes print as their unsigned value through %x (-1 gives FF).
            if (data[i] < 0x10 && data[i] >= 0)
            {
                buffer.append('0');
            }
            buffer.append(formatter.format("%x", data[i])
                    .toString()
                    .toUpperCase(defloc));
        }
        return buffer.toString();
    }

}
