/*
 * JAX-RS contract under the ddos path for zone management. It covers creating, updating, deleting
 * and querying zones; adding and removing zone IPs; importing and updating policies; fault
 * severity rules; UDP block status; and location policies. Request bodies arrive as raw JSON
 * Strings, so parsing and validation happen in the implementing class. Each method returns a
 * Response, letting the implementation choose status and entity. Several literal paths share a
 * prefix with a {zone_name} template, and JAX-RS prefers the literal match.
 */
package com.torvirio.service;

import javax.ws.rs.Consumes;
import javax.ws.rs.DELETE;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.PUT;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

@Path("ddos")
@Produces(MediaType.APPLICATION_JSON)
public interface RestZoneService {
    /**
     * POST and GET both use /zone; the HTTP method alone chooses between creating a zone from the
     * body and the filtered query below.
     */
    @POST @Path("/zone")
    @Consumes(MediaType.APPLICATION_JSON) @Produces(MediaType.APPLICATION_JSON)
    Response createZone(String object);
    
    /**
     * The zone name comes from the path and the new definition from the body. The literal paths
     * /zone/updateZonePolicy and /zone/updateZoneUDPPolicy win over this template for PUT, so
     * those two names never reach updateZone.
     */
    @PUT @Path("/zone/{zone_name}")
    @Produces(MediaType.APPLICATION_JSON) @Consumes(MediaType.APPLICATION_JSON)
    Response updateZone(@PathParam("zone_name") String zoneName, String object);
    
    @DELETE @Path("/zone/{zone_name}")
    @Produces(MediaType.APPLICATION_JSON) @Consumes(MediaType.APPLICATION_JSON)
    Response deleteZone(@PathParam("zone_name") String zoneName);
    
    /**
     * queryZone is overloaded three times; Java tells the overloads apart by signature, but
     * requests are routed by path: /allzone, /zone with query parameters, or /zone/{zone_name}.
     */
    @GET @Path("/allzone")
    @Produces(MediaType.APPLICATION_JSON) @Consumes(MediaType.APPLICATION_JSON)
    Response queryZone();
    
    /**
     * Each filter arrives as a String, and a parameter missing from the query string is passed as
     * null. Example: GET ddos/zone?pps=100 gives pps "100" and the other five null.
     */
    @GET @Path("/zone")
    @Produces(MediaType.APPLICATION_JSON) @Consumes(MediaType.APPLICATION_JSON)
    Response queryZone(@QueryParam("Mbps") String Mbps, @QueryParam("pps") String pps, @QueryParam("new_conn") String new_conn,
    		@QueryParam("curr_conn") String curr_conn, @QueryParam("http_qps") String http_qps,
    		@QueryParam("zone_ip") String zone_ip);
    
    /**
     * A GET on /zone/location matches the literal path of queryAllLocationPolicy first, so a zone
     * named location cannot be read through this method.
     */
    @GET @Path("/zone/{zone_name}")
    @Produces(MediaType.APPLICATION_JSON) @Consumes(MediaType.APPLICATION_JSON)
    Response queryZone(@PathParam("zone_name") String zoneName);
    
    
    /**
     * Separate portal paths, so these queries can shape their responses independently of /allzone
     * and /zone/{zone_name}.
     */
    @GET @Path("/allzone4portal")
    @Produces(MediaType.APPLICATION_JSON) @Consumes(MediaType.APPLICATION_JSON)
    Response queryAllZoneForMss();
    
    @GET @Path("/zone4portal/{zone_name}")
    @Produces(MediaType.APPLICATION_JSON) @Consumes(MediaType.APPLICATION_JSON)
    Response queryZoneByNameForMss(@PathParam("zone_name") String zoneName);
    
    
    @POST @Path("/zone_ip")
    @Produces(MediaType.APPLICATION_JSON) @Consumes(MediaType.APPLICATION_JSON)
    Response addZoneIp(String object);
    
    @DELETE @Path("/zone_ip/{zone_ip}")
    @Produces(MediaType.APPLICATION_JSON) @Consumes(MediaType.APPLICATION_JSON)
    Response deleteZoneIp(@PathParam("zone_ip") String zoneIP);
    
    /**
     * Takes no input at all; what is imported is decided entirely by the implementation.
     */
    @GET @Path("/importpolicy")
    @Produces(MediaType.APPLICATION_JSON) @Consumes(MediaType.APPLICATION_JSON)
    Response importPolicy();
    
    /**
     * Same body style as updateZone, but under the separate policy_v1 prefix, so it does not
     * compete with the /zone templates.
     */
    @PUT @Path("/policy_v1/{zone_name}")
    @Produces(MediaType.APPLICATION_JSON) @Consumes(MediaType.APPLICATION_JSON)
    Response updatePolicy(@PathParam("zone_name") String zoneName, String object);
    
    @PUT @Path("/zone/updateZonePolicy")
    @Produces(MediaType.APPLICATION_JSON) @Consumes(MediaType.APPLICATION_JSON)
    Response updateZonePolicy(String object);
    
    @PUT @Path("/severity")
    @Produces(MediaType.APPLICATION_JSON) @Consumes(MediaType.APPLICATION_JSON)
    Response updateFaultSeverityRule(String object);
    
    
    /**
     * Removal is exposed as POST so the address and mask can travel in the JSON body.
     */
    @POST @Path("/zone_ip/ipmask")
    @Produces(MediaType.APPLICATION_JSON) @Consumes(MediaType.APPLICATION_JSON)
    Response deleteZoneIpWithMask(String object);
    
    /**
     * One JSON body carries the whole request; the order of removal and addition, and what happens
     * when one step fails, rests with the implementation.
     */
    @POST @Path("/zone_ip/move")
    @Produces(MediaType.APPLICATION_JSON) @Consumes(MediaType.APPLICATION_JSON)
    Response deleteAndAddZoneIpWithMask(String object);
    
    
    @GET @Path("/zone/location")
    @Produces(MediaType.APPLICATION_JSON) @Consumes(MediaType.APPLICATION_JSON)
    Response queryAllLocationPolicy();
    
    /**
     * /zone/udpblock/allzones has more literal characters than /zone/udpblock/{zone_name}, so a
     * request for allzones goes to queryAllZonesUDPBlockStatue and never reaches this method.
     */
    @GET @Path("/zone/udpblock/{zone_name}")
    @Produces(MediaType.APPLICATION_JSON) @Consumes(MediaType.APPLICATION_JSON)
    Response queryZoneUDPBlockStatue(@PathParam("zone_name") String zoneName);
    
    @GET @Path("/zone/udpblock/allzones")
    @Produces(MediaType.APPLICATION_JSON) @Consumes(MediaType.APPLICATION_JSON)
    Response queryAllZonesUDPBlockStatue();
    
    @PUT @Path("/zone/updateZoneUDPPolicy")
    @Produces(MediaType.APPLICATION_JSON) @Consumes(MediaType.APPLICATION_JSON)
    Response updateZoneUDPPolicy(String object);
    
    @POST @Path("/zone/updateLocationPolicy")
    @Produces(MediaType.APPLICATION_JSON) @Consumes(MediaType.APPLICATION_JSON)
    Response updateLocationPolicy(String object);
    
    /**
     * A query declared as POST with no body parameter; the account comes only from the path.
     */
    @POST @Path("/zone/location/{zone_account}")
    @Produces(MediaType.APPLICATION_JSON) @Consumes(MediaType.APPLICATION_JSON)
    Response queryLocation(@PathParam("zone_account")String zone_account);
   

}
