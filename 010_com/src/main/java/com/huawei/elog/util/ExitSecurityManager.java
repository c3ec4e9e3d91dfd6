package com.huawei.elog.util;

import java.security.Permission;

/**
 * Security manager that lets the JVM exit only after setExitAllowed(true); every other
 * operation is permitted.
 */
public class ExitSecurityManager extends SecurityManager
{
    private boolean exitAllowed = false;

    public void setExitAllowed(boolean exitAllowed)
    {
        this.exitAllowed = exitAllowed;
    }

    @Override
    public void checkExit(int status)
    {
        if (!exitAllowed)
        {
            throw new SecurityException("System exit is not allowed: " + status);
        }
    }

    @Override
    public void checkPermission(Permission perm)
    {
    }

    @Override
    public void checkPermission(Permission perm, Object context)
    {
    }
}
