/*
 * Runs external commands and finds or ends processes by the ports they hold, using Windows tools:
 * netstat and findstr through cmd, and taskkill. getProgramByPort turns a port into a Program
 * holding the owning pid and that port. killLegoProgress resolves the RMI and HTTP ports through
 * ProUtil, maps each to a pid with getProgramByPort and passes the pids to killProgramByPid.
 * getProgramListTakePortIllegally runs the port lookup for each port PortHelper lists for a
 * version and merges the results by pid. execCommand and killProgramByPid read the child's merged
 * output to its end before waiting for the child.
 */
package com.huawei.elog.util;

import com.huawei.elog.base.exception.StartException;
import com.huawei.elog.base.model.Program;
import com.huawei.elog.base.sdk.IConstant;
import com.huawei.elog.base.tools.PortHelper;
import com.huawei.elog.common.StreamProcUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 进程启动工具类 Windows:封装杀死进程、启动进程的命令
 * 
 * 
 */
public abstract class ProgramUtil
{
    /**
     * __LOGGER对象
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(ProgramUtil.class);
    
    /**
     *<p>
     * 执行cmd命令并获取其控制台输出
     *</p>
     * 
     * @param command 执行命令
     */
    public static void execCommand(String command)
    {
        // A command that contains shell control characters is refused before anything runs; the
        // method logs the refusal and returns without throwing.
        if (!validateCmd(command))
        {
            LOGGER.error("executeCommand error, command is invalid.");
            return;
        }
        Process process = null;
        try
        {
            // Splits on single spaces with no quoting, so no argument can contain a space, and
            // doubled spaces produce empty arguments ("a  b" gives "a", "", "b"). ProcessBuilder
            // starts the program directly, not through a shell.
            String[] finalCmd = command.split(" ");
            ProcessBuilder pb = new ProcessBuilder(finalCmd);
            // Merges stderr into stdout so one loop drains both, and the child cannot stall
            // writing to a full error pipe.
            pb.redirectErrorStream(true);
            process = pb.start();
            
            InputStream inStream = process.getInputStream();
            InputStreamReader inStreamReader = new InputStreamReader(inStream, "utf-8");
            BufferedReader bufReader = new BufferedReader(inStreamReader);
            try
            {
                String commandLine = null;
                // Lines are only consumed; each one logs the same fixed text, not the line itself.
                while (null != (commandLine = bufReader.readLine()))
                {
                    LOGGER.info("execCommand", "execCommand");
                }
            }
            catch (IOException e)
            {
                LOGGER.error("Executing task list command has error happened." + e, "execCommand");
            }
            finally
            {
                IOUtil.closeReader(bufReader);
                IOUtil.closeReader(inStreamReader);
                IOUtil.closeInputStream(inStream);
                // The process is destroyed after its output ends, so the following waitFor returns
                // once the process has exited.
                process.destroy();
            }
            
            process.waitFor();
        }
        catch (InterruptedException e)
        {
            LOGGER.error("Executing command has error happened." + e, "execCommand");
            LOGGER.error("in ProgramUtil:execCommand", new StartException(10005L));
            // An interruption or an I/O failure while starting or reading is reported as
            // StartException with code 10005. The outer finally also destroys any process that was
            // started.
            throw new StartException(10005L);
        }
        catch (IOException e)
        {
            LOGGER.error("Executing command has error happened." + e, "execCommand");
            LOGGER.error("in ProgramUtil:execCommand", new StartException(10005L));
            throw new StartException(10005L);
        }
        finally
        {
            if (null != process)
            {
                process.destroy();
            }
        }
    }
    
    /**
     *<p>
     * 校验命令
     *</p>
     * 
     * @param arg 执行命令
     * @return boolean 是否合法
     */
    private static boolean validateCmd(String arg)
    {
        String[] badInput = {"&&", "&", "||", "|", ";", "$", ">", ">>", "<"};
        // NFKC normalization maps compatibility forms, such as the fullwidth semicolon U+FF1B, to
        // their ASCII characters before the checks. Because a single "&", "|" or ">" is already
        // rejected, the doubled forms are rejected too.
        arg = Normalizer.normalize(arg, Normalizer.Form.NFKC);
        for (String bad : badInput)
        {
            if (arg.contains(bad))
            {
                return false;
            }
        }
        return true;
    }
    
