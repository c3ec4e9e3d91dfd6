/*
 * Releases I/O streams, readers, writers, dom4j XML writers, jar files and JDBC result sets,
 * statements and connections, and can also destroy a subprocess. Each overload first treats null
 * as a no-op, then closes the resource. Any IOException or SQLException is logged, never rethrown,
 * so a caller can use these from its own finally block without hiding an earlier exception. The
 * overloads for OutputStream, XMLWriter, OutputStreamWriter, FileWriter and BufferedWriter flush
 * before closing. Java picks the overload by the argument's compile-time type, so a
 * FileOutputStream held in a FileOutputStream variable is closed without an explicit flush, while
 * the same object held as an OutputStream is flushed first.
 */
package com.huawei.common.util;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.jar.JarFile;
import java.util.jar.JarOutputStream;

import org.dom4j.io.XMLWriter;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Quietly closes streams, readers, writers and JDBC resources.
 */
public class StreamProcUtil
{
    /**
     * The single logger shared by every overload; because nothing is rethrown, a failed flush or
     * close shows up only in this log.
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(StreamProcUtil.class);

    /**
     * Close OutputStream
     * 
     * @param outStream OutputStream
     */
    public static void close(OutputStream outStream)
    {
        // A null argument does nothing, so callers may pass a variable that was never assigned
        // because opening the stream failed.
        if (outStream != null)
        {
            try
            {
                // Flushing pushes any buffered bytes out before closing; if it fails, the error is
                // logged and the close below still runs.
                outStream.flush();
            }
            catch (IOException e)
            {
                LOGGER.error("Failed to flush: ", e);
            }
            finally
            {
                // The close sits in finally so that a throwing flush never leaves the stream open.
                try
                {
                    outStream.close();
                }
                catch (IOException e)
                {
                    LOGGER.error("Failed to close OutputStream: ", e);
                }
            }
        }
    }
    
    /**
     * Close XMLWriter
     * 
     * @param xmlWriter XMLWriter
     */
    public static void close(XMLWriter xmlWriter)
    {
        if (xmlWriter != null)
        {
            try
            {
                // Flushing sends any pending XML output to the writer underneath; a flush failure
                // is logged and does not stop the close in finally.
                xmlWriter.flush();
            }
            catch (IOException e)
            {
                LOGGER.error("Failed to flush: ", e);
            }
            finally
            {
                try
                {
                    xmlWriter.close();
                }
                catch (IOException e)
                {
                    LOGGER.error("Failed to close OutputStream: ", e);
                }
            }
        }
    }

    /**
     * Close InputStream
     * 
     * @param inStream InputStream
     */
    public static void close(InputStream inStream)
    {
        // Input needs no flush, so this path only closes and logs a failure.
        if (null != inStream)
        {
            try
            {
                inStream.close();
            }
            catch (IOException e)
            {
                LOGGER.error("Failed to close input: ", e);
            }
        }
    }

    /**
     * Close InputStreamReader
     * 
     * @param inStreamReader InputStreamReader
     */
    public static void close(InputStreamReader inStreamReader)
    {
        if (null != inStreamReader)
        {
            try
            {
                inStreamReader.close();
            }
            catch (IOException e)
            {
                LOGGER.error("Failed to close input: ", e);
            }
        }
    }

    /**
     * Close OutputStreamWriter
     * 
     * @param outStreamWriter OutputStreamWriter
     */
    public static void close(OutputStreamWriter outStreamWriter)
    {
        if (outStreamWriter != null)
        {
            try
            {
                // Flushing moves characters still held by the encoder into the wrapped stream
                // before it is closed.
                outStreamWriter.flush();
            }
            catch (IOException e)
            {
                LOGGER.error("Failed to flush: ", e);
            }
            finally
            {
                try
                {
                    outStreamWriter.close();
                }
                catch (IOException e)
                {
                    LOGGER.error("Failed to close OutputStream: ", e);
                }
            }
        }
    }

