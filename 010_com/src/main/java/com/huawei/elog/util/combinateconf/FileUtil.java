/*
 * Helpers for file-system work during installation. listJarFilesList opens each jar in a directory
 * and keeps only those that contain the polling configuration entry named in PropUtil;
 * validIfProductBundle closes the rest. The other methods stand alone. They derive a parent
 * directory, turn a dotted name into a path, strip a path prefix, and copy or delete files. Jars
 * added to the caller's list stay open, so the caller owns them and must close them.
 */
package com.huawei.elog.util.combinateconf;

import com.huawei.elog.common.StreamProcUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class FileUtil
{
    private static final int NUM_2048 = 2048;

    private static final Logger LOGGER = LoggerFactory.getLogger(FileUtil.class);
    /**
     * collect the jar files of the directory that contain the polling configuration file
     * @param fileList List<JarFile>
     * @param filePath String
     */
    public static void listJarFilesList(List<JarFile> fileList, String filePath)
    {
        String fs = getFileSeparator();
        File path = new File(filePath);
        String[] fileNames = path.list();
        // The entry name comes from PropUtil's polling.conf.file.name key; every opened jar is
        // checked against this same name.
        String pollingConfFileName = PropUtil.getInstance().getValue("polling.conf.file.name");
        // File.list returns null when filePath is not a readable directory, and then the list is
        // left untouched.
        if (fileNames != null)
        {
            LOGGER.debug("listJarFilesList.filePath.fileNames:" + fileNames.length, "listJarFilesList");

            for (int i = 0; i < fileNames.length; i++)
            {
                String pathStr = path.getPath();

                String fileName = fileNames[i];
                // Files with no dot, or whose last dot begins a lowercase ".jar", are opened. For
                // example "lib" and "a.jar" are tried, while "a.JAR" and "a.txt" are skipped.
                if (((-1 == fileName.lastIndexOf(".")) || fileName.substring(fileName.lastIndexOf(".")).equals(".jar")))
                {
                    JarFile currentFile;
                    try
                    {
                        currentFile = new JarFile(pathStr + fs + fileName);
                        if (validIfProductBundle(currentFile, pollingConfFileName))
                        {
                            fileList.add(currentFile);
                        }
                    }
                    catch (IOException e)
                    {
                        // A file that cannot be opened as a jar is logged and skipped, so one bad
                        // file does not stop the scan.
                        LOGGER.error("jar file init occurs error.", e);
                    }
                }
            }
        }
    }

    /**
     * check whether the jar contains the polling configuration file, closes it if not
     * @param jarFile JarFile
     * @param pollingConfFileName String
     * @return boolean
     */
    private static boolean validIfProductBundle(JarFile jarFile, String pollingConfFileName)
    {
        // Returns true and leaves the jar open only when the entry exists and an input stream can
        // be obtained for it. Every false path closes the jar, so the caller only has to track the
        // jars it kept.
        JarEntry entry = jarFile.getJarEntry(pollingConfFileName);
        try
        {
            // Here to check if is the Product Bundle
            if (null != entry && null != jarFile.getInputStream(entry))
            {
                return true;
            }
            else
            {
                jarFile.close();
                return false;
            }
        }
        catch (Exception e)
        {
            LOGGER.debug("validIfProductBundle faild ,it is not the performance jar", "validIfProductBundle");
            try
            {
                jarFile.close();
            }
            catch (IOException ex)
            {
                LOGGER.error("close io occurs error.", ex);
            }
            return false;
        }
    }

    public static String getFileSeparator()
    {
        // Reads the JVM's file.separator property, for example "/" on Unix-like systems and "\" on
        // Windows.
        return System.getProperties().getProperty("file.separator");
    }

    /**
     * create new directory
     * @param dirPath String
     * @return boolean
     */
    public static boolean createNewDir(String dirPath)
    {
        // Finds the last "/" and falls back to "\" only if there is none, so the parent is cut at
        // whichever separator is found. For example "a/b/c.txt" gives "a/b". A path with neither
        // separator gives pos -1, and substring then throws StringIndexOutOfBoundsException.
        int pos = dirPath.lastIndexOf("/");
        if (pos == -1)
        {
            pos = dirPath.lastIndexOf("\\");
        }
        String newDirPath = dirPath.substring(0, pos);
        File newDirFile = new File(newDirPath);
        if (!newDirFile.exists())
        {
            return newDirFile.mkdirs();
        }
        // Also returns false when the parent directory already exists, so false alone does not
        // mean failure.
        return false;
    }

    /**
     * conver file path to package path
     * @param preFixPath String
     * @param filePath String
     * @return String
     */
    public static String convertFilePathToPackage(String preFixPath, String filePath)
    {
        // Both paths are normalised to "/" before comparing. With prefix "C:\base" and file
        // "C:\base\x\y.jar", the result is "/x/y.jar", found by cutting prefix-length characters
        // from the front.
        String newPrefixPath = preFixPath.replace("\\", "/");
        String newFilePath = filePath.replace("\\", "/");
        if (newFilePath.indexOf(newPrefixPath) < 0)
        {
            LOGGER.debug("input parameters error...", "validIfProductBundle");
            return "";
        }
        return newFilePath.substring(newPrefixPath.length());
    }

    public static String getPathFrom(String pathStr)
    {
        String fs = getFileSeparator();
        String path = "";
        StringBuilder sb = new StringBuilder();
        // The split is on literal dots. "com.a.b" with "/" becomes "com/a/b/" and the trailing
        // separator is then removed, giving "com/a/b". An input made only of dots splits to an
        // empty array and returns null.
        String[] pathArray = pathStr.split("[.]");
        if (0 == pathArray.length)
        {
            return null;
        }
        for (String str : pathArray)
        {
            sb.append(str + fs);
        }
        path = sb.toString();
        path = path.substring(0, path.lastIndexOf(fs));
        return path;
    }

    public static void copyFile(String src, String dest)
    {
        InputStream sIn = null;
        OutputStream sOut = null;
        try
        {
            int byteread = 0;
            File oldfile = new File(src);
            if (oldfile.exists())
            {
                // The source is made writable before it is read. A missing source makes the method
                // return without creating dest or logging anything.
                oldfile.setWritable(true);
                sIn = new FileInputStream(src);
                // FileOutputStream creates or truncates dest, so an existing file is overwritten.
                sOut = new FileOutputStream(dest);
                byte[] buffer = new byte[NUM_2048];

                // Copies in 2048-byte chunks and writes only the byteread bytes of each read, so a
                // short final read adds no stale buffer data.
                while ((byteread = sIn.read(buffer)) != -1)
                {
                    sOut.write(buffer, 0, byteread);
                }
            }
        }
        catch (RuntimeException e)
        {
            throw e;
        }
        catch (Exception e)
        {
            LOGGER.error("input parameters error..." + e, "copyFile");

        }
        finally
        {
            StreamProcUtil.close(sIn);
            StreamProcUtil.close(sOut);
        }

    }

    /**
     * Delete the specified file
     * @param fileName String
     * @return boolean
     * @throws IOException
     */
    public static boolean deleteFile(String fileName) throws IOException
    {
        File file = new File(fileName);
        if (file.exists())
        {
            // The file is made writable first so that a read-only flag does not stop File.delete.
            // Returns false when the file does not exist.
            file.setWritable(true);
            return file.delete();
        }
        return false;
    }
}
