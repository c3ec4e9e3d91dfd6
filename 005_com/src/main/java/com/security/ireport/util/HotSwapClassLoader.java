/*
 * Lazily builds one shared URLClassLoader rooted at the file system root, with the thread's
 * context loader as parent. load looks a class up in its own cache, then among classes this loader
 * already defined, then through the context loader. If that fails, it reads the class bytes from a
 * given file path and defines the class here. Every class found or defined is remembered in
 * classMap under its name.
 */
package com.security.ireport.util;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;
import java.security.AccessController;
import java.security.PrivilegedExceptionAction;
import java.util.HashMap;
import java.util.Map;

/**
 * 热替换类加载器
 *
 */
public final class HotSwapClassLoader extends URLClassLoader {

    private static final Log LOGGER = LogFactory
            .getInstance(Module.ATIC_CBB_REPORT);

	private static HotSwapClassLoader instance = null;

	private Map<String, Class<?>> classMap = new HashMap<String, Class<?>>();

	private HotSwapClassLoader(URL[] urls) {
		super(urls);
	}

	private HotSwapClassLoader(URL[] urls, ClassLoader parent) {
		super(urls, parent);
	}

	/**
	 * Creation runs under the class lock inside doPrivileged; if it fails, the error is logged,
	 * null is returned, and the next call tries again.
	 */
	public static HotSwapClassLoader getInstance() {
		synchronized (HotSwapClassLoader.class) {
			if (null == instance) {
				try {
					instance = AccessController
                            .doPrivileged(new PrivilegedExceptionAction<HotSwapClassLoader>() {
						@Override
						public HotSwapClassLoader run()
                                throws FileNotFoundException,
								MalformedURLException {
							return new HotSwapClassLoader(new URL[] { new URL(
									"file:/") }, Thread.currentThread()
                                    .getContextClassLoader());
						}
					});

				} catch (Exception e) {
                    LOGGER.error("Error to get class loader. ", e);
				}
			}
			return instance;
		}
	}

	/**
	 * 便于单独输入
	 * 
	 * @param name
	 * @param classPath
     * @throws ClassNotFoundException
     */
	public Class<?> load(String name, String classPath)
            throws ClassNotFoundException {
		// Loads without resolving.
		return load(name, false, classPath);
	}

	/**
	 * 加载现有对象或者对于类加载器无法加载的class进行手动加载
	 * 
	 * @param name
	 * @param resolve
	 * @param classPath
	 * @throws ClassNotFoundException
	 */
	private Class<?> load(String name, boolean resolve, String classPath)
            throws ClassNotFoundException {

		// Cache hits ignore classPath, so a later call with a different path for the same name
		// returns the first class.
		if (classMap.containsKey(name)) {
			return classMap.get(name);
		}

		// Finds classes this loader has already defined, such as ones read from a file earlier.
		Class<?> loadedClass = super.findLoadedClass(name);
		if (null != loadedClass) {
			classMap.put(name, loadedClass);
			return loadedClass;
		}

		Class<?> clazz = null;

        // 系统加载器加载
        try {
        	// A ClassNotFoundException or RuntimeException from the context loader falls through
        	// to reading the class bytes from classPath.
        	clazz = Thread.currentThread().getContextClassLoader()
        			.loadClass(name);
        	if (clazz != null) {
        		classMap.put(name, clazz);
        		return clazz;
        	}

        	clazz = super.findClass(name);

        	if (resolve) {
                classMap.put(name, clazz);
                super.resolveClass(clazz);
            }

            return clazz;
        } catch (Exception e) {
        	// 自定义加载器加载
            byte[] classbyte = loadClassData(classPath);
            // Defines the class in this loader from the file's bytes; the earlier cache and
            // loaded-class checks keep the same name from being defined twice here.
            clazz = defineClass(name, classbyte, 0, classbyte.length);

        	if (clazz != null) {
        		classMap.put(name, clazz);
        	}
        }
        return clazz;
	}

	/**
	 * Reads the whole file in 8 KB chunks; on an I/O error it logs and returns null. The nested
	 * finally blocks close both streams, each failure logged separately.
	 */
	private byte[] loadClassData(String classPath) {
		FileInputStream fis = null;
		ByteArrayOutputStream baos = null;
		byte[] data = null;
		try {
			fis = new FileInputStream(classPath);
			baos = new ByteArrayOutputStream();
			byte[] buf = new byte[8192];
			int count = 0;
            while (-1 != (count = fis.read(buf))) {
				baos.write(buf, 0, count);
            }
			data = baos.toByteArray();
		} catch (IOException e) {
            LOGGER.error(e);
        } finally {
            try {
                if (null != fis) {
                    try {
                        fis.close();
                    } catch (Exception e) {
                        LOGGER.error(e);
                    }
                }
            } finally {
                if (null != baos) {
                    try {
                        baos.close();
                    } catch (IOException e) {
                        LOGGER.error(e);
                    }
                }
			}
		}
		return data;
	}

}
