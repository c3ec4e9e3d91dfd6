/*
 * Writes tabular report data as a comma-separated file. The first record holds the user name and
 * the current time, the second the column titles, and the rest the data rows. Each writeFile call
 * opens the file named by getWriteFileName with the character set from getStrChar, writes every
 * record and closes its streams before returning. The CsvWriter is kept in a field so that
 * closeFile can close it afterwards, which means closeFile needs a prior writeFile call.
 */
package com.hs.lego.ui.plat.monitor.util;

import com.csvreader.CsvWriter;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.UncheckedIOException;
import java.nio.charset.Charset;
import java.util.List;

public class CsvFileUtil extends FileUtil
{
    private static final Log LOG = LogFactory.getInstance(Module.ATIC_CBB_LOG);

    /**
     * Created anew on each writeFile call and kept for closeFile and getWriter; it stays null
     * until the first write.
     */
    private CsvWriter writer;

    public CsvFileUtil()
    {
        setStrExtend("csv");
    }

    /***********************************************************************
     * Close the CSV writer
     * 
     * @throws IOException
     **********************************************************************/
    @Override
    public void closeFile()
            throws IOException
    {
        // The writer is null until one of the writeFile methods has run, so calling this first
        // throws NullPointerException.
        writer.close();
    }

    /***********************************************************************
     * Write the user name, the time, the column titles and the data rows to the CSV file
     * 
     * @param dataLst
     **********************************************************************/
    @Override
    public void writeFile(List<List<String>> dataLst)
    {
        FileOutputStream fileOut = null;
        OutputStreamWriter outputStream = null;
        PrintWriter printWrite = null;

        try
        {
            fileOut = new FileOutputStream(getWriteFileName());
            outputStream = new OutputStreamWriter(fileOut, Charset.forName(getStrChar()));
            printWrite = new PrintWriter(outputStream);
            writer = new CsvWriter(printWrite, ',');
            int iIndex = 0;

            // The array is sized by the column titles, and slots 0 and 1 are set directly, so at
            // least two titles are needed; with three titles the first record is the user, the
            // time and one null entry.
            String[] arrTemp = new String[getColTitle().size()];
            arrTemp[0] = getStrUsrName();
            arrTemp[1] = getNowTime();
            writer.writeRecord(arrTemp);

            // The same array is reused, so the titles overwrite every slot only after the
            // user/time record has already been written.
            for (String strTemp : getColTitle())
            {
                arrTemp[iIndex++] = strTemp;
            }

            writer.writeRecord(arrTemp);
            // write actual data rows
            for (List<String> lstStr : dataLst)
            {
                iIndex = 0;
                // Each row gets an array of its own length, so a data record may have more or
                // fewer fields than the title record.
                String[] arrTemps = new String[lstStr.size()];
                for (String strTemp : lstStr)
                {
                    arrTemps[iIndex++] = strTemp;
                }
                writer.writeRecord(arrTemps);
            }
            // PrintWriter swallows its own IOExceptions, so its error flag is the only sign that
            // writing into the file failed.
            if (printWrite.checkError())
            {
                throw new IOException("Failed to write CSV file " + getWriteFileName());
            }
        }
        catch (IOException e)
        {
            // Failures are logged and rethrown, so the caller does not treat a partial file as
            // complete.
            LOG.error("IOException error");
            throw new UncheckedIOException(e);
        }
        finally
        {
            // Closing the PrintWriter also closes the writer and stream beneath it, so the later
            // closes act on streams that are already closed; errors here are only logged and do
            // not replace an exception from the try block.
            try
            {
                if (null != printWrite)
                {
                    printWrite.close();
                }

                if (null != outputStream)
                {
                    outputStream.close();
                }

                if (null != fileOut)
                {
                    fileOut.close();
                }
            }
            catch (IOException e)
            {
                LOG.error("IOException error");
            }
        }
    }

    /***********************************************************************
     * Write the CSV file; the last value of each data row is left out
     * 
     * @param dataLst
     * @param detailLink
     **********************************************************************/
    @Override
    public void writeFile(List<List<String>> dataLst, String detailLink)
    {
        FileOutputStream fileOut = null;
        OutputStreamWriter outputStream = null;
        PrintWriter printWrite = null;
        try
        {
            fileOut = new FileOutputStream(getWriteFileName());
            outputStream = new OutputStreamWriter(fileOut, Charset.forName(getStrChar()));
            printWrite = new PrintWriter(outputStream);
            writer = new CsvWriter(printWrite, ',');
            int iIndex = 0;

            String[] arrTemp = new String[getColTitle().size()];
            arrTemp[0] = getStrUsrName();
            arrTemp[1] = getNowTime();
            writer.writeRecord(arrTemp);

            for (String strTemp : getColTitle())
            {
                arrTemp[iIndex++] = strTemp;
            }

            writer.writeRecord(arrTemp);

            for (List<String> lstStr : dataLst)
            {
                iIndex = 0;
                // The array keeps the full row length but only the first size-1 slots are filled,
                // so the last slot stays null; a row of [a, b, id] becomes a, b and a null field,
                // and an empty row gives a zero-length array because the loop bound is -1.
                String[] arrTemps = new String[lstStr.size()];
                for (int i = 0; i < lstStr.size() - 1; i++)
                {
                    arrTemps[iIndex++] = lstStr.get(i);
                }
                writer.writeRecord(arrTemps);
            }
        }
        catch (IOException e)
        {
            // Unlike the single-argument writeFile, a failure here is only logged and the method
            // returns normally, and the PrintWriter error flag is never checked.
            LOG.error("IOException error");
        }
        finally
        {
            try
            {
                if (null != printWrite)
                {
                    printWrite.close();
                }

                if (null != outputStream)
                {
                    outputStream.close();
                }
                if (null != fileOut)
                {
                    fileOut.close();
                }
            }
            catch (IOException e)
            {
                LOG.error("IOException error");
            }
        }
    }

    public CsvWriter getWriter()
    {
        return writer;
    }

    /**
     * Replacing the writer changes what closeFile will close.
     */
    public void setWriter(CsvWriter writer)
    {
        this.writer = writer;
    }

}
