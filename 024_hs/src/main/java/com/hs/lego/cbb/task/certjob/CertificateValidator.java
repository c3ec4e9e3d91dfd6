/*
 * Checks single certificate files: each entry's path is parsed as one X.509 certificate and passed
 * to the shared validity check, while missing files and parse errors are only logged.
 */
package com.hs.lego.cbb.task.certjob;

import com.hs.lego.cbb.validity.CertificateValidity;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;

/**
 * This class is use to validate single X.509 certificate files
 */
public class CertificateValidator extends AbstractCertificateValidator {
    
    @Override
    public void validateCertificate(CertificateValidity next) {
        String jksPath = next.getPath();
        // A missing file is logged and skipped, with no alarm raised.
        if (!certificateExists(jksPath)) {
            logger.error("The certificate " + next.getName() + "does not exist.");
            return;
        }
        
        InputStream in = null;
        try {
            in = new FileInputStream(next.getPath());            
            CertificateFactory cf = CertificateFactory.getInstance("X.509");
            // generateCertificate parses a single certificate from the stream, so a file holding a
            // chain is checked only for its first certificate.
            Certificate cert = cf.generateCertificate(in);
            
            checkCertificateValidity(cert, next);
        } catch (FileNotFoundException e) {
        	logger.error("file not found exception");
        } catch (CertificateException e) {
            // Parse failures are logged, and the remaining entries are still processed by
            // validate.
            logger.error(e);
        }finally { 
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
