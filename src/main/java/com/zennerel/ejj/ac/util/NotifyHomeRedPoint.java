/*
 * Event object that wraps one BookInfo, returned unchanged by getMsg.
 */
package com.zennerel.ejj.ac.util;

import com.zennerel.ejj.ac.model.BookInfo;

public class NotifyHomeRedPoint {		
	
	private BookInfo mMsg;

    public NotifyHomeRedPoint(BookInfo msg) {
        mMsg = msg;
    }

    public BookInfo getMsg() {
        return mMsg;
    }
    
}
