package com.hs.atic.collector.entity.pcap;

import com.hs.atic.collector.util.EventUtil;
import com.sun.jmx.snmp.SnmpMessage;
import com.sun.jmx.snmp.SnmpPdu;
import com.sun.jmx.snmp.SnmpPduRequest;
import com.sun.jmx.snmp.SnmpPduTrap;
import com.sun.jmx.snmp.SnmpStatusException;
import com.sun.jmx.snmp.SnmpVarBind;

import java.io.UnsupportedEncodingException;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Parses SNMP payloads carried on port 161 or 162, in either direction.
 */
public class SnmpProtocolParser extends AbstractProtocolParser{

    private int managerProtocolFlag = 161;
    private int agentProtocolFlag = 162;

    @Override
    protected Protocol parseHead(byte[] data) {
        SnmpProtocol protocol = new SnmpProtocol();
        try {
            // The raw payload is stored first, so a message that fails to decode still returns a
            // protocol carrying its bytes, with whatever fields were set before the failure.
            protocol.setLoadData(data);
            SnmpMessage message = new SnmpMessage();
            message.decodeMessage(data, data.length);
            SnmpPdu pdu = message.decodeSnmpPdu();
            protocol.setVersion(message.version);
            protocol.setCommunity(new String(message.community,"utf-8"));
            protocol.setPduTypeDescription(SnmpPdu.pduTypeToString(pdu.type));
            protocol.setPduContent(getPduContent(pdu));

            return protocol;
        } catch (SnmpStatusException e) {

            return protocol;
        } catch (UnsupportedEncodingException e) {
            return protocol;
        }
    }

    private Map<String, String> getPduContent(SnmpPdu pdu) {

        // LinkedHashMap keeps the insertion order for display.
        Map<String,String> content = new LinkedHashMap<String,String>();
        if(pdu instanceof SnmpPduTrap){

            SnmpPduTrap trap = (SnmpPduTrap)pdu;
            content.put("Enterprise", trap.enterprise.toString());
            content.put("Agent",trap.agentAddr.toString());
            content.put("SpecificTrap",trap.specificTrap + "");
            content.put("TimeStamp",EventUtil.getTimeStamp(trap.timeStamp));

        }
        else if(pdu instanceof SnmpPduRequest){

            SnmpPduRequest request = (SnmpPduRequest)pdu;
            content.put("RequestId",request.requestId + "");
            content.put("ErrorStatus",request.errorStatus + "");
            content.put("ErrorIndex",request.errorIndex + "");

        }
        // Every variable binding writes the same two keys, so the map ends up holding only the
        // last binding's OID and value.
        for (SnmpVarBind var : pdu.varBindList) {
            content.put("Object Identifier", var.getOid().toString());
            content.put("Value",var.getSnmpValue().toString());

        }

        return content;
    }

    @Override
    public boolean canParse(SubProtocolType type) {

        if(type instanceof TransformProtocolType){
            TransformProtocolType transType = (TransformProtocolType)type;

            int source = transType.getSource();
            int target = transType.getTarget();

            if(fit(source) || fit(target)){
                return true;
            }
        }
        return false;
    }

    private boolean fit(int port){

        return port == managerProtocolFlag || port == agentProtocolFlag;

    }
}
