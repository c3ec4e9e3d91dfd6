/*
 * Stand-in for the JRadiusClient library, which no registry serves: a request or client was given
 * a parameter RADIUS cannot carry.
 */
package net.sourceforge.jradiusclient.exception;

public class InvalidParameterException extends Exception {
    private static final long serialVersionUID = 1L;

    public InvalidParameterException(String message) {
        super(message);
    }
}
