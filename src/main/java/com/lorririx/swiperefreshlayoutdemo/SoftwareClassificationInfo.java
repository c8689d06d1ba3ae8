/*
 * Holds one category as a mutable pair of an integer id and a name, filled by the two-argument
 * constructor or by setters.
 */
package com.lorririx.swiperefreshlayoutdemo;

public class SoftwareClassificationInfo{
    private   String catname;
    private int cid;

    /**
     * Leaves cid at 0 and catname null until the setters are called.
     */
    public SoftwareClassificationInfo() {
    }

    public SoftwareClassificationInfo(int cid, String catname) {
        this.cid = cid;
        this.catname = catname;
    }

    public String getCatname() {
        return catname;
    }

    public int getCid() {
        return cid;
    }

    public void setCatname(String catname) {
        this.catname = catname;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }
}
