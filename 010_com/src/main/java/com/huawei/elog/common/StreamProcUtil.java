/*
 * Closes I/O, JDBC and JAR resources without throwing. Each overload skips a null argument, and
 * logs any failure through the shared logger instead of rethrowing it. Overloads for writers and
 * output streams flush first and close in a finally block, so a failed flush still leads to a
 * close attempt. Java picks the overload from the argument's static type, so the same object can
 * get a flush or not depending on how it is declared. A bare null literal matches many overloads
 * and does not compile.
 */
package com.huawei.elog.common;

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

public class StreamProcUtil {

    /**
     * Every failure in this class ends here; none reaches the caller.
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(StreamProcUtil.class);

    /**
     * Flush and close are tried separately, so one call can log two errors, one for the failed
     * flush and one for the failed close.
     */
    public static void close(OutputStream outStream) {
        if (outStream != null) {
            try {
                outStream.flush();
            } catch (IOException e) {
                LOGGER.error("Failed to flush: ", e);
            } finally {
                try {
                    outStream.close();
                } catch (IOException e) {
                    LOGGER.error("Failed to close OutputStream: ", e);
                }
            }
        }
    }

    /**
     * Same flush-then-close order as the OutputStream overload, using the XMLWriter's own flush
     * and close.
     */
    public static void close(XMLWriter xmlWriter) {
        if (xmlWriter != null) {
            try {
                xmlWriter.flush();
            } catch (IOException e) {
                LOGGER.error("Failed to flush: ", e);
            } finally {
                try {
                    xmlWriter.close();
                } catch (IOException e) {
                    LOGGER.error("Failed to close OutputStream: ", e);
                }
            }
        }
    }

    /**
     * Input streams have nothing to flush, so only close is called.
     */
    public static void close(InputStream inStream) {
        if (null != inStream) {
            try {
                inStream.close();
            } catch (IOException e) {
                LOGGER.error("Failed to close input: ", e);
            }
        }
    }

    public static void close(InputStreamReader inStreamReader) {
        if (null != inStreamReader) {
            try {
                inStreamReader.close();
            } catch (IOException e) {
                LOGGER.error("Failed to close input: ", e);
            }
        }
    }

    /**
     * Flush then close, with close in finally so it still runs when flush throws.
     */
    public static void close(OutputStreamWriter outStreamWriter) {
        if (outStreamWriter != null) {
            try {
                outStreamWriter.flush();
            } catch (IOException e) {
                LOGGER.error("Failed to flush: ", e);
            } finally {
                try {
                    outStreamWriter.close();
                } catch (IOException e) {
                    LOGGER.error("Failed to close OutputStream: ", e);
                }
            }
        }
    }

    /**
     * A FileWriter-typed argument binds here rather than to close(Writer), so it gets the explicit
     * flush first.
     */
    public static void close(FileWriter fileWriter) {
        if (fileWriter != null) {
            try {
                fileWriter.flush();
            } catch (IOException e) {
                LOGGER.error("Failed to flush: ", e);
            } finally {
                try {
                    fileWriter.close();
                } catch (IOException e) {
                    LOGGER.error("Failed to close FileWriter: ", e);
                }
            }
        }
    }

    /**
     * Readers are closed without a flush, like the input stream overloads.
     */
    public static void close(BufferedReader bfReader) {
        if (null != bfReader) {
            try {
                bfReader.close();
            } catch (IOException e) {
                LOGGER.error("Failed to close buffer: ", e);
            }
        }
    }

    /**
     * Logs the same way as the one-argument ResultSet overload; only the log text differs.
     */
    public static void close(ResultSet resultSet, String mes) {
        if (null != resultSet) {
            try {
                resultSet.close();
            } catch (SQLException e) {
                LOGGER.error("DB Connection Close Error: ", e);
            }
        }
    }

    public static void close(Statement stmt, String mes) {
        if (null != stmt) {
            try {
                stmt.close();
            } catch (SQLException e1) {
                LOGGER.error("DB Connection Close Error", e1);
            }
        }
    }

