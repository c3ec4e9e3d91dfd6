/*
 * Carries one password policy row as a plain bean, with an id, password length, complexity as
 * text, an unseal value and a validity period. Numeric fields are boxed and stay null until set,
 * and instances compare by reference.
 */
package com.hs.lego.cbb.user.sdk.hibernate.model;

public class UserSecPolicyInfo {
	// 主键
	private Long id;
	// 密码长度
	private Integer pswLenth;
	// 密码复杂度
	private String complex;
	//密码解封
	private Integer unseal;
	//密码有效期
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