    /**
     * <p>
     * kill legoProgress
     * </p>
     */
    public static void killLegoProgress()
    {
        LOGGER.info("Begin shutDownSystem.", "killLegoProgress");
        
        // lego.properties must hold a numeric base.rmi_port, found as getPro resolves file names.
        // A missing or non-numeric value makes parseInt throw NumberFormatException out of this
        // method.
        String rmiPortNumber = (String)ProUtil.getPro("lego.properties", "base.rmi_port");
        int httpPort = ProUtil.getHttpPort();
        
        LOGGER.info("rmiPortNumber: " + rmiPortNumber, "killLegoProgress");
        
        Program backendPg = getProgramByPort(Integer.parseInt(rmiPortNumber));
        // A port with no matching process yields null and is left out, so pids holds zero to two
        // entries. With none, killProgramByPid returns without running anything.
        Program foreendPg = getProgramByPort(httpPort);
        
        List<Integer> pidList = new ArrayList<Integer>();
        if (null != backendPg)
        {
            pidList.add(backendPg.getPid());
        }
        if (null != foreendPg)
        {
            pidList.add(foreendPg.getPid());
        }
        // Unboxed into an int array to match the varargs parameter of killProgramByPid.
        int[] pids = new int[pidList.size()];
        for (int i = 0; i < pidList.size(); i++)
        {
            pids[i] = pidList.get(i);
        }
        
        killProgramByPid(pids);
    }
    
    /**
     *<p>
     * 通过进程id杀死进程
     *</p>
     * 
     * @param programPids programPids
     */
    public static void killProgramByPid(int... programPids)
    {
        LOGGER.info("Kill Program...", "killProgramByPid");
        
        if (null == programPids || 0 == programPids.length)
        {
            return;
        }
        
        InputStreamReader ir = null;
        
        StringBuffer command = new StringBuffer();
        Process process = null;
        
        LineNumberReader input = null;
        
        // For pids 12 and 34 the command is "taskkill /PID 12 /PID 34 /F", split on spaces into
        // separate arguments; /F forces termination.
        command.append("taskkill");
        for (int programPid : programPids)
        {
            command.append(" /PID " + programPid);
        }
        command.append(" /F");
        
        try
        {
            ProcessBuilder pb = new ProcessBuilder(command.toString().split(" "));
            pb.redirectErrorStream(true);
            process = pb.start();
            ir = new InputStreamReader(process.getInputStream(), "utf-8");
            input = new LineNumberReader(ir);
            
            String line;
            // Output is read only to drain it, so taskkill does not block writing to a full pipe;
            // the text is discarded.
            for (line = input.readLine(); line != null; line = input.readLine())
            {
                
            }
        }
        catch (IOException e)
        {
            LOGGER.error("Killing program by process id has error happened: ", e);
        }
        finally
        {
            StreamProcUtil.close(input);
            StreamProcUtil.close(ir);
        }
        
        // process is still null only when taskkill could not be started, in which case there is
        // nothing to wait for.
        if (null != process)
        {
            int exitValue = -1;
            try
            {
                // The exit code is only logged; no result is returned to callers.
                exitValue = process.waitFor();
            }
            catch (InterruptedException e)
            {
                LOGGER.error("Killing program by process id has error happened." + exitValue);
                // Restores the interrupt status before returning so callers can still detect it.
                Thread.currentThread().interrupt();
                return;
            }
            LOGGER.info("Killing program by process id successed.ExitCode={}", Integer.valueOf(exitValue));
        }
    }
    
    /**
     *<p>
     * 通过端口，获取占用该端口的进程
     *</p>
     * 
     * @param port 端口
     * @return Program 返回查找到的进程
     */
    public static Program getProgramByPort(int port)
    {
        // Passing null skips both the protocol filter and the LISTENING filter, so a line of any
        // protocol or state can match.
        return getProgramByPort(null, port);
    }
    