    /**
     * Any SQLException from close is logged, and the connection reference is left with the caller.
     */
    public static void close(Connection con, String mes) {
        if (null != con) {
            try {
                con.close();
            } catch (SQLException e1) {
                LOGGER.error("DB Connection Close Error", e1);
            }
        }
    }

    /**
     * Catch-all for Writer types without a more specific overload. No explicit flush is made here,
     * and the log line joins only the exception's toString, so no stack trace is written.
     */
    public static void close(Writer writer) {
        if (null != writer) {
            try {
                writer.close();
            } catch (IOException e) {
                LOGGER.error("close file IO faild:" + e);
            }
        }
    }

    /**
     * A BufferedWriter-typed argument binds here and is flushed before closing. The same object
     * passed as a Writer would go to close(Writer) instead.
     */
    public static void close(BufferedWriter writer) {
        if (writer != null) {
            try {
                writer.flush();
            } catch (IOException e) {
                LOGGER.error("Failed to flush: ", e);
            } finally {
                try {
                    writer.close();
                } catch (IOException e) {
                    LOGGER.error("Failed to close BufferedWriter: ", e);
                }
            }
        }
    }

    /**
     * More specific than close(OutputStream), so a FileOutputStream-typed argument comes here and
     * is closed without the explicit flush done there.
     */
    public static void close(FileOutputStream fileOutStream) {
        if (null != fileOutStream) {
            try {
                fileOutStream.close();
            } catch (IOException e) {
                LOGGER.error("close file IO faild:" + e);
            }
        }
    }

    public static void close(FileInputStream fileInStream) {
        if (null != fileInStream) {
            try {
                fileInStream.close();
            } catch (IOException e) {
                LOGGER.error("close file IO faild:" + e);
            }
        }
    }

    /**
     * Like the file overloads, the log line joins the exception's text rather than passing it as a
     * throwable.
     */
    public static void close(BufferedInputStream bufInStream) {
        if (null != bufInStream) {
            try {
                bufInStream.close();
            } catch (IOException e) {
                LOGGER.error("close file IO faild:" + e);
            }
        }
    }

    public static void close(BufferedOutputStream bufOutStream) {
        if (null != bufOutStream) {
            try {
                bufOutStream.close();
            } catch (IOException e) {
                LOGGER.error("close file IO faild:" + e);
            }
        }
    }

    /**
     * Both JAR overloads log under the same message prefix, so the log alone does not tell which
     * kind failed.
     */
    public static void close(JarFile jarFile) {
        if (null != jarFile) {
            try {
                jarFile.close();
            } catch (IOException e) {
                LOGGER.error("In JarFileUtil:", e);
            }
        }
    }

    public static void close(JarOutputStream jarOutStream) {
        if (null != jarOutStream) {
            try {
                jarOutStream.close();
            } catch (IOException e) {
                LOGGER.error("In JarFileUtil:", e);
            }
        }
    }

    public static void close(ResultSet resultSet) {
        if (null != resultSet) {
            try {
                resultSet.close();
            } catch (SQLException e) {
                LOGGER.error("close io occurs error. ", e);
            }
        }
    }

    public static void close(Statement stmt) {
        if (null != stmt) {
            try {
                stmt.close();
            } catch (SQLException e) {
                LOGGER.error("Falied to close sql statment: ", e);
            }
        }
    }

    /**
     * PreparedStatement extends Statement, but a PreparedStatement-typed argument binds to this
     * more specific overload.
     */
    public static void close(PreparedStatement pStat) {
        if (null != pStat) {
            try {
                pStat.close();
            } catch (SQLException e) {
                LOGGER.error("Falied to close sql pre statment: ", e);
            }
        }
    }

    public static void close(Connection con) {
        if (null != con) {
            try {
                con.close();
            } catch (SQLException e) {
                LOGGER.error("Falied to close sql connection: ", e);
            }
        }
    }

    /**
     * Only asks the process to end; the call returns without waiting for it to exit.
     */
    public static void destroy(Process process) {
        if (null != process) {
            process.destroy();
        }
    }
}
