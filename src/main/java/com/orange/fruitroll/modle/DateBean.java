/*
 * Lazily created singleton that holds one shared int, date, which starts at 0.
 */
package com.orange.fruitroll.modle;

public class DateBean {
	private static DateBean mDateBean = null;
	private int date = 0;
	private DateBean(){
	}
	public static DateBean getInstance(){
		if(mDateBean==null){
			mDateBean = new DateBean();
		}
		return mDateBean;
	}
	public int getDate() {
		return date;
	}
	public void setDate(int date) {
		this.date = date;
	}
}
