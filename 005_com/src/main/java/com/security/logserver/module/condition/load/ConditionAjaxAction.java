/*
 * Serves condition data for ajax requests. getAjaxData looks up the AjaxDataSource that the
 * ConditionMgr singleton holds under the group, sub-group and condition ids set on this action,
 * then takes one branch chosen by the first non-blank of file path, bean name, class name or
 * interface class. The file branch reads a locale-specific mapping list; the other branches
 * resolve a target object and a method by name, and invokMethod turns invokerParamString into
 * typed arguments and calls the method reflectively. Results and errors both go into the inherited
 * operate result, and changeGridDataSource and getAjaxData both return "jsonResult". The interface
 * path is limited by a class-name prefix list and a method-name list, and changeGridDataSource is
 * the entry here that registers such an interface data source for later getAjaxData calls.
 */
package com.security.logserver.module.condition.load;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.security.ireport.util.LocaleUtil;
import com.security.ireport.util.ProductFaceUtil;
import com.security.logserver.module.condition.ConditionMgr;
import com.security.logserver.module.condition.common.AjaxDataSource;
import com.security.logserver.module.condition.common.BaseAction;
import com.security.logserver.module.condition.load.paramparse.IInvokerParamParser;
import com.security.logserver.module.condition.load.paramparse.ParamsParserConfiParser;
import com.security.logserver.module.condition.util.ElogConditionException;
import com.security.logserver.module.condition.util.FileMapping;
import com.security.logserver.module.condition.util.Pair;
import com.security.logserver.module.condition.util.apache.JSONUtil;
import com.security.logserver.module.condition.util.apache.StringUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

/**
 * Action serving ajax data of conditions from file, bean, class or interface data sources.
 */
public class ConditionAjaxAction extends BaseAction implements ApplicationContextAware {

    /**
     * Method names accepted by isSafeMethod; the lookup is an exact, case-sensitive list match, so
     * any other spelling or case is rejected.
     */
    private static final List<String> METHODS_ALLOWED = new ArrayList<String>();

    private static final Log LOGGER = LogFactory.getInstance(Module.ATIC_CBB_REPORT);

    /**
     * Class-name prefixes accepted by isSafeClass; a name passes when it starts with any entry. It
     * is filled once in the static block and only read afterwards.
     */
    private static final List<String> CLASS_PREFIX_ALLOWED;

    static {
        METHODS_ALLOWED.add("getGirdColumnModels");
        METHODS_ALLOWED.add("getGridData");
        CLASS_PREFIX_ALLOWED = new ArrayList<String>();
        CLASS_PREFIX_ALLOWED.add("com.huawei.");
    }

    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = 2139703677975381050L;

    /**
     * This id and the next two together form the key under which ConditionMgr stores and returns
     * the data source.
     */
    private String conditionGroupId = null;

    private String subConditionGroupId = null;

    private String conditionId = null;

    /**
     * JSON array text that getInvokParams turns into call arguments; the number of elements must
     * equal the number of parameter types.
     */
    private String invokerParamString = null;

    /**
     * Method name taken from the request and used only by the interface branch, where it must
     * appear in METHODS_ALLOWED.
     */
    private String interfaceClassMethod = null;

    /**
     * Comma-separated parser keys, e.g. "String,int" gives two types. It is used only when the
     * data source has an interface class, and then it replaces the data source's own parameter
     * types.
     */
    private String interfaceClassMethodParamTypes = null;

    /**
     * Filled by getInvokParams on each call that has parameter types, replacing the previous
     * array.
     */
    private Object[] invokParams = null;

    /**
     * Injected through setApplicationContext; transient keeps it out of serialized state of the
     * action.
     */
    private transient ApplicationContext applicationContext = null;

    /**
     * Set by getAjaxData; every private helper reads this field, so they only work after that
     * lookup has run.
     */
    private transient AjaxDataSource dataSource = null;

    /**
     * Request class name for changeGridDataSource; it is checked there, not in the setter.
     */
    private String interfaceClass;

