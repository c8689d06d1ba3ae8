/*
 * Event carrying a string; ListNSOrder posts it with an "i#j" booking position.
 */
package com.zennerel.ejj.ac.util;

/**
 * EVENT 消息回执机制
 *
 */
public class NotifyEventRecever {
    private String mMsg;

    public NotifyEventRecever(String msg) {
        mMsg = msg;
    }

    public String getMsg() {
        return mMsg;
    }
    

}
