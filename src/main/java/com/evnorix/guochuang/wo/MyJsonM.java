/*
 * Plain data holder for seven string fields, each with a getter and a setter and no checks or
 * conversion; every field stays null until its setter is called.
 */
package com.evnorix.guochuang.wo;

public class MyJsonM {

    private String pdeviceNo;
    private String deviceNo;
    private String sendTime;
    private String monitorStatus;
    private String pStatus;
    private String carNo;
    private String carType;

    public String getPdeviceNo() {
        return pdeviceNo;
    }

    public void setPdeviceNo(String pdeviceNo) {
        this.pdeviceNo = pdeviceNo;
    }

    public String getDeviceNo() {
        return deviceNo;
    }

    public void setDeviceNo(String deviceNo) {
        this.deviceNo = deviceNo;
    }

    public String getSendTime() {
        return sendTime;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    public String getMonitorStatus() {
        return monitorStatus;
    }

    public void setMonitorStatus(String monitorStatus) {
        this.monitorStatus = monitorStatus;
    }

    /**
     * The accessor names keep the field's lowercase p, getpStatus and setpStatus, so any code that
     * matches on names must use that exact spelling.
     */
    public String getpStatus() {
        return pStatus;
    }

    public void setpStatus(String pStatus) {
        this.pStatus = pStatus;
    }

    public String getCarNo() {
        return carNo;
    }

    public void setCarNo(String carNo) {
        this.carNo = carNo;
    }

    public String getCarType() {
        return carType;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }
}
