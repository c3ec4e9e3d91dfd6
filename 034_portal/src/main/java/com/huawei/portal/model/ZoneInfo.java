package com.huawei.portal.model;

/**
 * The contact data of a zone (t_atic_zone_info) that its user sees and changes in the portal.
 */
public class ZoneInfo
{
    private String username;

    private String zonedesc;

    private String contact;

    private String telephone;

    private String mobile;

    private String email;

    private String post;

    private String address;

    public String getUsername()
    {
        return username;
    }

    public void setUsername(String username)
    {
        this.username = username;
    }

    public String getZonedesc()
    {
        return zonedesc;
    }

    public void setZonedesc(String zonedesc)
    {
        this.zonedesc = zonedesc;
    }

    public String getContact()
    {
        return contact;
    }

    public void setContact(String contact)
    {
        this.contact = contact;
    }

    public String getTelephone()
    {
        return telephone;
    }

    public void setTelephone(String telephone)
    {
        this.telephone = telephone;
    }

    public String getMobile()
    {
        return mobile;
    }

    public void setMobile(String mobile)
    {
        this.mobile = mobile;
    }

    public String getEmail()
    {
        return email;
    }

    public void setEmail(String email)
    {
        this.email = email;
    }

    public String getPost()
    {
        return post;
    }

    public void setPost(String post)
    {
        this.post = post;
    }

    public String getAddress()
    {
        return address;
    }

    public void setAddress(String address)
    {
        this.address = address;
    }

    @Override
    public String toString()
    {
        return "ZoneInfo [username=" + username + ", zonedesc=" + zonedesc + ", contact=" + contact + ", telephone="
            + telephone + ", mobile=" + mobile + ", email=" + email + ", post=" + post + ", address=" + address + "]";
    }
}
