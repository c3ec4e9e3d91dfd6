package com.huawei.lego.tomcat.http;

import com.hs.lego.core.sdk.util.EncryptData;

import org.apache.coyote.http11.Http11NioProtocol;

/**
 * Http11NioProtocol that decrypts the configured key password before initialising.
 */
public class LegoHttp11Protocol extends Http11NioProtocol {

    @Override
    public void init() throws Exception {
        super.getLog().info("Strating LegoHttp11Protocol init...");
        String encryptedKeyPass = super.getKeyPass();
        // Try the init-data decryption first, fall back to the regular one
        String keyPass = EncryptData.getInstanse().decryptInitdata(encryptedKeyPass);
        if (null == keyPass || keyPass.isEmpty()) {
            keyPass = EncryptData.getInstanse().decryptdata(encryptedKeyPass);
        }
        setKeystorePass(keyPass);
        // Runs after the passwords are replaced, so the parent init sees the decrypted values.
        super.init();
        super.getLog().info("Successfully LegoHttp11Protocol...");
    }

    /**
     * Any caller, including init, sets the key and keystore passwords to the same value here.
     */
    @Override
    public void setKeystorePass(String keystorePass) {
        super.setKeyPass(keystorePass);
        super.setKeystorePass(keystorePass);
    }
}
