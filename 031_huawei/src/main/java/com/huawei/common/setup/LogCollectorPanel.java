/*
 * A singleton Swing panel that exports logs. Pressing the export button opens a directory chooser,
 * builds a timestamped target name and checks that this name can be created. It then starts a
 * background thread that walks a two-row table of collection items, marks each row with a status
 * icon on the event thread, and finally has AntUtil zip logFileName into allPath and delete
 * logFileName. The static timestamp, the data array and the savePath, logFileName and allPath
 * fields are shared between the event thread and the collector thread.
 */
package com.huawei.common.setup;

import com.huawei.adminmain.AdminMain;
import com.huawei.common.constant.UIConstant;
import com.huawei.common.layout.AbsoluteConstraints;
import com.huawei.common.layout.AbsoluteLayout;
import com.huawei.common.util.AntUtil;
import com.huawei.elog.ui.OptionPane;
import com.huawei.elog.util.ContextUtil;
import com.huawei.elog.util.thread.ThreadUtil;
import com.huawei.logcenter.mttools.ant.AntDispatcher;
import com.huawei.logcenter.mttools.tool.ResMgr;
import com.huawei.logcenter.mttools.tool.ToolsHelper;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LogCollectorPanel extends JPanel implements ActionListener {

    private static final long serialVersionUID = 8840197092666334989L;

    private static final Logger LOGGER = LoggerFactory.getLogger(LogCollectorPanel.class);

    private static final String LOG_FILE_NAME = "logs";

    /**
     * Only read in the shown code, as the starting directory of the chooser on each export.
     */
    private static String sSavePath = "C:\\";

    private static final String ANTSCRIPTFORSERVER = "/Runtime/bin/etc/config/mttools/mttools_log.xml";

    private static final String ANTSCRIPTFORCOLLECTOR = "/antiddos_collector/uninstall/etc/config/mttools/mttools_log.xml";

    /**
     * Read once when the class loads; the value "Collector" selects the collector Ant script, and
     * any other value selects the server script.
     */
    private static String installType = AdminMain.getInstallType();

    /**
     * Static, so every caller of getiTIMESTAMP sees the timestamp of the most recent export. Its
     * pattern has one-second resolution, so two exports to the same directory within one second
     * produce the same name.
     */
    private static String iTIMESTAMP = null;

    private static String zipEXTENDNAME = ".zip";

    private static LogCollectorPanel instance = null;

    private JButton jbtnExport; // 导出按钮

    private JPanel jpanList; // 列表区域的整体面板

    private JLabel jLabNote; // 提示说明

    private JTable table; // JTable类表示用户界面组件表

    private DefaultTableModel model; // 默认表模式

    private JFileChooser chooser; // 文件选择

    private JTextArea jLabSavePath; // 显示保存路径
    
    private JLabel jLabLoading;

    private String savePath;

    private String allPath;

    private String logFileName;

    private JScrollPane scrollPaneSave;

    /**
     * 表头数据
     */
    private Object[] columnNames = {"", ResMgr.getString("COLUMN_COLLECTITEMNAME")};

    /**
     * Column 0 holds the status icon (null means pending) and column 1 holds the item name. The
     * row index selects the collector action: 0 for install info, 1 for application logs. The
     * collector thread changes column 0 through invokeLater.
     */
    private Object[][] data = { 
                    {null, ResMgr.getString("COLLECT_ITEM_INSTALL_INFO")},                                
                    {null, ResMgr.getString("COLLECT_ITEM__APP_LOGS")}
    };


    /**
     * 构造方法.<br>
     */
    private LogCollectorPanel() {
        // 初始化界面
        initUI();
    }

    /**
     * 收集项列表，第一列为状态图标，第二列为收集项名称
     * 
     */
    static class InnerJTable extends JTable {
		private static final long serialVersionUID = 1L;

		public InnerJTable(DefaultTableModel model) {
            super(model);
        }

        @Override
        public boolean isCellEditable(int row, int column) {
        	/*
        	 * 所有列都不能编辑，由程序统一设置
        	 * */
            return false;
        }

        /**
         * Declaring ImageIcon for column 0 makes JTable draw the icon with its default icon
         * renderer instead of as text.
         */
        @Override
        public Class<?> getColumnClass(int column) {
            switch (column) {
            case 0:
                return ImageIcon.class;
            case 1:
                return String.class;
            default:
                return String.class;
            }
        }
    }

    /**
     * 获取单类的实例对象.<br>
     * 
     * @return LogCollectorPanel.<br>
     */
    public static synchronized LogCollectorPanel getInstance() {
        // The method is synchronized, so concurrent first calls still build only one panel.
        if (null == instance) {
            instance = new LogCollectorPanel();
        }
        return instance;
    }


    /**
     * @return the iTIMESTAMP
     */
    public static String getiTIMESTAMP() {
        return iTIMESTAMP;
    }

    /**
     * @param iTIMESTAMPCp the iTIMESTAMP to set
     */
    public static void setiTIMESTAMPCp(String iTIMESTAMPCp) {
        iTIMESTAMP = iTIMESTAMPCp;
    }

    /**
     * Delegates to the static setter, so the value is shared across the class and is not held per
     * instance.
     */
    public void setiTIMESTAMP(String iTIMESTAMPCp) {
        LogCollectorPanel.setiTIMESTAMPCp(iTIMESTAMPCp);
    }

    /**
     * 
     * 初始化显示界面面板.<br>
     */
    private void initUI() {
        jpanList = new JPanel();
        jbtnExport = new JButton();
        jLabNote = new JLabel();
        
        jLabSavePath = new JTextArea();
        jLabSavePath.setEditable(true);
        jLabSavePath.setLineWrap(true);
        jLabSavePath.setWrapStyleWord(false);
        jLabSavePath.setFont(UIConstant.DEFAULTFONT);
        scrollPaneSave = new JScrollPane(jLabSavePath);
        // Stays hidden until the user approves a directory in actionPerformed, which shows it
        // along with the save path.
        scrollPaneSave.hide();
        scrollPaneSave.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
        scrollPaneSave.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
        // Gives the editable text area the label's background so it blends in with the note above
        // it.
        jLabSavePath.setBackground(jLabNote.getBackground());
        jLabLoading = new JLabel();
        
        setLayout(new AbsoluteLayout());

        jpanList.setBorder(BorderFactory.createTitledBorder(""));
        jpanList.setName("jPanel1");
        jpanList.setLayout(new AbsoluteLayout());
        jpanList.setBounds(10, 10, 250, 200);

        // 说明信息
        jLabNote.setText("<html>" + ResMgr.getString("mttools.log.collector.des", ResMgr.getProValue("software.install.name")) + "</html>");
        jLabNote.setBorder(BorderFactory.createTitledBorder(ResMgr.getString("VSM.IP.DB.WEB.NOTE")));
        jLabNote.setName("note");
        // The Chinese locale gets a 500-pixel-high note; every other locale gets 650 pixels inside
        // the same scrolling area.
        if("zh_CN".equals(ResMgr.getLocale().toString())) {
        	jLabNote.setPreferredSize(new Dimension(360, 500));
        }else {
        	jLabNote.setPreferredSize(new Dimension(360, 650));
        }
        
        JPanel panel = new JPanel();
        panel.add(jLabNote);
        JScrollPane scrollPane1 = new JScrollPane(panel);
        add(scrollPane1, new AbsoluteConstraints(20, 20, 400, 210));
        panel.revalidate();

        // 导出按钮定义
        jbtnExport.addActionListener(this);
        jbtnExport.setText(ResMgr.getString("mttools.log.collector.btn.export"));
        jbtnExport.setName("jbtn_save");
        add(jbtnExport, new AbsoluteConstraints(348, 345, -1, -1));

        // 创建表组件
        model = new DefaultTableModel(data, columnNames);
        // The table is wrapped in the fixed layout slot below the note; the save-path area goes
        // directly under it.
        table = new InnerJTable(model);
        // 表格部件的数据设置
        freshTableStyles();
        JScrollPane scrollPane = new JScrollPane(table);
        add(scrollPane, new AbsoluteConstraints(20, 230, 400, 65));
        add(scrollPaneSave, new AbsoluteConstraints(20, 300, 400, 33));
        
        //正在收集...
        jLabLoading.setText("");  
        add(jLabLoading, new AbsoluteConstraints(20, 242, 400, 200));
        
        //加载动画
        JLabel label = new JLabel();
        label.setIcon(ResMgr.getIcon("loading"));
        add(label, new AbsoluteConstraints(20, 345, 360, 200));
        
    }

    /**
     * 表格部件的数据设置.<br>
     */
    private void freshTableStyles() {
        // The loop assumes exactly two columns, matching columnNames; the 2-pixel width is only a
        // preference, so the JTable can still resize the icon column.
        if (null != table) {
            // 设置表格大小
            table.setPreferredScrollableViewportSize(table.getPreferredSize());
            // 设置表格里面数据行的高度
            table.setRowHeight(20);
            TableColumn column = null;
            for (int i = 0; i < 2; i++) {
                column = table.getColumnModel().getColumn(i); // 获得表格属性列
                // 设置列宽度
                if (i == 0) {
                    column.setPreferredWidth(2); // 设置首列宽
                } else if (i == 1) {
                    column.setPreferredWidth(220); // 设置第二列宽
                }
            }
            table.getTableHeader().setFont(UIConstant.DEFAULTFONT); // 字体等属性
            table.setFont(UIConstant.DEFAULTFONT); // 字体属性样式
        }
    }

    private void freshTableData() {
        // DefaultTableModel copies the arrays into its own vectors, so changes to data show only
        // after this call. Because it replaces the column structure, the JTable rebuilds its
        // columns, and the widths and fonts must be set again right after.
        model.setDataVector(data, columnNames);
        freshTableStyles();
        table.validate();
        table.repaint();
    }
    
    private void setLoadingText(final String text) {
        // The collector thread calls this method, so the label update is moved onto the event
        // dispatch thread.
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                jLabLoading.setText(text);
            }
        });
    }

    private void initTableData() { 
        // Only column 0 is cleared; this marks every row as pending again, while the item names
        // stay in place.
        for(int i = 0; i < data.length; i ++) {
        	for(int j = 0; j < data[0].length; j ++) {
        		if(j == 0) {
        			data[i][j] = null;
        		}
        	}
        }
    }

    /**
     * 实现ActionListener中的actionPerformed方法.<br>
     * 
     * @param e 触发事件参数
     */
    @Override
    public void actionPerformed(ActionEvent e) {
	    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd_HHmmss");
	    // Builds the chooser once and reuses it, resetting it to sSavePath each time.
	    if (e.getSource() == jbtnExport) {
	        File fileHandle = new File(sSavePath);
	        if (null == chooser) {
	            chooser = new JFileChooser(fileHandle);
	        }
	        chooser.setCurrentDirectory(fileHandle);
	        chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
	        int selVal = chooser.showSaveDialog(this);
	        if (selVal == JFileChooser.APPROVE_OPTION) {
	            scrollPaneSave.show();
	            savePath = chooser.getSelectedFile().getPath();
	            // Drops a trailing backslash; for example, "D:\" becomes "D:", so joining it with
	            // the separator yields "D:\logs_<timestamp>" and not a doubled separator.
	            if (savePath.endsWith("\\")) {
	                savePath = savePath.substring(0, savePath.length() - 1);
	            }
	            setiTIMESTAMP(formatter.format(new Date()));
	            logFileName = savePath + File.separator + LOG_FILE_NAME + "_" + iTIMESTAMP;
	            
	            File createNewFile = new File(logFileName);
	            try {
					// createNewFile returns false when the name already exists. Either failure
					// shows an error and calls this method again to reopen the chooser; the return
					// stops the earlier call from going on with the rejected name.
					boolean createornot = createNewFile.createNewFile();
					if(!createornot) {
						OptionPane.showErrorDialog(ResMgr.getString("mttools.log.collector.checkinfo"));
						actionPerformed(e);
						return;
					}
				} catch (IOException e1) {
					OptionPane.showErrorDialog(ResMgr.getString("mttools.log.collector.checkinfo"));
					actionPerformed(e);
					return;
				}
	            // The file was only a probe that the name is free and writable, so it is removed;
	            // a failed delete is logged and the export continues.
	            if(!createNewFile.delete()) {
	            	LOGGER.warn("Failed to Delete the file!");
			    }
	            
	            allPath = logFileName + zipEXTENDNAME;
                jLabSavePath.setText(ResMgr.getString("mttools.log.collector.savepath", allPath));
                // The button stays disabled until the collector thread re-enables it, which blocks
                // overlapping exports that would share the savePath and logFileName fields.
                jbtnExport.setEnabled(false);

	            // 每次重新导出数据，先都恢复到初始状态，再开启线程进行收集
                initTableData();
                // Rows must be reset and redrawn before the thread starts, because the thread
                // treats null or icon cells as work to do.
                freshTableData();
                
	            // Stores logFileName in the context under this key before the thread starts.
	            ContextUtil.saveAntValue2Ctx("mttolls_log_dir", logFileName);


	            Thread thread = new Thread(new CollecotThread());
	            thread.start();
            }	            
	    }
    }

    /**
     * 收集线程类<br>
     */
    class CollecotThread implements Runnable {
        @Override
        public void run() {
            final ImageIcon succeedIcon = ResMgr.getIcon("yes");
            final ImageIcon loadingIcon = ResMgr.getIcon("loading");
            setLoadingText(ResMgr.getString("PROCESS_COLLECTING"));
            // 进行收集
            for (int i = 0; i < data.length; i++) {
                for (int j = 0; j < data[0].length; j++) {
                	// Cells holding the name String are skipped, so the action runs for the status
                	// column of each row.
                	if (null == data[i][j] || ImageIcon.class.equals(data[i][j].getClass())) {
	                    switch (i) {
	                    case 0:
	                        // 安装信息
	                        LOGGER.debug("fireCollect", i);
	                        // The install-info row does no collection here; it only pauses for one
	                        // second before it is marked as done.
	                        ThreadUtil.sleep(1000L);
	                        break;
	                    case 1:
	                        // 日志信息
	                        LOGGER.debug("fireCollect", i);
	                        // The script path is the install path from the context plus the
	                        // relative script path chosen by installType.
	                        String ppath = ToolsHelper.getStrValueFromCtx("lego.base.installpath");
	                        AntDispatcher ad = new AntDispatcher();
	                        if("Collector".equals(installType)) {
	                            ad.setAntFileName(ppath + ANTSCRIPTFORCOLLECTOR);
	                        }else{
	                            ad.setAntFileName(ppath + ANTSCRIPTFORSERVER);
	                        }
	                        // The destination is the chosen directory (savePath), not the
	                        // timestamped logFileName.
	                        ad.setDstFileName(savePath);
	                        ad.execute();
	                        break;
	                    default:
	                    	break;
	                    }
	                    // The loop indices are copied into final locals so the anonymous Runnable
	                    // can capture them.
	                    final int row = i;
	                    final int col = j;
	                    SwingUtilities.invokeLater(new Runnable() {
	                        @Override
	                        public void run() {
	                            data[row][col] = succeedIcon;
	                            // Marks the current row as done and the next row as loading. With
	                            // two rows, finishing row 0 sets the icon of row 1 to loading, and
	                            // finishing row 1 has no next row, so nothing more is set.
	                            if (data.length != (row+1)) {
	                                data[row+1][col] = loadingIcon;
	                            }
	                            freshTableData();
	                        }
	                    });
                        LOGGER.debug("loadingIcon: {}", loadingIcon);
	                }
                }
            }
            setLoadingText(ResMgr.getString("PROCESS_COMPRESSING"));
            // Runs after the loop, so compression follows the Ant run for row 1 on the same
            // thread.
            AntUtil.zipFile(allPath, logFileName);
            AntUtil.deleteDir(logFileName);
            setLoadingText(ResMgr.getString("COLLECTING_OK"));
            // Re-enabling is posted to the event thread after the completion text, which ends the
            // lock set in actionPerformed.
            SwingUtilities.invokeLater(new Runnable() {
                @Override
                public void run() {
                    jbtnExport.setEnabled(true);
                }
            });
        }
    }


}
