/*
 * Serializable settings bean with plain accessors. id, pswLenth and complex start as 0, 0 and the
 * empty string, while unseal and usefulLife start null. Every field is boxed, so any of them can
 * be set to null, and callers must check for null before unboxing.
 */
package com.hs.lego.cbb.user.sdk.model;

import java.io.Serializable;

public class UserSecPolicy implements Serializable {

    private static final long serialVersionUID = -7220976028953636049L;

    private Long id = 0L;

    private Integer pswLenth = 0;

    private String complex = "";

    private Integer unseal;

    private Integer usefulLife;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getPswLenth() {
        return pswLenth;
    }

    public void setPswLenth(Integer pswLenth) {
        this.pswLenth = pswLenth;
    }

    public String getComplex() {
        return complex;
    }

    public void setComplex(String complex) {
        this.complex = complex;
    }

    public void setUnseal(Integer unseal) {
        this.unseal = unseal;
    }

    public Integer getUnseal() {
        return unseal;
    }

    public void setUsefulLife(Integer usefulLife) {
        this.usefulLife = usefulLife;
    }

    public Integer getUsefulLife() {
        return usefulLife;
    }
}
