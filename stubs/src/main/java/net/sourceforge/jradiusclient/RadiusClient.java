/*
 * Stand-in for the JRadiusClient library, which no registry serves: sends an Access-Request to a
 * RADIUS server over UDP and checks the answer's Response Authenticator (RFC 2865 3). The
 * accounting port is kept but not used.
 */
package net.sourceforge.jradiusclient;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Arrays;

import net.sourceforge.jradiusclient.exception.InvalidParameterException;
import net.sourceforge.jradiusclient.exception.RadiusException;

public class RadiusClient {
    private static final int TIMEOUT_MS = 3000;

    private static final SecureRandom RANDOM = new SecureRandom();

    private final InetAddress server;

    private final int authPort;

    private final byte[] secret;

    public RadiusClient(String hostName, int authPort, int acctPort, String sharedSecret)
            throws RadiusException, InvalidParameterException {
        if (null == hostName || hostName.isEmpty() || authPort < 1 || authPort > 65535
                || null == sharedSecret || sharedSecret.isEmpty()) {
            throw new InvalidParameterException("a host, a port and a shared secret are needed");
        }
        try {
            this.server = InetAddress.getByName(hostName);
        } catch (IOException e) {
            throw new RadiusException(e.getMessage());
        }
        this.authPort = authPort;
        this.secret = sharedSecret.getBytes(StandardCharsets.UTF_8);
    }

    public RadiusPacket authenticate(RadiusPacket accessRequest) throws RadiusException, InvalidParameterException {
        byte[] authenticator = new byte[16];
        RANDOM.nextBytes(authenticator);
        int id = RANDOM.nextInt(256);
        byte[] attrs = accessRequest.getAttributeBytes(authenticator, secret);
        byte[] request = new byte[20 + attrs.length];
        request[0] = (byte) accessRequest.getPacketType();
        request[1] = (byte) id;
        request[2] = (byte) (request.length >> 8);
        request[3] = (byte) request.length;
        System.arraycopy(authenticator, 0, request, 4, 16);
        System.arraycopy(attrs, 0, request, 20, attrs.length);

        byte[] buf = new byte[4096];
        DatagramPacket answer = new DatagramPacket(buf, buf.length);
        try (DatagramSocket socket = new DatagramSocket()) {
            socket.setSoTimeout(TIMEOUT_MS);
            socket.send(new DatagramPacket(request, request.length, server, authPort));
            do {
                socket.receive(answer);
            } while (answer.getLength() < 20 || (buf[1] & 0xff) != id);
        } catch (SocketTimeoutException e) {
            throw new RadiusException("Receive timed out");
        } catch (IOException e) {
            throw new RadiusException(e.getMessage());
        }
        int length = ((buf[2] & 0xff) << 8) | (buf[3] & 0xff);
        if (length < 20 || length > answer.getLength() || !Arrays.equals(responseAuthenticator(buf, length,
                authenticator), Arrays.copyOfRange(buf, 4, 20))) {
            throw new RadiusException("Authenticators do not match, response packet not validated!");
        }
        return new RadiusPacket(buf[0] & 0xff);
    }

    /** MD5(Code + Identifier + Length + RequestAuth + Attributes + Secret) */
    private byte[] responseAuthenticator(byte[] packet, int length, byte[] requestAuthenticator) throws RadiusException {
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            md5.update(packet, 0, 4);
            md5.update(requestAuthenticator);
            md5.update(packet, 20, length - 20);
            md5.update(secret);
            return md5.digest();
        } catch (NoSuchAlgorithmException e) {
            throw new RadiusException(e.getMessage());
        }
    }
}
