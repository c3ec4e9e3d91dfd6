/*
 * Reads number consecutive records from a byte array, but only when type is ATTACK, and attaches
 * the records whose parsed abnormal type is 3 to the suit event. Each record is decoded by the
 * inherited parse into an OriginalExceptionEvent seeded with the suit's identifier. Kept records
 * get state 2 and start and end times equal to their log time. Any exception stops parsing and is
 * logged, and the stream is closed in every case.
 */
package com.hs.atic.collector.biz.event.process;

import com.hs.atic.collector.entity.event.IpSuitEvent;
import com.hs.atic.collector.entity.event.OriginalExceptionEvent;
import com.hs.atic.collector.init.CollectorVersionRepository;
import com.hs.atic.collector.util.LogManager;
import com.hs.atic.collector.util.UnsignedDataInputStream;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import org.apache.log4j.Logger;

public class AttackEventParser  extends AbnormalEventParser implements EventDataParser{

  private static final Logger LOGGER = LogManager.getInstance().getReceiveLog();
  
  private static final int ATTACK = 1;
  
  private static final long DEFAULT_BIZ_ID = 0;
  
  @Override
  public void parseData(byte[] data, IpSuitEvent suitEvent, int type, int number)
      throws IOException {
    // Data of any other type is ignored without being read.
    if (type == ATTACK) {
      UnsignedDataInputStream stream = null;
      try {
        stream = new UnsignedDataInputStream(new ByteArrayInputStream(data));
        // Records are read back to back from one stream, so each parse call must consume exactly
        // one record.
        for (int i = 0; i < number; i++) {
          OriginalExceptionEvent event = new OriginalExceptionEvent(suitEvent.getIdentifier());
          int abnormalType = parse(stream, event);
          if (abnormalType == 3)
          {
            event.setCurrentState(2);
            long logTime = event.getLogTime();
            event.setAttackStartTime(logTime);
            event.setAttackEndTime(logTime);
            // Records with the default business id 0 that are not in a destination zone are
            // skipped when the version repository requests dropping.
            if (event.getIdentifier().getBizId() == DEFAULT_BIZ_ID && !event.getIdentifier().isDesZone() && CollectorVersionRepository.getInstance().isNeedDrop())
            {
              continue;
            }
            suitEvent.addOriginalExceptionEvent(event);
          }
        }
      }catch(Exception e)
      {
        LOGGER.error("when close stram error",e);
      }finally{
        if (null != stream) {
          stream.close();
        }
      }
    }

  }

}
