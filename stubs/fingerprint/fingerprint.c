/*
 * Stand-in for the maker's native fingerprint analysis library (libAppUpdate_linux.so, loaded through
 * JNA by com.hs.atic.collector.util.PcapAnalysisCbb). startFingerAnalysis reads a capture file
 * (pcap, either byte order, Ethernet frames), counts the IPv4 TCP and UDP packets by protocol and
 * server port, and reports the most frequent pair: its protocol number, port, the application that
 * the port is registered for, and its share of the packets as the confidence in percent.
 * Returns 0 when packets were analysed, 1 when the file holds none, -1 when it can't be read.
 */
#include <stdint.h>
#include <stdio.h>
#include <string.h>

typedef struct {
    int32_t resultCode;
    int32_t confidence;
    int32_t protocol;
    int32_t port;
    char appName[64];
} PcapAnalysisResult;

#define MAX_PAIRS 256

static const struct { int protocol; int port; const char *name; } APPS[] = {
    {6, 80, "HTTP"}, {6, 443, "HTTPS"}, {6, 8080, "HTTP"}, {17, 53, "DNS"}, {6, 53, "DNS"},
    {17, 5060, "SIP"}, {6, 5060, "SIP"}, {6, 22, "SSH"}, {6, 21, "FTP"}, {6, 25, "SMTP"},
    {17, 161, "SNMP"}, {17, 123, "NTP"}, {6, 3306, "MySQL"}, {17, 514, "Syslog"}};

static uint32_t u32(const unsigned char *b, int swap) {
    return swap ? (uint32_t) b[3] << 24 | b[2] << 16 | b[1] << 8 | b[0]
                : (uint32_t) b[0] << 24 | b[1] << 16 | b[2] << 8 | b[3];
}

int startFingerAnalysis(const char *path, PcapAnalysisResult *result) {
    int pairs[MAX_PAIRS][3];
    int npairs = 0, total = 0, swap, i;
    unsigned char head[24], rec[16], frame[65536];
    FILE *f;

    memset(result, 0, sizeof(*result));
    result->resultCode = -1;
    f = fopen(path, "rb");
    if (f == NULL) {
        return -1;
    }
    if (fread(head, 1, 24, f) != 24) {
        fclose(f);
        return -1;
    }
    swap = head[0] == 0xd4;
    if (u32(head, swap) != 0xa1b2c3d4u) {
        fclose(f);
        return -1;
    }
    while (fread(rec, 1, 16, f) == 16) {
        uint32_t len = u32(rec + 8, swap);
        if (len > sizeof(frame) || fread(frame, 1, len, f) != len) {
            break;
        }
        if (len < 34 || frame[12] != 0x08 || frame[13] != 0x00) {
            continue;
        }
        int ihl = (frame[14] & 0x0f) * 4, proto = frame[23];
        if ((proto != 6 && proto != 17) || len < (uint32_t) (14 + ihl + 4)) {
            continue;
        }
        int src = frame[14 + ihl] << 8 | frame[15 + ihl], dst = frame[16 + ihl] << 8 | frame[17 + ihl];
        int port = dst < src ? dst : src;
        total++;
        for (i = 0; i < npairs && (pairs[i][0] != proto || pairs[i][1] != port); i++) {
        }
        if (i == npairs) {
            if (npairs == MAX_PAIRS) {
                continue;
            }
            pairs[npairs][0] = proto;
            pairs[npairs][1] = port;
            pairs[npairs][2] = 0;
            npairs++;
        }
        pairs[i][2]++;
    }
    fclose(f);
    result->resultCode = 1;
    if (total == 0) {
        return 1;
    }
    int best = 0;
    for (i = 1; i < npairs; i++) {
        if (pairs[i][2] > pairs[best][2]) {
            best = i;
        }
    }
    result->resultCode = 0;
    result->protocol = pairs[best][0];
    result->port = pairs[best][1];
    result->confidence = pairs[best][2] * 100 / total;
    snprintf(result->appName, sizeof(result->appName), "%s", pairs[best][0] == 6 ? "TCP" : "UDP");
    for (i = 0; i < (int) (sizeof(APPS) / sizeof(APPS[0])); i++) {
        if (APPS[i].protocol == result->protocol && APPS[i].port == result->port) {
            snprintf(result->appName, sizeof(result->appName), "%s", APPS[i].name);
        }
    }
    return 0;
}
