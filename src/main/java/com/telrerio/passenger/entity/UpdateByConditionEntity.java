/*
 * A plain data holder that Gson fills from a JSON string through objectFromData. Gson writes the
 * fields directly by reflection, so the setters play no part in parsing. Each field name must
 * match its JSON key exactly, because there are no name annotations. The getters and setters only
 * read and write the fields, with no checks or conversion. An object can also be built empty and
 * filled through the setters.
 */
package com.telrerio.passenger.entity;

import com.google.gson.Gson;

public class UpdateByConditionEntity {

    /**
     * The primitive int fields stay 0 when their key is absent from the JSON, so a missing key
     * cannot be told apart from an explicit 0.
     */
    private int id;
    /**
     * Time values are kept exactly as the JSON string gives them, with no date parsing, so any
     * format the server sends passes through unchanged.
     */
    private String createTime;
    private int createUser;
    private String headPortrait;
    /**
     * The String fields stay null when their key is missing or the JSON value is null.
     */
    private String wxOpenid;
    private String nickname;
    private int driverSex;
    private int registerSource;
    private int auditState;
    private int isDeleted;
    private int status;
    /**
     * dataScope is a String while most flag-like fields are int, so Gson rejects a JSON object or
     * array sent for it.
     */
    private String dataScope;
    private String token;
    private String customerPhone;
    private String remark;
    private int nationwideSupervise;
    private int areaSupervise;
    private int blacklist;
    private int blacklistReason;
    private int blacklistType;
    private String blackDate;
    private String updateTime;
    private int updateUser;
    /**
     * cdeviceNum is kept as a String, so its value passes through unchanged, unlike the int
     * fields.
     */
    private String cdeviceNum;
    /**
     * The area codes are ints. A JSON number with a fraction, such as 110000.5, fails the int
     * conversion and makes the whole parse throw.
     */
    private int cityCode;
    private int provinceCode;

    /**
     * A null or empty input makes Gson return null instead of an object, so callers must check the
     * result. Malformed JSON or a type mismatch throws JsonSyntaxException. JSON keys with no
     * matching field are ignored. A new Gson instance is created on every call.
     */
    public static UpdateByConditionEntity objectFromData(String str) {

        return new Gson().fromJson(str, UpdateByConditionEntity.class);
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getCreateUser() {
        return createUser;
    }

    public void setCreateUser(int createUser) {
        this.createUser = createUser;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    public String getWxOpenid() {
        return wxOpenid;
    }

    public void setWxOpenid(String wxOpenid) {
        this.wxOpenid = wxOpenid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getDriverSex() {
        return driverSex;
    }

    public void setDriverSex(int driverSex) {
        this.driverSex = driverSex;
    }

    public int getRegisterSource() {
        return registerSource;
    }

    public void setRegisterSource(int registerSource) {
        this.registerSource = registerSource;
    }

    public int getAuditState() {
        return auditState;
    }

    public void setAuditState(int auditState) {
        this.auditState = auditState;
    }

    public int getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(int isDeleted) {
        this.isDeleted = isDeleted;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getDataScope() {
        return dataScope;
    }

    public void setDataScope(String dataScope) {
        this.dataScope = dataScope;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getCustomerPhone() {
        return customerPhone;
    }

    public void setCustomerPhone(String customerPhone) {
        this.customerPhone = customerPhone;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getNationwideSupervise() {
        return nationwideSupervise;
    }

    public void setNationwideSupervise(int nationwideSupervise) {
        this.nationwideSupervise = nationwideSupervise;
    }

    public int getAreaSupervise() {
        return areaSupervise;
    }

    public void setAreaSupervise(int areaSupervise) {
        this.areaSupervise = areaSupervise;
    }

    public int getBlacklist() {
        return blacklist;
    }

    public void setBlacklist(int blacklist) {
        this.blacklist = blacklist;
    }

    public int getBlacklistReason() {
        return blacklistReason;
    }

    public void setBlacklistReason(int blacklistReason) {
        this.blacklistReason = blacklistReason;
    }

    public int getBlacklistType() {
        return blacklistType;
    }

    public void setBlacklistType(int blacklistType) {
        this.blacklistType = blacklistType;
    }

    public String getBlackDate() {
        return blackDate;
    }

    public void setBlackDate(String blackDate) {
        this.blackDate = blackDate;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public int getUpdateUser() {
        return updateUser;
    }

    public void setUpdateUser(int updateUser) {
        this.updateUser = updateUser;
    }

    public String getCdeviceNum() {
        return cdeviceNum;
    }

    public void setCdeviceNum(String cdeviceNum) {
        this.cdeviceNum = cdeviceNum;
    }

    /**
     * Returns 0 for a record whose JSON lacked cityCode, the same as for a code of 0.
     */
    public int getCityCode() {
        return cityCode;
    }

    public void setCityCode(int cityCode) {
        this.cityCode = cityCode;
    }

    public int getProvinceCode() {
        return provinceCode;
    }

    /**
     * The setter stores any int unchecked, so range rules for the code must be enforced by
     * callers.
     */
    public void setProvinceCode(int provinceCode) {
        this.provinceCode = provinceCode;
    }
}
