package com.hs.lego.cbb.user.thirdauth.sdk;

/**
 * 鉴权类型enum
 */
public enum UserAuthorityType {
	illegal(-1), local(0), radius(1), ldap(2);

	private int value;

	private UserAuthorityType(int value) {
		this.value = value;
	}

	public int getValue() {
		return value;
	}

	public static UserAuthorityType getUserAuthorityType(int value) {
		UserAuthorityType[] type = UserAuthorityType.values();

		// Any value below 0, or above the highest defined value (2), returns illegal.
		if ((value >= type.length - 1) || (value < 0))
			return illegal;
		else
			return type[value + 1];
	}
}
