package com.security.ireport.engine.exception;

/**
 * A report parameter that is missing or not valid.
 */
public class ParaException extends Exception {
}
