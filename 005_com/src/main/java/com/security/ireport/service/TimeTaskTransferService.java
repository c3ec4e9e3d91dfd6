package com.security.ireport.service;

/**
 * The part of the scheduled-task service that other products call.
 */
public interface TimeTaskTransferService {
}
