/*
 * Holds an int key1, a String rideorderid and an int rideid through plain accessors; unset ints
 * read 0 and the String reads null.
 */
package com.telrerio.bean;

public class JContentBean {

    private int key1;
    private String rideorderid;
    private int rideid;

    public int getKey1() {
        return key1;
    }

    public void setKey1(int key1) {
        this.key1 = key1;
    }

    public String getRideorderid() {
        return rideorderid;
    }

    public void setRideorderid(String rideorderid) {
        this.rideorderid = rideorderid;
    }

    public int getRideid() {
        return rideid;
    }

    public void setRideid(int rideid) {
        this.rideid = rideid;
    }

}
