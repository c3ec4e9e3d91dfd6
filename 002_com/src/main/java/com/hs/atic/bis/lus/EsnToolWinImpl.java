/*
 * Implements IEsnTool by reading the local MAC list from MacUtil and returning each entry
 * Base64-encoded. Any IOException, including an unsupported charset, is logged and rethrown as
 * LegoUncheckedException.
 */
package com.hs.atic.bis.lus;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.exception.LegoUncheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.codec.binary.Base64;

/**
 * Description: <br>
 * FRP服务器Mac工具类<br>
 */
public class EsnToolWinImpl implements IEsnTool {

	private final Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);

	@Override
	public List<String> getServerEsns() {
		try {
			List<String> pasMacLst = new ArrayList<String>();
			List<String> macLst = MacUtil.getLocalMacsByCommand();
			for (String s : macLst) {

				// GBK bytes are Base64-encoded; that output is ASCII, so decoding it as ISO-8859-1
				// keeps the same characters.
				pasMacLst.add(new String(Base64.encodeBase64(s.getBytes("GBK")), "iso-8859-1"));

			}
			return pasMacLst;
		} catch (IOException e) {
			logger.error("getServerEsns error. ", e);
			throw new LegoUncheckedException(e);
		}
	}

}
