package com.hs.lego.core.base.service;

import com.hs.lego.cbb.resource.sdk.model.ManagedObject;

/**
 * Gives the managed object that stands for the management system itself.
 */
public interface IMoGenerator {
    ManagedObject generateMO();
}
