package com.huawei.portal.model;

/**
 * 系统配置
 */
public class SysConfig implements Cloneable
{
    /* 系统名称 */
    private String systemName = "";

    /* 系统Logo */
    private String logo = "";

    /* Logo超链接 */
    private String logoHyperlink = "";

    /* 皮肤 */
    private String skin = "";

    /* 热线 */
    private String telephone = "";

    /* 邮箱 */
    private String email = "";

    /* 版权 */
    private String copyright = "";

    public String getSystemName()
    {
        return systemName;
    }

    /**
     * The parameter name differs from the field, but the value is stored unchanged into
     * systemName.
     */
    public void setSystemName(String sysName)
    {
        this.systemName = sysName;
    }

    public String getLogo()
    {
        return logo;
    }

    public void setLogo(String logo)
    {
        this.logo = logo;
    }

    public String getLogoHyperlink()
    {
        return logoHyperlink;
    }

    public void setLogoHyperlink(String logoHyperlink)
    {
        this.logoHyperlink = logoHyperlink;
    }

    public String getSkin()
    {
        return skin;
    }

    public void setSkin(String skin)
    {
        this.skin = skin;
    }

    public String getTelephone()
    {
        return telephone;
    }

    public void setTelephone(String telephone)
    {
        this.telephone = telephone;
    }

    public String getEmail()
    {
        return email;
    }

    public void setEmail(String email)
    {
        this.email = email;
    }

    public String getCopyright()
    {
        return copyright;
    }

    public void setCopyright(String copyright)
    {
        this.copyright = copyright;
    }

    /**
     * Field-by-field copy from Object.clone. The copy and the original share the same String
     * values.
     */
    public Object clone() throws CloneNotSupportedException
    {
        return super.clone();
    }

    /**
     * Labels the systemName field as sysName in the output, so the text does not match the field
     * name.
     */
    public String toString()
    {
        return "SysConfig [sysName=" + systemName + ", logo=" + logo + ", logoHyperlink=" + logoHyperlink + ", skin=" + skin
                + ", telephone=" + telephone + ", email=" + email + ", copyright=" + copyright + "]";
    }
}
