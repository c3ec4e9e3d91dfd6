/*
 * Stand-in for the JRadiusClient library, which no registry serves: a RADIUS
 * exchange failed (no answer in time, or an answer that does not
 * authenticate).
 */
package net.sourceforge.jradiusclient.exception;

public class RadiusException extends Exception {
    private static final long serialVersionUID = 1L;

    public RadiusException(String message) {
        super(message);
    }
}
