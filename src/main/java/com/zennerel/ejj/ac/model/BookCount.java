/*
 * Holds seven text counters, Count0 to Count4, CountAll and Count_1, each with a getter and
 * setter; MNSOrder keeps one of these as its bookcount.
 */
package com.zennerel.ejj.ac.model;

public class BookCount {
    /**
     * The fields are public, so direct writes bypass the setters; each starts as null and stays
     * text, so sums or comparisons need parsing first.
     */
    public String Count0;
    public String Count1;
    public String Count2;
    public String Count3;
    public String Count4;
    public String CountAll;
    public String Count_1;

    public String getCount_1() {
        return Count_1;
    }

    public String getCount0() {
        return Count0;
    }

    public String getCount1() {
        return Count1;
    }

    public String getCount2() {
        return Count2;
    }

    public String getCount3() {
        return Count3;
    }

    public String getCount4() {
        return Count4;
    }

    public String getCountAll() {
        return CountAll;
    }

    /**
     * Assigns the value as given, with no check that it is numeric or non-null.
     */
    public void setCount_1(String count_1) {
        Count_1 = count_1;
    }

    public void setCount0(String count0) {
        Count0 = count0;
    }

    public void setCount1(String count1) {
        Count1 = count1;
    }

    public void setCount2(String count2) {
        Count2 = count2;
    }

    public void setCount3(String count3) {
        Count3 = count3;
    }

    public void setCount4(String count4) {
        Count4 = count4;
    }

    public void setCountAll(String countAll) {
        CountAll = countAll;
    }
}