    /**
     * Close FileWriter
     * 
     * @param fileWriter FileWriter
     */
    public static void close(FileWriter fileWriter)
    {
        if (fileWriter != null)
        {
            try
            {
                // The same flush-then-close sequence as the other writers: the close in finally
                // runs whether or not the flush succeeds.
                fileWriter.flush();
            }
            catch (IOException e)
            {
                LOGGER.error("Failed to flush: ", e);
            }
            finally
            {
                try
                {
                    fileWriter.close();
                }
                catch (IOException e)
                {
                    LOGGER.error("Failed to close FileWriter: ", e);
                }
            }
        }
    }

    /**
     * Close BufferedReader
     * 
     * @param bfReader BufferedReader
     */
    public static void close(BufferedReader bfReader)
    {
        if (null != bfReader)
        {
            try
            {
                // Closing the reader also closes the reader or stream it wraps, as the standard
                // BufferedReader does.
                bfReader.close();
            }
            catch (IOException e)
            {
                LOGGER.error("Failed to close buffer: ", e);
            }
        }
    }

    /**
     * Close ResultSet
     * 
     * @param resultSet ResultSet
     * @param mes message string
     */
    public static void close(ResultSet resultSet, String mes)
    {
        // Same null check and logging as the one-argument ResultSet overload further down,
        // differing only in the logged text.
        if (null != resultSet)
        {
            try
            {
                resultSet.close();
            }
            catch (SQLException e)
            {
                LOGGER.error("DB Connection Close Error: ", e);
            }
        }
    }

    /**
     * Close Statement
     * 
     * @param stmt Statement
     * @param mes message string
     */
    public static void close(Statement stmt, String mes)
    {
        if (null != stmt)
        {
            try
            {
                stmt.close();
            }
            catch (SQLException e1)
            {
                LOGGER.error("DB Connection Close Error", e1);
            }
        }
    }

    /**
     * Close Connection
     * 
     * @param con Connection
     * @param mes String
     */
    public static void close(Connection con, String mes)
    {
        // Closes the connection the same way as the one-argument Connection overload; a failure is
        // logged with a fixed message.
        if (null != con)
        {
            try
            {
                con.close();
            }
            catch (SQLException e1)
            {
                LOGGER.error("DB Connection Close Error", e1);
            }
        }
    }

    /**
     * Close Writer
     * 
     * @param writer Writer
     */
    public static void close(Writer writer)
    {
        // There is no separate flush step here; the standard Writer.close contract is to flush
        // first, so buffered characters are written by the close itself.
        if (null != writer)
        {
            try
            {
                writer.close();
            }
            catch (IOException e)
            {
                // The exception is joined to the message as a string, so only its toString text is
                // logged, without a stack trace.
                LOGGER.error("close file IO faild:" + e);
            }
        }
    }

    /**
     * Close BufferedWriter
     * 
     * @param writer BufferedWriter
     */
    public static void close(BufferedWriter writer)
    {
        if (writer != null)
        {
            try
            {
                // An explicit flush before close keeps a flush failure apart from a close failure,
                // and each is logged under its own message.
                writer.flush();
            }
            catch (IOException e)
            {
                LOGGER.error("Failed to flush: ", e);
            }
            finally
            {
                try
                {
                    writer.close();
                }
                catch (IOException e)
                {
                    LOGGER.error("Failed to close BufferedWriter: ", e);
                }
            }
        }
    }

    /**
     * Close FileOutputStream
     * 
     * @param fileOutStream FileOutputStream
     */
    public static void close(FileOutputStream fileOutStream)
    {
        // FileOutputStream has no buffer of its own, so closing it without a flush loses nothing
        // that was already written.
        if (null != fileOutStream)
        {
            try
            {
                fileOutStream.close();
            }
            catch (IOException e)
            {
                LOGGER.error("close file IO faild:" + e);
            }
        }
    }

