/*
 * Plain holder for one place result with name, wz, phone, type, id and double coordinates.
 */
package com.zaldalia.android.bean.home;

public class GaodeSearchBean {

    public String wz;
    public double lat;
    public String name;
    public double lng;
    public String phone;
    public String type;
    public String id;
}