    /**
     *<p>
     * 通过端口，获取某个协议的进程
     *</p>
     * 
     * @param strProtocol 协议名称
     * @param port        端口
     * @return Program 返回查找到的进程
     */
    public static Program getProgramByPort(String strProtocol, int port)
    {
        StringBuffer command = new StringBuffer();
        // For protocol "TCP" and port 8080 the command is cmd /c netstat -aon  | findstr "TCP" |
        // findstr "LISTENING" | findstr ".*:8080\>". cmd runs the pipes, and the \> word-end
        // anchor keeps :8080 from matching :80800. Only "TCP" adds the LISTENING filter.
        command.append("cmd /c netstat -aon ");
        
        if (null != strProtocol && !strProtocol.trim().isEmpty())
        {
            command.append(" | findstr \"");
            command.append(strProtocol);
            command.append('"');
            
            if ("TCP".equals(strProtocol))
            {
                command.append(" | findstr \"LISTENING\"");
            }
        }
        command.append(" | findstr \".*:");
        command.append(port);
        command.append("\\>\"");
        Process process = null;
        Program program;
        InputStream inStream;
        InputStreamReader inStreamReader;
        BufferedReader bufReader;
        
        try
        {
            // If the command cannot be started, null is returned before any stream is opened.
            process = Runtime.getRuntime().exec(command.toString());
            program = null;
            inStream = null;
            inStreamReader = null;
            bufReader = null;
        }
        catch (IOException e)
        {
            LOGGER.error("Getting program by ports has error happened. port:" + port, e);
            return null;
        }
        
        try
        {
            inStream = process.getInputStream();
            inStreamReader = new InputStreamReader(inStream, "utf-8");
            bufReader = new BufferedReader(inStreamReader);
            
            String listeningCmdLine = null;
            while (null != (listeningCmdLine = bufReader.readLine()))
            {
                String[] strArray = listeningCmdLine.trim().split("[ ]+");
                String[] ipPort = strArray[1].trim().split(":");
                int parsePort = Integer.parseInt(ipPort[ipPort.length - 1]);
                // The findstr pattern can also match a foreign address that ends in the port, so
                // lines whose local port differs are skipped.
                if (parsePort != port)
                {
                    LOGGER.info("parsePort is not equal to port of argument: " + port + " - " + parsePort,
                        "parseListeningCmdLine");
                    continue;
                }
                
                LOGGER.debug("cmd line parse result: " + Arrays.asList(strArray), "findProgramByPorts");
                
                int pid = Integer.parseInt(strArray[strArray.length - 1]);
                program = new Program();
                program.setPid(pid);
                program.addPort(port);
                
                // The first line whose local port matches wins; any later lines are not read.
                return program;
            }
        }
        catch (IOException e)
        {
            LOGGER.error("Getting program by ports has error happened. prot:" + port + e, "getProgramByPorts");
        }
        finally
        {
            IOUtil.closeReader(bufReader);
            IOUtil.closeReader(inStreamReader);
            IOUtil.closeInputStream(inStream);
            // Destroying the process also ends netstat when the loop returned before reaching the
            // end of the output.
            process.destroy();
        }
        
        // Still null when no line matched or reading failed.
        return program;
        
    }
    
    /**
     *<p>
     * 获取端口被非法占用的进程列表
     *</p>
     * 
     * @param strVersion 版本
     * @param isRun      是否同时检查独立部署的http/https端口
     * @return List&lt;Program&gt; 返回查找到的进程列表
     */
    public static List<Program> getProgramListTakePortIllegally(String strVersion, Boolean isRun)
    {
        List<Program> lPro = new LinkedList<Program>();
        // PortHelper supplies, for the given version, a map from protocol name to port numbers
        // held as strings; each string must parse as an int.
        Map<String, List<String>> portMap = PortHelper.getInstance().getPortMap(strVersion);
        Iterator<Map.Entry<String, List<String>>> it = portMap.entrySet().iterator();
        
        while (it.hasNext())
        {
            Map.Entry<String, List<String>> entry = it.next();
            String protocol = entry.getKey();
            List<String> portList = entry.getValue();
            int port = -1;
            
            for (int j = 0; j < portList.size(); j++)
            {
                port = Integer.parseInt(portList.get(j));
                
                // The independent HTTP and HTTPS ports are checked only when isRun is true.
                if (IConstant.INDEPENDENT_HTTP_PORT == port || IConstant.INDEPENDENT_HTTPS_PORT == port)
                {
                    if (!isRun)
                    {
                        continue;
                    }
                }
                
                Program p = getProgramByPort(protocol, port);
                if (null != p)
                {
                    boolean portExist = false;
                    
                    // Results are merged by pid. If the pid is already listed, its Program gains
                    // the new port; otherwise the new Program is appended. For example, TCP 8080
                    // and 8443 both held by pid 1234 give one Program with both ports.
                    for (Program pro : lPro)
                    {
                        if (pro.getPid() == p.getPid())
                        {
                            portExist = true;
                            
                            List<Integer> parsePorts = p.getPorts();
                            
                            for (Integer parsePort : parsePorts)
                            {
                                pro.addPort(parsePort);
                            }
                        }
                    }
                    if (!portExist)
                    {
                        lPro.add(p);
                    }
                }
            }
            LOGGER.debug("Portocol: " + protocol + ", List: " + portList, "test");
        }
        
        for (Program program : lPro)
        {
            LOGGER.debug("The processes takes the port illegally: " + program, "checkPortUsed");
        }
        return lPro;
    }
}
