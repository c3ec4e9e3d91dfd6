package com.torvirio.service;

import javax.ws.rs.Consumes;
import javax.ws.rs.POST;
import javax.ws.rs.PUT;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.Response;

/**
 * @Description:
 *
 *               用户鉴权及修改密码
 */

@Path("ddos/auth")
@Produces({ "application/json" })
public interface  RestAuthService {

	/**
	 * 用户鉴权
	 *
	 * @param body
	 *            用户名和密码：{“username”:admin,"password":"密文"}
	 * @return
	 */
	@POST
	@Path("/")
	@Produces({ "application/json" })
	@Consumes({ "application/json" })
	public Response authAdministrator(String body);

	/**
	 * 修改密码
	 *
	 * @param username
	 * @param body
	 *            原密码和新密码：{“oldPassword”:"密文", "newPassword“:“密文”}
	 * @return
	 */
	@PUT
	@Path("/password/{username}")
	@PathParam("username")
	@Produces({ "application/json" })
	@Consumes({ "application/json" })
	public Response modifyPassword(@PathParam("username") String username, String body);
}
