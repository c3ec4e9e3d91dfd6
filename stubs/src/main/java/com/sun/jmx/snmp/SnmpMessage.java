package com.sun.jmx.snmp;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.List;

import org.snmp4j.PDU;
import org.snmp4j.PDUv1;
import org.snmp4j.asn1.BER;
import org.snmp4j.asn1.BERInputStream;
import org.snmp4j.smi.Integer32;
import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.VariableBinding;

/**
 * Stand-in for the JDK's former com.sun.jmx.snmp.SnmpMessage (gone from JDK 17): an SNMPv1/v2c
 * message (version, community, PDU), decoded with SNMP4J.
 */
public class SnmpMessage {
    public int version;

    public byte[] community = new byte[0];

    private byte[] pduData = new byte[0];

    /**
     * Reads the message header; the PDU is decoded by decodeSnmpPdu.
     */
    public void decodeMessage(byte[] data, int length) throws SnmpStatusException {
        try {
            BERInputStream in = new BERInputStream(ByteBuffer.wrap(data, 0, length));
            BER.decodeHeader(in, new BER.MutableByte());
            Integer32 v = new Integer32();
            v.decodeBER(in);
            OctetString c = new OctetString();
            c.decodeBER(in);
            version = v.getValue();
            community = c.getValue();
            int start = (int) in.getPosition();
            pduData = new byte[length - start];
            System.arraycopy(data, start, pduData, 0, pduData.length);
        } catch (IOException | RuntimeException e) {
            throw new SnmpStatusException("not an SNMP message: " + e.getMessage());
        }
    }

    public SnmpPdu decodeSnmpPdu() throws SnmpStatusException {
        try {
            BERInputStream in = new BERInputStream(ByteBuffer.wrap(pduData));
            PDU pdu = (0 == version) ? new PDUv1() : new PDU();
            pdu.decodeBER(in);
            SnmpPdu result;
            if (PDU.V1TRAP == pdu.getType()) {
                PDUv1 trap = (PDUv1) pdu;
                SnmpPduTrap v1 = new SnmpPduTrap();
                v1.enterprise = trap.getEnterprise();
                v1.agentAddr = trap.getAgentAddress();
                v1.specificTrap = trap.getSpecificTrap();
                v1.timeStamp = trap.getTimestamp();
                result = v1;
            } else {
                SnmpPduRequest request = new SnmpPduRequest();
                request.requestId = pdu.getRequestID().getValue();
                request.errorStatus = pdu.getErrorStatus();
                request.errorIndex = pdu.getErrorIndex();
                result = request;
            }
            result.type = pdu.getType();
            List<? extends VariableBinding> bindings = pdu.getVariableBindings();
            result.varBindList = new SnmpVarBind[bindings.size()];
            for (int i = 0; i < bindings.size(); i++) {
                result.varBindList[i] = new SnmpVarBind(bindings.get(i).getOid(), bindings.get(i).getVariable());
            }
            return result;
        } catch (IOException | RuntimeException e) {
            throw new SnmpStatusException("bad SNMP PDU: " + e.getMessage());
        }
    }
}
