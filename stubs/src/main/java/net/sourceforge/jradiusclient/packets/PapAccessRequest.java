/*
 * Stand-in for the JRadiusClient library, which no registry serves: an Access-Request with a PAP
 * password, hidden as RFC 2865 5.2 says (MD5 of the secret and the authenticator, XORed).
 */
package net.sourceforge.jradiusclient.packets;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import net.sourceforge.jradiusclient.RadiusPacket;
import net.sourceforge.jradiusclient.exception.InvalidParameterException;

public class PapAccessRequest extends RadiusPacket {
    private static final int USER_PASSWORD = 2;

    private final byte[] password;

    public PapAccessRequest(String userName, String password) throws InvalidParameterException {
        super(ACCESS_REQUEST);
        setAttribute(USER_NAME, bytes(userName));
        this.password = bytes(password);
        if (this.password.length > 128) {
            throw new InvalidParameterException("password longer than 128 bytes");
        }
    }

    @Override
    protected byte[] getAttributeBytes(byte[] authenticator, byte[] secret) throws InvalidParameterException {
        int length = Math.max(16, (password.length + 15) / 16 * 16);
        byte[] hidden = new byte[length];
        System.arraycopy(password, 0, hidden, 0, password.length);
        byte[] last = authenticator;
        try {
            for (int i = 0; i < length; i += 16) {
                MessageDigest md5 = MessageDigest.getInstance("MD5");
                md5.update(secret);
                md5.update(last);
                byte[] b = md5.digest();
                for (int j = 0; j < 16; j++) {
                    hidden[i + j] ^= b[j];
                }
                last = java.util.Arrays.copyOfRange(hidden, i, i + 16);
            }
        } catch (NoSuchAlgorithmException e) {
            throw new InvalidParameterException(e.getMessage());
        }
        byte[] head = super.getAttributeBytes(authenticator, secret);
        byte[] all = new byte[head.length + 2 + length];
        System.arraycopy(head, 0, all, 0, head.length);
        all[head.length] = USER_PASSWORD;
        all[head.length + 1] = (byte) (length + 2);
        System.arraycopy(hidden, 0, all, head.length + 2, length);
        return all;
    }
}