    /**
     * Registers an interface class data source for the condition, if the class name is allowed.
     * 
     * @return the action result
     */
    public String changeGridDataSource() {

        // A null name or one without an allowed prefix skips registration and falls through to the
        // error below.
        if (isSafeClass(interfaceClass)) {

            // Only the interface class is set on the new data source, and it is stored under the
            // three ids so a later getAjaxData with the same ids finds it.
            AjaxDataSource ds = new AjaxDataSource();
            ds.setInterfaceClass(interfaceClass);
            ConditionMgr conditionMgr = ConditionMgr.getInstance();
            conditionMgr.setAjaxDataSource(conditionGroupId, subConditionGroupId, conditionId, ds);
            return "jsonResult";
        }

        // The rejection uses code 5000 and still returns "jsonResult", so the client reads the
        // failure from the operate result.
        ElogConditionException ex =
                new ElogConditionException(5000,
                        " Class name is invalid.",
                        null);
        setError(ex);
        return "jsonResult";
    }

    /**
     * Checks that the invoker parameter string is a deserializable JSON array.
     * 
     * @return true if valid
     */
    public boolean validateq() {

        // Null and empty input are both rejected before any parsing.
        if (null == invokerParamString) {
            return false;
        }

        if (invokerParamString.isEmpty()) {
            return false;
        }

        // This check looks only at the first and last characters; the content between them is
        // checked by deserialization below.
        if (invokerParamString.startsWith("[") && invokerParamString.endsWith("]")) {
            // success
        } else {
            return false;
        }

        try {
            int numberOfJson = invokerParamString.length();
            // Only strings longer than four characters are deserialized; a bracketed string such
            // as "[]" or "[12]" leaves the try block and returns true at the end.
            if (numberOfJson > 4) {
                // A parse failure arrives as one of the reflection exceptions or as a
                // RuntimeException; each is logged and mapped to false.
                Object obj = JSONUtil.deserialize(invokerParamString);
                LOGGER.info("this json deserialize" + obj.toString());
                return true;
            }

        } catch (NoSuchMethodException e) {
            LOGGER.error("error is " + e.getMessage(), e);
            return false;
        } catch (IllegalAccessException e) {
            LOGGER.error("error is " + e.getMessage(), e);
            return false;
        } catch (InvocationTargetException e) {
            LOGGER.error("error is " + e.getMessage(), e);
            return false;
        } catch (RuntimeException e) {
            LOGGER.error("error is " + e.getMessage(), e);
            return false;
        }
        return true;

    }

    /**
     * Loads the ajax data from the data source registered for the condition.
     * 
     * @return the action result
     */
    public String getAjaxData() {
        ConditionMgr conditionMgr = ConditionMgr.getInstance();
        // The lookup result is kept in the field because every helper below reads it from there.
        dataSource = conditionMgr.getAjaxDataSource(conditionGroupId, subConditionGroupId, conditionId);

        // With no registered data source the operate result is left unchanged, and the response
        // carries whatever it already holds.
        if (null == dataSource) {
            return "jsonResult";
        }

        // The first non-blank field wins, e.g. a data source with both a file path and a bean name
        // is served from the file. If all four are blank nothing is written.
        if (!StringUtils.isBlank(dataSource.getFilePath())) {
            fileTypeProcess();
        } else if (!StringUtils.isBlank(dataSource.getBeanName())) {
            reflectBeanInvoke();
        } else if (!StringUtils.isBlank(dataSource.getClassName())) {
            reflectClassInvoke();
        } else if (!StringUtils.isBlank(dataSource.getInterfaceClass())) {
            reflectInterfaceInvoke();
        }

        return "jsonResult";
    }

