/*
 * Opens each entry's path as a JKS keystore with the entry's password, and runs the shared
 * validity check on the certificate of every alias.
 */
package com.hs.lego.cbb.task.certjob;

import com.hs.lego.cbb.validity.CertificateValidity;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.util.Enumeration;

/**
 * This class is use to validate the certificates in JKS keystores
 */
public class KeyStoreCertificateValidator extends AbstractCertificateValidator {

    @Override
    public void validateCertificate(CertificateValidity next) {
        // A null password throws NullPointerException at toCharArray below. It is not caught here
        // and ends the caller's loop.
        String keystorekey = next.getKeyStorePass();
        String jksPath = next.getPath();
        if (!certificateExists(jksPath)) {
            logger.error("The certificate " + next.getName() + "does not exist.");
            return;
        }
        
        InputStream in = null;
        // The stream is opened on a path that was just checked, but the file can still vanish
        // before this point, which the FileNotFoundException catch handles.
        try {
            in = new FileInputStream(jksPath);
            KeyStore ks = KeyStore.getInstance("JKS");
            // A wrong password or a corrupt file makes load throw an IOException, which is only
            // logged.
            ks.load(in, keystorekey.toCharArray());            
            Enumeration<String> als = ks.aliases();
            // Every alias is checked, so one keystore can raise several alarms, each carrying the
            // keystore's name.
            while (als.hasMoreElements()) {
                Certificate cert = ks.getCertificate(als.nextElement());
                checkCertificateValidity(cert, next);
            }
        } catch (FileNotFoundException e) {
        	logger.error("file not found exception");
        } catch (KeyStoreException e) {
            logger.error(e);
        } catch (NoSuchAlgorithmException e) {
            logger.error(e);
        } catch (CertificateException e) {
            logger.error(e);
        } catch (IOException e) {
            logger.error("IOException error"); 
        } finally {
            if (null != in) {
                try {
                    in.close();
                } catch (IOException e) {
                    logger.error("IOException error"); 
                }
            }
        }
    }

}
