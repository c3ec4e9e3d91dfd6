package com.security.logserver.module.condition.model;

/**
 * A node of the report menu tree.
 */
public class TreeNode {
}