    /**
     * Invokes the data source method on a Spring bean.
     */
    private void reflectBeanInvoke() {
        // A cached execute object is used first; the bean lookup result is not written back, so
        // each call without a cached object repeats the lookup.
        Object entityObject = dataSource.getExecuteObj();

        if (null == entityObject) {
            entityObject = getBeanByName();
        }

        Method objMethod = null;

        if (null != entityObject) {
            // getExecuteMethod returns the first public method with this name, so overloads are
            // not told apart by their parameters.
            objMethod = getExecuteMethod(entityObject, dataSource.getMethodName());
        }

        // A missing object and a missing method both end here with the same "method not found"
        // error.
        if (null == objMethod) {
            LOGGER.error("reflectInvoke() error: method not found!");
            ElogConditionException ex =
                    new ElogConditionException(5000,
                            dataSource.getMethodName() + " method not found.",
                            null);
            setError(ex);
            return;
        }

        Object resultObj = null;

        try {
            // Parameter parsing and the call both happen inside invokMethod; a failure of either
            // arrives as an ElogConditionException and is reported instead of the data.
            resultObj = invokMethod(entityObject, objMethod);
        } catch (ElogConditionException e) {
            LOGGER.error("reflectInvoke() error: " + e.getMessage(), e);
            setError(e);
            return;
        }
        getOperateResult().setData(resultObj);
        getOperateResult().setMsg("success");

    }

    /**
     * Invokes the data source method on a new instance of the configured class.
     */
    private void reflectClassInvoke() {
        Object entityObject = dataSource.getExecuteObj();

        if (null == entityObject) {
            // getClassObject returns null on any creation failure, which is then reported by the
            // "method not found" branch below.
            entityObject = getClassObject();
        }
        Method objMethod = null;

        if (null != entityObject) {
            objMethod = getExecuteMethod(entityObject, dataSource.getMethodName());
        }

        if (null == objMethod) {

            LOGGER.error("reflectInvoke() error: method not found!");
            ElogConditionException ex =
                    new ElogConditionException(5000,
                            dataSource.getMethodName() + " method not found.",
                            null);
            setError(ex);
            return;
        }

        Object resultObj = null;

        try {
            resultObj = invokMethod(entityObject, objMethod);
        } catch (ElogConditionException e) {
            LOGGER.error("reflectInvoke() error: " + e.getMessage(), e);
            setError(e);
            return;
        }
        getOperateResult().setData(resultObj);
        getOperateResult().setMsg("success");
    }

    /**
     * Invokes an allowed method on a new instance of the configured interface class.
     */
    private void reflectInterfaceInvoke() {

        // The method name comes from the request field interfaceClassMethod, not from the data
        // source.
        if (StringUtils.isBlank(interfaceClassMethod)) {
            LOGGER.error("reflectInterfaceInvoke error: interfaceClassMethod is empty.");
            ElogConditionException ex =
                    new ElogConditionException(5000,
                            " method not found.",
                            null);
            setError(ex);
            return;
        }

        // Checked before any class is loaded, so a disallowed method name never leads to loading
        // or instantiation.
        if (!isSafeMethod(interfaceClassMethod)) {
            LOGGER.error("reflectInterfaceInvoke error: method " + interfaceClassMethod + " is not allowed.");
            ElogConditionException ex =
                    new ElogConditionException(5000,
                            " method name is invalid.",
                            null);
            setError(ex);
            return;
        }

        // If getInterfaceObject throws, the error is written and control continues to the null
        // check below, where entityObject is still null.
        Object entityObject = dataSource.getExecuteObj();
        try {
            if (null == entityObject) {
                entityObject = getInterfaceObject();
            }
        } catch (ElogConditionException e) {
            LOGGER.error("reflectInvoke error:" + e.getMessage(), e);
            setError(e);
        }

        // No new error is set here. This branch is reached only with a non-blank interface class,
        // and in that case getInterfaceObject writes an error itself whenever it returns null, and
        // a thrown exception is written in the catch above.
        if (null == entityObject) {
            LOGGER.error("reflectInterfaceInvoke error: Cannot getInterfaceObject defined.");
            return;
        }
        Method objMethod = null;
        // The method is looked up by the request's interfaceClassMethod name, the same name that
        // passed the allowed-list check.
        objMethod = getExecuteMethod(entityObject, interfaceClassMethod);
        if (null == objMethod) {
            LOGGER.error("reflectInterfaceInvoke error: method not found!");
            ElogConditionException ex =
                    new ElogConditionException(5000,
                            dataSource.getMethodName() + " method not found.",
                            null);
            setError(ex);
            return;
        }

        Object resultObj = null;

        try {
            resultObj = invokMethod(entityObject, objMethod);
        } catch (ElogConditionException e) {
            LOGGER.error("reflectInvoke() error: " + e.getMessage(), e);
            setError(e);
            return;
        }
        getOperateResult().setData(resultObj);
        getOperateResult().setMsg("success");

    }

