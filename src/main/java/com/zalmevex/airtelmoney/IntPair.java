/*
 * Mutable holder for two int values, each read and replaced through its own getter and setter.
 */
package com.zalmevex.airtelmoney;

public final class IntPair {
	
	private int first;
	private int second;
	
	public IntPair(int first, int second) {
		super();
		this.first = first;
		this.second = second;
	}
	
	public final int getFirst() {
		return first;
	}
	
	public final void setFirst(int first) {
		this.first = first;
	}
	
	public final int getSecond() {
		return second;
	}
	
	public final void setSecond(int second) {
		this.second = second;
	}
	
}
