package com.huawei.elog.util;

import java.io.StringReader;

import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;

/**
 * Resolves every external entity, such as a DTD, to empty text, so XML files are read without
 * fetching anything.
 */
public class IgnoreDTDEntityResolver implements EntityResolver
{
    @Override
    public InputSource resolveEntity(String publicId, String systemId)
    {
        return new InputSource(new StringReader(""));
    }
}