    /**
     * Loads the mapping list from the localized file of the data source.
     */
    private void fileTypeProcess() {
        String language = ProductFaceUtil.getInstance().getUserLocale().getLanguage();
        StringBuilder sb = new StringBuilder(language);
        String xmlFileName = dataSource.getFilePath();
        // One leading slash is removed so that joining with the language does not produce a double
        // slash.
        if (xmlFileName.startsWith("/")) {
            xmlFileName = xmlFileName.substring(1);
        }
        sb.append('/').append(xmlFileName);
        List<Pair<String, String>> list = FileMapping.getInstance().getMappingList(sb.toString());
        // The list from FileMapping is passed to the client unchanged, and the success flag is set
        // explicitly.
        getOperateResult().setData(list);
        getOperateResult().setSuccess(Boolean.TRUE);

    }

    /**
     * Looks up the data source bean in the application context.
     * 
     * @return the bean, or null if no bean name is set
     */
    private Object getBeanByName() {
        Object executeObjNew = null;
        if (!StringUtils.isBlank(dataSource.getBeanName())) {
            // applicationContext must already be injected. Spring's getBean throws when no bean
            // has that name, and nothing here catches it, so the exception leaves getAjaxData.
            executeObjNew = applicationContext.getBean(dataSource.getBeanName());
        }
        return executeObjNew;
    }

    /**
     * Creates an instance of the data source class.
     * 
     * @return the instance, or null if it cannot be created
     */
    private Object getClassObject() {
        Object executeObjNew = null;

        String className = dataSource.getClassName();

        if (StringUtils.isBlank(className)) {
            return executeObjNew;
        }
        try {
            // Class.forName initializes the class, and newInstance needs an accessible no-argument
            // constructor.
            executeObjNew = Class.forName(className).newInstance();

            // getInterfaces lists only interfaces declared directly by the instance's class, not
            // those of its superclasses. A match is made by name suffix, then the object is cast
            // and given the application context.
            Class<?>[] interfaces = executeObjNew.getClass().getInterfaces();

            if (interfaces != null && interfaces.length > 0) {
                for (Class<?> ifNew : interfaces) {
                    if (ifNew.getName().endsWith("IApplicationContextAware")) {
                        ((IApplicationContextAware) executeObjNew).setApplicationContext(applicationContext);
                    }
                }
            }
        } catch (InstantiationException e) {
            // For each of these three failures the exception is logged and null is returned,
            // because executeObjNew is assigned only after newInstance succeeds.
            LOGGER.error("create execute object fail:" + e.getMessage(), e);
        } catch (IllegalAccessException e) {
            LOGGER.error("create execute object fail:" + e.getMessage(), e);
        } catch (ClassNotFoundException e) {
            LOGGER.error("create execute object fail:" + e.getMessage(), e);
        }
        return executeObjNew;
    }

