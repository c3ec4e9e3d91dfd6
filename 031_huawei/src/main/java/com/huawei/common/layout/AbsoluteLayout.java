/*
 * Places each component at a fixed x, y taken from its AbsoluteConstraints, using the constraint's
 * width and height or, where either is -1, the component's preferred size. Components are
 * registered only through addLayoutComponent with a constraint object and kept in the constraints
 * table; sizing and layout walk that table, not the container's child list. Preferred and minimum
 * sizes are the furthest right and bottom edges reached by any component. Nothing is cached, so
 * each call recomputes from the current constraints.
 */
package com.huawei.common.layout;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.LayoutManager2;
import java.io.Serializable;
import java.util.Collections;
import java.util.Dictionary;
import java.util.Hashtable;

public class AbsoluteLayout implements LayoutManager2, Serializable {
	static final long serialVersionUID = -1919857869177070440L;

	//约束
	protected Dictionary<Component, Object> constraints = new Hashtable<Component, Object>();

	// 由LayoutManager接口所声明

	// 不支持按名称加入组件，只能带AbsoluteConstraints约束加入
	@Override
	public void addLayoutComponent(String name, Component component) {
		// Throwing here means a component can join this layout only with a constraint object;
		// adding by name alone fails.
		throw new IllegalArgumentException();
	}

	//删除组件
	@Override
	public void removeLayoutComponent(final Component component) {
		constraints.remove(component);
	}

	//返回容器计算适合其内容的尺寸
	@Override
	public Dimension preferredLayoutSize(final Container container) {
		int maxWidth = 0;
		int maxHeight = 0;

		// Collections.list copies the keys into a list, so the loop walks a snapshot; Hashtable
		// order is unspecified but does not change the result, since only maxima are kept.
		for (Component component : Collections.list(constraints.keys())) {
			AbsoluteConstraints absConstraints = (AbsoluteConstraints) constraints.get(component);
			//每一个组件的首选尺寸
			Dimension preferred = component.getPreferredSize();
			//判断宽度是常量还是默认的
			int width = absConstraints.getWidth();
			if (width == -1)
				width = preferred.width;
			//判断高度是常量还是默认的
			int height = absConstraints.getHeight();
			if (height == -1)
				height = preferred.height;
			//计算最大宽度
			if (absConstraints.getX() + width > maxWidth)
				maxWidth = absConstraints.getX() + width;
			//计算最大高度
			if (absConstraints.getY() + height > maxHeight)
				maxHeight = absConstraints.getY() + height;
		}

		return new Dimension(maxWidth, maxHeight);
	}

	//返回最小尺寸
	@Override
	public Dimension minimumLayoutSize(final Container container) {
		int maxWidth = 0;
		int maxHeight = 0;

		for (Component component : Collections.list(constraints.keys())) {
			AbsoluteConstraints absConstraints = (AbsoluteConstraints) constraints.get(component);
			Dimension minimum = component.getMinimumSize();
			int width = absConstraints.getWidth();
			if ((width == -1) && (minimum != null))
				width = minimum.width;
			int height = absConstraints.getHeight();
			if ((height == -1) && (minimum != null))
				height = minimum.height;
			if ((absConstraints.getX() + width) > maxWidth)
				maxWidth = (absConstraints.getX() + width);
			if ((absConstraints.getY() + height) > maxHeight)
				maxHeight = (absConstraints.getY() + height);
		}

		return new Dimension(maxWidth, maxHeight);
	}

	@Override
	public void layoutContainer(Container container) {
		for (Component component : Collections.list(constraints.keys())) {
			AbsoluteConstraints absConstraints = (AbsoluteConstraints) constraints.get(component);
			Dimension preferred = component.getPreferredSize();
			int width = absConstraints.getWidth();
			if (width == -1)
				width = preferred.width;
			int height = absConstraints.getHeight();
			if (height == -1)
				height = preferred.height;
			// Preferred size is read again on every layout, so a -1 dimension follows later
			// changes to the component's preferred size.
			component.setBounds(absConstraints.getX(), absConstraints.getY(), width, height);
		}
	}

	// 由LayoutManager2接口所声明

	//加入约束
	@Override
	public void addLayoutComponent(Component comp, Object constraint) {
		if (!(constraint instanceof AbsoluteConstraints))
			throw new IllegalArgumentException();

		// Hashtable rejects a null key, so a null component throws NullPointerException; adding
		// the same component again replaces its earlier constraint.
		constraints.put(comp, constraint);
	}

	// 返回最大的尺寸
	@Override
	public Dimension maximumLayoutSize(final Container container) {
		return new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE);
	}

	//返回沿x轴的对齐
	@Override
	public float getLayoutAlignmentX(final Container container) {
		return 0;
	}

	//返回沿y轴的对齐
	@Override
	public float getLayoutAlignmentY(final Container container) {
		return 0;
	}

	//当布局结构改变时使布局无效
	@Override
	public void invalidateLayout(final Container container) {
	}
}
