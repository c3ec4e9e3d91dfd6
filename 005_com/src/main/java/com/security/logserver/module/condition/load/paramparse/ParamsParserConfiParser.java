package com.security.logserver.module.condition.load.paramparse;

import java.util.HashMap;
import java.util.Map;

/**
 * The argument parsers of data source calls, by parameter type name (the paramTypes of an
 * ajaxDataSource): String, Integer/int, Long/long, Boolean/boolean; any other type takes the
 * argument as the JSON gives it.
 */
public final class ParamsParserConfiParser {
    private static final IInvokerParamParser AS_IS = new IInvokerParamParser() {
        @Override
        public Object parse(Object argument) {
            return argument;
        }
    };

    private static final ParamsParserConfiParser INSTANCE = new ParamsParserConfiParser();

    private final Map<String, IInvokerParamParser> argumentsParserMap = new HashMap<String, IInvokerParamParser>() {
        private static final long serialVersionUID = 1L;

        @Override
        public IInvokerParamParser get(Object type) {
            IInvokerParamParser parser = super.get(null == type ? null : type.toString().trim());
            return null == parser ? AS_IS : parser;
        }
    };

    private ParamsParserConfiParser() {
    }

    public static ParamsParserConfiParser getInstance() {
        return INSTANCE;
    }

    /**
     * @return this, with its parsers
     */
    public synchronized ParamsParserConfiParser parse() {
        if (argumentsParserMap.isEmpty()) {
            IInvokerParamParser text = new IInvokerParamParser() {
                @Override
                public Object parse(Object argument) {
                    return null == argument ? null : String.valueOf(argument);
                }
            };
            IInvokerParamParser integer = new IInvokerParamParser() {
                @Override
                public Object parse(Object argument) {
                    return null == argument ? null : Integer.valueOf(String.valueOf(argument).trim());
                }
            };
            IInvokerParamParser longValue = new IInvokerParamParser() {
                @Override
                public Object parse(Object argument) {
                    return null == argument ? null : Long.valueOf(String.valueOf(argument).trim());
                }
            };
            IInvokerParamParser bool = new IInvokerParamParser() {
                @Override
                public Object parse(Object argument) {
                    return null == argument ? null : Boolean.valueOf(String.valueOf(argument).trim());
                }
            };
            for (String name : new String[] {"String", "java.lang.String"}) {
                argumentsParserMap.put(name, text);
            }
            for (String name : new String[] {"Integer", "int", "java.lang.Integer"}) {
                argumentsParserMap.put(name, integer);
            }
            for (String name : new String[] {"Long", "long", "java.lang.Long"}) {
                argumentsParserMap.put(name, longValue);
            }
            for (String name : new String[] {"Boolean", "boolean", "java.lang.Boolean"}) {
                argumentsParserMap.put(name, bool);
            }
        }
        return this;
    }

    public Map<String, IInvokerParamParser> getArgumentsParserMap() {
        return argumentsParserMap;
    }
}