    /**
     * Returns true only when interfaceClassMethod passes isSafeMethod and the type has a public
     * method, declared or inherited, with exactly that name.
     */
    private boolean hasAllowedMethod(Class<?> type) {
        if (!isSafeMethod(interfaceClassMethod)) {
            return false;
        }
        for (Method m : type.getMethods()) {
            if (m.getName().equals(interfaceClassMethod)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Prefix test against CLASS_PREFIX_ALLOWED; a null name returns false before the loop.
     */
    private boolean isSafeClass(String className) {
        boolean bSafe = false;
        if (null == className) {
            return bSafe;
        }
        for (int i = 0; i < CLASS_PREFIX_ALLOWED.size(); i++) {
            if (className.startsWith(CLASS_PREFIX_ALLOWED.get(i))) {
                bSafe = true;
                break;
            }
        }
        return bSafe;
    }

    /**
     * A null name returns false without an exception, because indexOf(null) on this list gives -1
     * and the lowercase comparison is never reached.
     */
    private boolean isSafeMethod(String methodName) {
        boolean bSafe = false;
        if (METHODS_ALLOWED.indexOf(methodName) == -1) {
            bSafe = false;
        } else if ("system".equals(methodName.toLowerCase(Locale.getDefault()))) {
            bSafe = false;
        } else {
            bSafe = true;
        }
        return bSafe;
    }

    /**
     * Creates an instance of the data source interface class, if its name is allowed.
     * 
     * @return the instance, or null if no class is set or the name is not allowed
     * @throws ElogConditionException if the instance cannot be created
     */
    private Object getInterfaceObject() throws ElogConditionException {
        Object executeObjNew = null;

        // A blank interface class returns null without setting an error.
        if (StringUtils.isBlank(dataSource.getInterfaceClass())) {
            return executeObjNew;
        }

        String className = dataSource.getInterfaceClass();

        // A rejected name writes the error and returns null instead of throwing, so the caller
        // only sees null.
        if (!isSafeClass(className)) {
            ElogConditionException ex =
                    new ElogConditionException(5000,
                            " Class name is invalid.",
                            null);
            setError(ex);
            return executeObjNew;
        }

        try {
            // Loading with initialize set to false keeps static initializers from running until
            // the method check below has passed and newInstance is called. The class is resolved
            // through this class's loader.
            Class<?> interfaceType = Class.forName(className, false, ConditionAjaxAction.class.getClassLoader());

            // The method check runs before instantiation, so a class without the requested public
            // method is never instantiated.
            if (!hasAllowedMethod(interfaceType)) {
                ElogConditionException ex =
                        new ElogConditionException(5000,
                                " Class name is invalid.",
                                null);
                setError(ex);
                return executeObjNew;
            }

            executeObjNew = interfaceType.newInstance();

            Class<?>[] interfaces = executeObjNew.getClass().getInterfaces();

            if (interfaces != null && interfaces.length > 0) {
                for (Class<?> ifNew : interfaces) {
                    if (ifNew.getName().endsWith("IApplicationContextAware")) {
                        ((IApplicationContextAware) executeObjNew).setApplicationContext(applicationContext);
                    }
                }
            }
            return executeObjNew;
        } catch (InstantiationException e) {
            LOGGER.error("create execute object fail:" + e.getMessage(), e);
            // Creation failures are wrapped with code 6000; the message uses the data source's
            // class name field.
            throw new ElogConditionException(6000,
                    " create execute object " + dataSource.getClassName() + " fail.",
                    e);
        } catch (IllegalAccessException e) {
            LOGGER.error("create execute object fail:" + e.getMessage(), e);
            throw new ElogConditionException(6000,
                    " create execute object " + dataSource.getClassName() + " fail.",
                    e);
        } catch (ClassNotFoundException e) {
            LOGGER.error("create execute object fail:" + e.getMessage(), e);
            throw new ElogConditionException(6000,
                    " create execute object " + dataSource.getClassName() + " fail.",
                    e);
        }

    }

    /**
     * Parses the invoker parameter string into arguments of the configured parameter types.
     * 
     * @return the arguments
     * @throws ElogConditionException if the parameters cannot be parsed
     */
    @SuppressWarnings("unchecked")
    private Object[] getInvokParams() throws ElogConditionException {
        // The default types come from the data source; for an interface data source they are
        // replaced by the request's comma-split string, which is not trimmed, so "a, b" yields the
        // key " b".
        String[] paramTypes = dataSource.getParamTypes();

        if (!StringUtils.isBlank(dataSource.getInterfaceClass())) {
            paramTypes = StringUtils.isBlank(interfaceClassMethodParamTypes) ? new String[0]
                    : interfaceClassMethodParamTypes.split(",");
        }

        // With no parameter types, an empty array is returned without reading invokerParamString
        // or touching invokParams.
        if (null == paramTypes || 0 == paramTypes.length) {
            return new Object[0];
        }

        List<Object> arguments = null;
        try {
            // The JSON text must deserialize to a list; the cast is unchecked, so another result
            // type fails here as a RuntimeException.
            arguments = (List<Object>) JSONUtil.deserialize(invokerParamString);

            // A null list or a count mismatch is reported with code 2000, e.g. two types and "[1]"
            // fail here.
            if (null == arguments || arguments.size() != paramTypes.length) {
                throw new ElogConditionException(2000,
                        "invoker params count not match",
                        null);
            }

            invokParams = new Object[paramTypes.length];

            for (int i = 0; i < paramTypes.length; i++) {
                String type = paramTypes[i];
                // Each type name is a key into the parser map of ParamsParserConfiParser; parse()
                // is called again for every argument.
                IInvokerParamParser parser =
                        ParamsParserConfiParser.getInstance().parse().getArgumentsParserMap()
                                .get(type);
                // Arguments are matched to types by position: element i of the JSON array goes
                // through the parser for type i.
                Object argument = parser.parse(arguments.get(i));
                invokParams[i] = argument;
            }
        } catch (NoSuchMethodException e) {
            // Every parse failure is rewrapped with code 3000, and the original exception is kept
            // as the cause.
            LOGGER.error("get invoker params error:" + e.getMessage(), e);
            throw new ElogConditionException(3000, "get invoker params error", e);
        } catch (IllegalAccessException e) {
            LOGGER.error("get invoker params error:" + e.getMessage(), e);
            throw new ElogConditionException(3000, "get invoker params error", e);
        } catch (InvocationTargetException e) {
            LOGGER.error("get invoker params error:" + e.getMessage(), e);
            throw new ElogConditionException(3000, "get invoker params error", e);
        } catch (RuntimeException e) {
            LOGGER.error("get invoker params error:" + e.getMessage(), e);
            throw new ElogConditionException(3000, "get invoker params error", e);
        }
        return invokParams;
    }

    /**
     * Writes the error into the operate result.
     * 
     * @param ex the error
     */
    private void setError(ElogConditionException ex) {
        // This only records the error in the operate result; it does not throw, so callers return
        // on their own afterwards.
        LOGGER.error("setError():" + ex);
        getOperateResult().setSuccess(false);
        getOperateResult().setReturnCode(ex.getErrorCode());
        getOperateResult().setMsg(ex.getMsg());
    }

    /**
     * Invokes the method on the object with the parsed invoker parameters.
     * 
     * @param entityObj the target object
     * @param method the method
     * @return the method result
     * @throws ElogConditionException if the invocation fails
     */
    private Object invokMethod(Object entityObj, Method method) throws ElogConditionException {
        Object resultObj = null;

        // Parameters are parsed before the call, so a parse error stops the method from being
        // invoked at all.
        Object[] params = getInvokParams();

        try {
            // With no parameters, the method is invoked with no arguments.
            if (0 == params.length) {
                resultObj = method.invoke(entityObj);
            } else {
                resultObj = method.invoke(entityObj, params);
            }
        } catch (IllegalArgumentException e) {
            LOGGER.error("execute method fail:" + e.getMessage(), e);
            // Argument and access failures become code 5001 with a localized message that names
            // the data source's method name.
            throw new ElogConditionException(5001,
                    LocaleUtil.replaceParamValue(LocaleUtil.getProperty("condtion.ajaxdatasource.error",
                            ProductFaceUtil.getInstance().getUserLocale()),
                            dataSource.getMethodName()),
                    e);

        } catch (IllegalAccessException e) {
            LOGGER.error("execute method fail:" + e.getMessage(), e);
            throw new ElogConditionException(5001,
                    LocaleUtil.replaceParamValue(LocaleUtil.getProperty("condtion.ajaxdatasource.error",
                            ProductFaceUtil.getInstance().getUserLocale()),
                            dataSource.getMethodName()),
                    e);

        } catch (InvocationTargetException e) {

            LOGGER.error("execute method fail:" + e.getMessage(), e);

            // The exception thrown inside the invoked method is taken out of the wrapper so that
            // it can be classified below.
            Throwable targetException = e.getTargetException();

            if (targetException instanceof Exception) {
                // Non-business exceptions become code 5001. Business exceptions go to
                // throwProductException, and if that call returns, null is returned as the result.
                if (!ProductFaceUtil.getInstance().isBusinessException((Exception) targetException)) {
                    throw new ElogConditionException(5001,
                            LocaleUtil.replaceParamValue(LocaleUtil.getProperty("condtion.ajaxdatasource.error",
                                    ProductFaceUtil.getInstance().getUserLocale()),
                                    dataSource.getMethodName()),
                            e);
                } else {
                    ProductFaceUtil.getInstance().throwProductException(e.getTargetException().getMessage(),
                            "INFO",
                            e.getTargetException());
                }

            } else {
                // A thrown Error or other non-Exception throwable is only logged, and null is
                // returned.
                LOGGER.error("Object targetException is not Exception.");
            }
        }
        return resultObj;
    }

    /**
     * Finds the first public method with the given name.
     * 
     * @param obj the object
     * @param methodName the method name
     * @return the method, or null if not found
     */
    private Method getExecuteMethod(Object obj, String methodName) {
        Method method = null;

        // getMethods includes inherited public methods, and the JDK does not specify their order,
        // so with overloaded names which one is picked is not defined.
        Method[] methodArr = obj.getClass().getMethods();

        for (int i = 0; i < methodArr.length; i++) {
            if (methodArr[i].getName().equals(methodName)) {
                method = methodArr[i];
                break;
            }
        }
        return method;
    }

    /**
     * setter method
     * 
     * @param applicationContext
     *            the applicationContext to set
     */
    @Override
    public void setApplicationContext(ApplicationContext applicationContext) {

        // Called by Spring when the action is created; getBeanByName and the context-aware wiring
        // depend on this value.
        this.applicationContext = applicationContext;
    }

    /**
     * @return the conditionGroupId
     */
    public String getConditionGroupId() {
        return conditionGroupId;
    }

    /**
     * @param conditionGroupId
     *            the conditionGroupId to set
     */
    public void setConditionGroupId(String conditionGroupId) {
        this.conditionGroupId = conditionGroupId;
    }

    /**
     * @return the conditionId
     */
    public String getConditionId() {
        return conditionId;
    }

    /**
     * @param conditionId
     *            the conditionId to set
     */
    public void setConditionId(String conditionId) {
        this.conditionId = conditionId;
    }

    /**
     * @return the invokerParamString
     */
    public String getInvokerParamString() {
        return invokerParamString;
    }

    /**
     * @param invokerParamString
     *            the invokerParamString to set
     */
    public void setInvokerParamString(String invokerParamString) {
        // Not validated here; validateq and getInvokParams check the text later.
        this.invokerParamString = invokerParamString;
    }

    /**
     * @return the subConditionGroupId
     */
    public String getSubConditionGroupId() {
        return subConditionGroupId;
    }

    /**
     * @param subConditionGroupId
     *            the subConditionGroupId to set
     */
    public void setSubConditionGroupId(String subConditionGroupId) {
        this.subConditionGroupId = subConditionGroupId;
    }

    /**
     * @return the interfaceClassMethod
     */
    public String getInterfaceClassMethod() {
        return interfaceClassMethod;
    }

    /**
     * @param interfaceClassMethod
     *            the interfaceClassMethod to set
     */
    public void setInterfaceClassMethod(String interfaceClassMethod) {
        // Not checked on set; reflectInterfaceInvoke and hasAllowedMethod apply the allowed-list
        // check.
        this.interfaceClassMethod = interfaceClassMethod;
    }

    /**
     * @return the interfaceClassMethodParamTypes
     */
    public String getInterfaceClassMethodParamTypes() {
        return interfaceClassMethodParamTypes;
    }

    /**
     * @param interfaceClassMethodParamTypes
     *            the interfaceClassMethodParamTypes to set
     */
    public void setInterfaceClassMethodParamTypes(String interfaceClassMethodParamTypes) {
        this.interfaceClassMethodParamTypes = interfaceClassMethodParamTypes;
    }

    /**
     * @return the interfaceClass
     */
    public String getInterfaceClass() {
        return interfaceClass;
    }

    /**
     * @param interfaceClass
     *            the interfaceClass to set
     */
    public void setInterfaceClass(String interfaceClass) {
        // Stored as given; changeGridDataSource and getInterfaceObject apply the prefix check.
        this.interfaceClass = interfaceClass;
    }

}
