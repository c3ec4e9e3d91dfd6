/*
 * Stand-in for the JRadiusClient library, which no registry serves: a RADIUS packet (RFC 2865),
 * its code and its attributes. Only what the project calls is here.
 */
package net.sourceforge.jradiusclient;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

import net.sourceforge.jradiusclient.exception.InvalidParameterException;

public class RadiusPacket {
    public static final int ACCESS_REQUEST = 1;

    public static final int ACCESS_ACCEPT = 2;

    public static final int ACCESS_REJECT = 3;

    public static final int ACCESS_CHALLENGE = 11;

    protected static final int USER_NAME = 1;

    private final int packetType;

    private final ByteArrayOutputStream attributes = new ByteArrayOutputStream();

    public RadiusPacket(int packetType) {
        this.packetType = packetType;
    }

    public int getPacketType() {
        return packetType;
    }

    protected void setAttribute(int type, byte[] value) throws InvalidParameterException {
        if (value.length > 253) {
            throw new InvalidParameterException("attribute " + type + " holds more than 253 bytes");
        }
        attributes.write(type);
        attributes.write(value.length + 2);
        attributes.write(value, 0, value.length);
    }

    protected static byte[] bytes(String text) {
        return text.getBytes(StandardCharsets.UTF_8);
    }

    /**
     * The attributes, completed for the request authenticator the client chose.
     */
    protected byte[] getAttributeBytes(byte[] requestAuthenticator, byte[] secret) throws InvalidParameterException {
        return attributes.toByteArray();
    }
}
