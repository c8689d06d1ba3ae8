/*
 * Groups a booking date and time with a BookCount and a BookInfo list, all private and reached
 * only through the accessors.
 */
package com.zennerel.ejj.ac.model;

import java.util.List;

/**
 * 套餐预约
 * 
 */
public class MNSOrder {
    private String BookDate;
    private String BookTime;
    private BookCount bookcount;

    public BookCount getBookcount() {
        return bookcount;
    }

    public String getBookDate() {
        return BookDate;
    }

    public List<BookInfo> getBookinfo() {
        return bookinfo;
    }

    public String getBookTime() {
        return BookTime;
    }

    public void setBookcount(BookCount bookcount) {
        this.bookcount = bookcount;
    }

    public void setBookDate(String bookDate) {
        BookDate = bookDate;
    }

    public void setBookinfo(List<BookInfo> bookinfo) {
        this.bookinfo = bookinfo;
    }

    public void setBookTime(String bookTime) {
        BookTime = bookTime;
    }

    /**
     * Declared below its accessors, which Java allows; the getter and setter pass the same list
     * reference, uncopied.
     */
    private List<BookInfo> bookinfo;
}
