/*
 * Declares a JAX-RS resource under ddos/mss. Its one PUT at /sftp takes an SFTP configuration as a
 * raw JSON string and answers with a JSON Response.
 */
package com.torvirio.service;

import javax.ws.rs.Consumes;
import javax.ws.rs.PUT;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

@Path("ddos/mss")
@Produces(MediaType.APPLICATION_JSON)
public interface RestMssService {
	@PUT
	@Path("/sftp")
	@Produces(MediaType.APPLICATION_JSON)
	@Consumes(MediaType.APPLICATION_JSON)
	public Response updateMssSftpConf(String sftpConfInfo);
}
