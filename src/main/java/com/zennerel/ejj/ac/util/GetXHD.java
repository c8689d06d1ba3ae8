/*
 * Event object carrying a message string; ListNSOrder posts it with a count.
 */
package com.zennerel.ejj.ac.util;

public class GetXHD {
	
	private String mMsg;
	
    public GetXHD(String msg) {
        mMsg = msg;
    }

    public String getMsg() {
        return mMsg;
    }

}
