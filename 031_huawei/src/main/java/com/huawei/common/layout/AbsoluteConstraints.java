package com.huawei.common.layout;

import java.io.Serializable;

/**
 * The position and size of one component in an AbsoluteLayout. A width or height of -1 stands
 * for the component's own preferred (or minimum) size.
 */
public class AbsoluteConstraints implements Serializable {
	private static final long serialVersionUID = 5261460716622152494L;

	private final int x;

	private final int y;

	private final int width;

	private final int height;

	public AbsoluteConstraints(int x, int y, int width, int height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}
}
