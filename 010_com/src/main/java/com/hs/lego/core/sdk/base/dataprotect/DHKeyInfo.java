/*
 * Holds four byte arrays (a private key, a public key, p and g) and copies each array on every get
 * and set. Neither callers nor this object share the stored arrays.
 */
package com.hs.lego.core.sdk.base.dataprotect;

public class DHKeyInfo {
    
    private byte[] privateKey;

    private byte[] publicKey;

    private byte[] p;

    private byte[] g;

	public byte[] getPrivateKey() {
		// An unset field reads as a new empty array, not null, so callers cannot tell an unset
		// value from a zero-length one.
		if(privateKey==null){
			return new byte[0];
		}
		byte[] tempArray = new byte[privateKey.length];
		System.arraycopy(privateKey, 0, tempArray, 0, privateKey.length);
		return tempArray;
	}

	public void setPrivateKey(byte[] privateKey) {
		// A null argument throws NullPointerException on the length read, before the field is
		// replaced.
		this.privateKey = new byte[privateKey.length];
		System.arraycopy(privateKey, 0, this.privateKey, 0, privateKey.length);
	}

	public byte[] getPublicKey() {
		if(publicKey==null){
			return new byte[0];
		}
		byte[] tempArray = new byte[publicKey.length];
		System.arraycopy(publicKey, 0, tempArray, 0, publicKey.length);
		return tempArray;
	}

	public void setPublicKey(byte[] publicKey) {
		this.publicKey = new byte[publicKey.length];
		System.arraycopy(publicKey, 0, this.publicKey, 0, publicKey.length);
	}

	public byte[] getP() {
		if(p==null){
			return new byte[0];
		}
		byte[] tempArray = new byte[p.length];
		System.arraycopy(p, 0, tempArray, 0, p.length);
		return tempArray;
	}

	public void setP(byte[] p) {
		this.p = new byte[p.length];
		System.arraycopy(p, 0, this.p, 0, p.length);
	}

	public byte[] getG() {
		if(g==null){
			return new byte[0];
		}
		byte[] tempArray = new byte[g.length];
		System.arraycopy(g, 0, tempArray, 0, g.length);
		return tempArray;
	}

	public void setG(byte[] g) {
		this.g = new byte[g.length];
		System.arraycopy(g, 0, this.g, 0, g.length);
	}
}
