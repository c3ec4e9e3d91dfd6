/*
 * Lazily created singleton that hands out IParser instances by class name and caches one instance
 * per name. It is obtained through getInstance, which seeds the cache with a BasicParser under
 * DEFAULE_PARSE. getParser falls back to that parser for a blank name or when the named class
 * cannot be found, accessed or instantiated. A cached parser is shared by all later callers that
 * ask for the same name.
 */
package com.security.logserver.module.condition.cfg.parser;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.security.logserver.module.condition.util.apache.StringUtils;

import java.util.HashMap;
import java.util.Map;

public final class PareserFactory
{
    public static final String DEFAULE_PARSE = "com.security.logserver.module.condition.cfg.parser.BasicParser";
    
    private static final Log LOGGER = LogFactory.getInstance(Module.ATIC_CBB_REPORT);
    
    private static PareserFactory factory = null;
    
    /**
     * Cache keyed by class name; entries are added but never removed.
     */
    private Map<String, IParser> parserMap = new HashMap<String, IParser>();
    
    private PareserFactory()
    {
        
    }
    
    public IParser getParser(String parserClassPath)
    {
        if (StringUtils.isBlank(parserClassPath))
        {
            return parserMap.get(DEFAULE_PARSE);
        }
        IParser parser = parserMap.get(parserClassPath);
        if (parser != null)
        {
            return parser;
        }
        try
        {
            // This uses the public no-argument constructor; a failed attempt is not cached, so the
            // same name is tried again on the next call.
            parser = (IParser) Class.forName(parserClassPath).newInstance();
            parserMap.put(parserClassPath, parser);
        }
        catch (InstantiationException e)
        {
            LOGGER.error("getParser(),error:" + e);
        }
        catch (IllegalAccessException e)
        {
            LOGGER.error("getParser(),error:" + e);
        }
        catch (ClassNotFoundException e)
        {
            LOGGER.error("getParser(),error:" + e);
        }
        
        // When loading fails, the default BasicParser is returned instead of null.
        return parser != null ? parser : parserMap.get(DEFAULE_PARSE);
    }
    
    public static synchronized PareserFactory getInstance()
    {
        if (null == factory)
        {
            factory = new PareserFactory();
            factory.parserMap.put(DEFAULE_PARSE, new BasicParser());
        }
        return factory;
    }
}
