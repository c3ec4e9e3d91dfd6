/*
 * The zone dialog's frames that link this file (the zone's addresses, zoneIp.jsp; the filter keys,
 * filterKey.jsp) call nothing of it: what they call is on their own page or on the zone dialog that
 * holds them (getAllZoneDivert).
 */
