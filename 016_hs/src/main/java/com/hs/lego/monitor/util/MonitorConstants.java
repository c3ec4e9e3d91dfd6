package com.hs.lego.monitor.util;

public abstract class MonitorConstants {
    /**
     * Ports are 15 below their bases: 1098 - 15 = 1083 and 1100 - 15 = 1085.
     */
    public static final int MONITOR_SERVER_PORT = 1098 - 15;

    public static final int MONITOR_RMI_SERVER_PORT = 1100 - 15;

    /**
     * Sleep five seconds.
     */
    public static final long SLEEP_FIVE_SECOND = 5000;

    /**
     * Sleep ten seconds
     */
    public static final long SLEEP_TEN_SECOND = 10000;

    /**
     * Sleep thirty seconds
     */
    public static final long SLEEP_THIRTY_SECOND = 30000;

    /**
     * Sleep twenty seconds
     */
    public static final long SLEEP_TWENTY_SECOND = 20000;

    /**
     * Sleep two minutes.
     */
    public static final long SLEEP_TWO_MINUTE = 120000L;

    /**
     * Sleep one minute.
     */
    public static final long SLEEP_ONE_MINUTE = 60000L;

    /**
     * stop command
     */
    public static final String STOP_COMMAND = "stop";

    /**
     * start command
     */
    public static final String START_COMMAND = "start";

    /**
     * socks server flag.
     */
    public static final String SOCKS_SERVER = "socks";

    /**
     * jboss server flag.
     */
    public static final String JBOSS_SERVER = "jboss";

    /**
     * exit command
     */
    public static final String EXIT_COMMAND = "exit";
    
    /**
     * invalid delay min value.
     */
    public static final int  INVALID_DELAY_VALUE = -1;
}
