/*
 * Stand-in for the JRadiusClient library, which no registry serves: an Access-Request with a CHAP
 * password (RFC 2865 5.3, 5.40): a random challenge and MD5 of the CHAP id, the password and the
 * challenge.
 */
package net.sourceforge.jradiusclient.packets;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import net.sourceforge.jradiusclient.RadiusPacket;
import net.sourceforge.jradiusclient.exception.InvalidParameterException;

public class ChapAccessRequest extends RadiusPacket {
    private static final int CHAP_PASSWORD = 3;

    private static final int CHAP_CHALLENGE = 60;

    public ChapAccessRequest(String userName, String password) throws InvalidParameterException {
        super(ACCESS_REQUEST);
        setAttribute(USER_NAME, bytes(userName));
        SecureRandom random = new SecureRandom();
        byte[] challenge = new byte[16];
        random.nextBytes(challenge);
        byte chapId = (byte) random.nextInt(256);
        byte[] response = new byte[17];
        response[0] = chapId;
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            md5.update(chapId);
            md5.update(bytes(password));
            md5.update(challenge);
            System.arraycopy(md5.digest(), 0, response, 1, 16);
        } catch (NoSuchAlgorithmException e) {
            throw new InvalidParameterException(e.getMessage());
        }
        setAttribute(CHAP_PASSWORD, response);
        setAttribute(CHAP_CHALLENGE, challenge);
    }
}
