/*
 * Adapts the IDataProtectService interface to the static LegoDataProtector calls. String overloads
 * pass straight through. StringBuffer overloads treat a null buffer as empty, encode its text as
 * UTF-8 bytes and call the byte-array variants. The StringBuffer-returning decrypt methods decode
 * the returned bytes back as UTF-8. The only state is a shared logger and the charset name.
 */
package com.hs.lego.core.base.dataprotect.service;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.dataprotect.service.IDataProtectService;
import com.hs.lego.core.sdk.base.dataprotect.util.LegoDataProtector;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.io.UnsupportedEncodingException;

public class DataProtectService implements IDataProtectService {
    /**
     * One charset is used for both encoding and decoding, so text encrypted through the
     * StringBuffer overloads decodes back to the same characters.
     */
    public static final String CHARSETNAME = "UTF-8";

    private final static Log LOG = LogFactory.getInstance(Module.ATIC_AUTH_ENCRYPT);

    @Override
    public String sdpEncrypt(long domainId, String pucPlainText) {
        return LegoDataProtector.sdpEncrypt(domainId, pucPlainText);
    }

    @Override
    public String sdpEncrypt(long domainId, StringBuffer pucPlainText){
        // A null buffer is replaced by an empty one, so the call goes on with zero-length input
        // instead of throwing on toString.
        if(null==pucPlainText){
            pucPlainText= new StringBuffer();
        }
        // Starts empty and stays empty if encoding fails, because the catch below only logs; in
        // that case the empty array is what gets encrypted.
        byte[] pucPlainBytes = new byte[0];
        try{
            pucPlainBytes = pucPlainText.toString().getBytes(CHARSETNAME);
        }catch(UnsupportedEncodingException e){
            LOG.error("UnsupportedEncodingException",e);
        }
        // Byte-array overload on the main key set for the given domain.
        return LegoDataProtector.sdpEncrypt(domainId, pucPlainBytes);
    }

    @Override
    public String sdpEncryptInitData(String pucPlainText) {
        return LegoDataProtector.sdpEncryptInitData(pucPlainText);
    }

    @Override
    public String sdpEncryptInitData(StringBuffer pucPlainText){
        if(null==pucPlainText){
            pucPlainText= new StringBuffer();
        }
        byte[] pucPlainBytes = new byte[0];
        try{
            pucPlainBytes = pucPlainText.toString().getBytes(CHARSETNAME);
        }catch(UnsupportedEncodingException e){
            LOG.error("UnsupportedEncodingException",e);
        }
        // Routed to the init key set, which LegoDataProtector always uses with domain 0.
        return LegoDataProtector.sdpEncryptInitData(pucPlainBytes);
    }


    @Override
    public String sdpDecrypt(long domainId, String pucCipherText) {
        // A null from the main key set makes LegoDataProtector retry with the init key set before
        // returning.
        String plainText = LegoDataProtector.sdpDecrypt(domainId, pucCipherText);
        return plainText;
    }

    @Override
    public StringBuffer sdpDecrypt(String pucCipherText, long domainId){
        // Remains null if UTF-8 decoding throws, so callers can get null back.
        StringBuffer pucPlain=null;
        // The cipher-first argument order selects the byte-returning overload, which retries with
        // the init key set when the main one yields an empty array.
        byte[] plainText = LegoDataProtector.sdpDecrypt(pucCipherText,domainId);
        try{
            String pucStrPlain = new String(plainText, CHARSETNAME);
            pucPlain = new StringBuffer(pucStrPlain);
        }catch(UnsupportedEncodingException e){
            LOG.error("UnsupportedEncodingException",e);
        }
        return pucPlain;
    }

    @Override
    public String sdpDecryptInitData(String pucCipherText) {
        String plainText = LegoDataProtector.sdpDecryptInitData(pucCipherText);
        return plainText;
    }

    @Override
    public StringBuffer sdpDecryptInitDataByte(String pucCipherText){
        StringBuffer pucPlain=null;
        // Goes straight to the init key set with no fallback to the main one.
        byte[] plainText = LegoDataProtector.sdpDecryptInitDataByte(pucCipherText);
        try{
            String pucStrPlain = new String(plainText, CHARSETNAME);
            // Decodes with the same charset used for encoding, so for example the bytes 0x68 0x69
            // become "hi".
            pucPlain = new StringBuffer(pucStrPlain);
        }catch(UnsupportedEncodingException e){
            LOG.error("UnsupportedEncodingException",e);
        }
        return pucPlain;
    }


    @Override
    public String sdpProtectPwd(String pucPlainText) {
        return LegoDataProtector.sdpProtectPwd(pucPlainText);
    }

    @Override
    public String sdpProtectPwd(StringBuffer pucPlainText){
        if(null==pucPlainText){
            pucPlainText= new StringBuffer();
        }
        byte[] pucPlainBytes = new byte[0];
        try{
            pucPlainBytes = pucPlainText.toString().getBytes(CHARSETNAME);
        }catch(UnsupportedEncodingException e){
            LOG.error("UnsupportedEncodingException",e);
        }
        // Password protection with the main key set only.
        return LegoDataProtector.sdpProtectPwd(pucPlainBytes);
    }


    public String sdpProtectPwdInitData(String pucPlainText) {
        return LegoDataProtector.sdpProtectPwdInitData(pucPlainText);
    }

    public String sdpProtectPwdInitData(StringBuffer pucPlainText){
        if(null==pucPlainText){
            pucPlainText= new StringBuffer();
        }
        byte[] pucPlainBytes = new byte[0];
        try{
            pucPlainBytes = pucPlainText.toString().getBytes(CHARSETNAME);
        }catch(UnsupportedEncodingException e){
            LOG.error("UnsupportedEncodingException",e);
        }
        // Password protection with the init key set.
        return LegoDataProtector.sdpProtectPwdInitData(pucPlainBytes);
    }

    @Override
    public boolean sdpVerifyPwd(String pucPlainText, String pucCipherText) {
        // True if the plain text matches under the main key set or, failing that, under the init
        // key set.
        boolean result = LegoDataProtector.sdpVerifyPwd(pucPlainText, pucCipherText);
        return result;
    }

    @Override
    public boolean sdpVerifyPwd(StringBuffer pucPlainText, String pucCipherText){
        if(null==pucPlainText){
            pucPlainText= new StringBuffer();
        }
        byte[] pucPlainBytes = new byte[0];
        try{
            pucPlainBytes = pucPlainText.toString().getBytes(CHARSETNAME);
        }catch(UnsupportedEncodingException e){
            LOG.error("UnsupportedEncodingException",e);
        }
        // Same two-stage check as the String overload, done on the UTF-8 bytes.
        boolean result = LegoDataProtector.sdpVerifyPwd(pucPlainBytes, pucCipherText);
        return result;
    }

    @Override
    public String sdpHmac(String pucPlainText) {
        return LegoDataProtector.sdpHmac(pucPlainText);
    }

    @Override
    public String sdpHmac(StringBuffer pucPlainText){
        if(null==pucPlainText){
            pucPlainText= new StringBuffer();
        }
        byte[] pucPlainBytes = new byte[0];
        try{
            pucPlainBytes = pucPlainText.toString().getBytes(CHARSETNAME);
        }catch(UnsupportedEncodingException e){
            LOG.error("UnsupportedEncodingException",e);
        }
        // The HMAC is computed over the UTF-8 bytes with the main key set only.
        return LegoDataProtector.sdpHmac(pucPlainBytes);
    }


}