    /**
     * Close FileInputStream
     * 
     * @param fileInStream FileInputStream
     */
    public static void close(FileInputStream fileInStream)
    {
        if (null != fileInStream)
        {
            try
            {
                fileInStream.close();
            }
            catch (IOException e)
            {
                LOGGER.error("close file IO faild:" + e);
            }
        }
    }

    /**
     * Close BufferedInputStream
     * 
     * @param bufInStream BufferedInputStream
     */
    public static void close(BufferedInputStream bufInStream)
    {
        if (null != bufInStream)
        {
            try
            {
                // Closing the buffered stream also closes the stream it wraps.
                bufInStream.close();
            }
            catch (IOException e)
            {
                LOGGER.error("close file IO faild:" + e);
            }
        }
    }

    /**
     * Close BufferedOutputStream
     * 
     * @param bufOutStream BufferedOutputStream
     */
    public static void close(BufferedOutputStream bufOutStream)
    {
        if (null != bufOutStream)
        {
            try
            {
                // The standard BufferedOutputStream close flushes its buffer before closing the
                // wrapped stream, so no explicit flush is needed.
                bufOutStream.close();
            }
            catch (IOException e)
            {
                LOGGER.error("close file IO faild:" + e);
            }
        }
    }

    /**
     * Close JarFile
     * 
     * @param jarFile JarFile
     */
    public static void close(JarFile jarFile)
    {
        if (null != jarFile)
        {
            try
            {
                // Closing the jar file releases the open archive and invalidates entry streams
                // still open on it.
                jarFile.close();
            }
            catch (IOException e)
            {
                LOGGER.error("In JarFileUtil:", e);
            }
        }
    }

    /**
     * Close JarOutputStream
     * 
     * @param jarOutStream JarOutputStream
     */
    public static void close(JarOutputStream jarOutStream)
    {
        if (null != jarOutStream)
        {
            try
            {
                // Closing a JarOutputStream finishes the archive by writing its trailing
                // directory; a failure here can leave an unreadable jar, and it is only logged.
                jarOutStream.close();
            }
            catch (IOException e)
            {
                LOGGER.error("In JarFileUtil:", e);
            }
        }
    }

    /**
     * Close ResultSet
     * 
     * @param resultSet ResultSet
     */
    public static void close(ResultSet resultSet)
    {
        if (null != resultSet)
        {
            try
            {
                // Closing a ResultSet releases its cursor; a failure is logged and does not reach
                // the caller.
                resultSet.close();
            }
            catch (SQLException e)
            {
                LOGGER.error("close io occurs error. ", e);
            }
        }
    }

    /**
     * Close Statement
     * 
     * @param stmt Statement
     */
    public static void close(Statement stmt)
    {
        if (null != stmt)
        {
            try
            {
                // Under JDBC, closing a Statement also closes its current ResultSet, if any.
                stmt.close();
            }
            catch (SQLException e)
            {
                LOGGER.error("Falied to close sql statment: ", e);
            }
        }
    }
    
    /**
     * Close PreparedStatement
     * 
     * @param pStat PreparedStatement
     */
    public static void close(PreparedStatement pStat)
    {
        if (null != pStat)
        {
            try
            {
                // A PreparedStatement is also a Statement; this overload exists so the more
                // specific type resolves here and gets its own log message.
                pStat.close();
            }
            catch (SQLException e)
            {
                LOGGER.error("Falied to close sql pre statment: ", e);
            }
        }
    }

    /**
     * Close Connection
     * 
     * @param con Connection
     */
    public static void close(Connection con)
    {
        if (null != con)
        {
            try
            {
                // A failure to close the connection is logged only, so the caller cannot tell
                // whether the connection was released.
                con.close();
            }
            catch (SQLException e)
            {
                LOGGER.error("Falied to close sql connection: ", e);
            }
        }
    }

    /**
     * Destroy the given subprocess
     * 
     * @param process the subprocess
     */
    public static void destroy(Process process)
    {
        if (null != process)
        {
            // Process.destroy asks the subprocess to terminate and returns without waiting for it
            // to exit.
            process.destroy();
        }
    }
}
