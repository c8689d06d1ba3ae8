/*
 * Event object that wraps one BookInfo and hands it back unchanged through getMsg.
 */
package com.zennerel.ejj.ac.util;

import com.zennerel.ejj.ac.model.BookInfo;

/**
 * EVENT 消息回执机制
 *
 */
public class WorkerDeleteRecever {
    private BookInfo mMsg;

    public WorkerDeleteRecever(BookInfo msg) {
        mMsg = msg;
    }

    public BookInfo getMsg() {
        return mMsg;
    }
    

}
