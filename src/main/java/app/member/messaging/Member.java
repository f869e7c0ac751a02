/*
 * Holds one member's attributes as strings for MemberAdapter, which reads name, number, mobile,
 * type, photo, gender, altId and deposit when it binds a row or builds a request. Every field
 * starts null and changes only through its setter. Nothing is parsed, trimmed or checked, so an
 * empty or malformed value reaches the view as it is. Implementing Serializable lets a whole
 * Member be written with Java serialization, which works only while every field stays
 * serializable, as these String fields are.
 */
package app.member.messaging;

import java.io.Serializable;

/**
 * One library member row as parsed by the member list listeners. Every value is kept as text;
 * the list listeners fill the fields by position, so a field's name need not match its JSON key.
 */
public class Member implements Serializable {
    /**
     * The adapter passes this value as the first argument of ActionListener.onAction and as the
     * member id of an outgoing SMS, so a null here travels on unchanged.
     */
    private String userId;
    private String altMobile;
    private String memberNo;
    private String renewedCount;
    private String notRenewedCount;
    private String title;
    private String regNo;
    private String fee;
    private String joinDate;
    private String name;
    private String gender;
    private String validity;
    private String bloodGroup;
    private String branch;
    private String address;
    private String mobile;
    private String extraInfo;
    private String note;
    private String status;
    /**
     * MemberAdapter appends this text straight after libUrl + "/uploads/member" with no separator
     * added. It treats null or "" as no photo and falls back to a gender placeholder.
     */
    private String photo;
    private String pathAlt;
    private String category;
    private String memberType;
    private String subsId;
    private String orgId;
    private String email;
    private String code;
    private String remarks;
    private String altId2;
    /**
     * MemberAdapter treats exactly "1" as blocked: such a row offers unblock, and any other value,
     * including null, offers block. Either button appears only with the edit_member permission.
     */
    private String altId;
    private String plan;
    /**
     * MemberAdapter sends this value as the organisation id: id= for the ID card header request,
     * and org_id= for the SMS templates and the send request.
     */
    private String deposit;
    private String circulation;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Several fields, such as altMobile, title, extraInfo, status, pathAlt, email, code, altId2
     * and circulation, have a setter but no getter, so nothing outside this class can read them
     * back through its methods.
     */
    public void setAltMobile(String altMobile) {
        this.altMobile = altMobile;
    }

    public String getMemberNo() {
        return memberNo;
    }

    public void setMemberNo(String memberNo) {
        this.memberNo = memberNo;
    }

    public String getRenewedCount() {
        return renewedCount;
    }

    public void setRenewedCount(String renewedCount) {
        this.renewedCount = renewedCount;
    }

    public String getNotRenewedCount() {
        return notRenewedCount;
    }

    public void setNotRenewedCount(String notRenewedCount) {
        this.notRenewedCount = notRenewedCount;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getRegNo() {
        return regNo;
    }

    public void setRegNo(String regNo) {
        this.regNo = regNo;
    }

    public String getFee() {
        return fee;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public String getJoinDate() {
        return joinDate;
    }

    public void setJoinDate(String joinDate) {
        this.joinDate = joinDate;
    }

    /**
     * Used on the row, the card and the dialogs, and as the prefix of the action text given to
     * ActionListener: a name "X" with the block button gives "X block".
     */
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getValidity() {
        return validity;
    }

    public void setValidity(String validity) {
        this.validity = validity;
    }

    public String getBloodGroup() {
        return bloodGroup;
    }

    public void setBloodGroup(String bloodGroup) {
        this.bloodGroup = bloodGroup;
    }

    public String getBranch() {
        return branch;
    }

    public void setBranch(String branch) {
        this.branch = branch;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setPathAlt(String pathAlt) {
        this.pathAlt = pathAlt;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getMemberType() {
        return memberType;
    }

    public void setMemberType(String memberType) {
        this.memberType = memberType;
    }

    public String getSubsId() {
        return subsId;
    }

    public void setSubsId(String subsId) {
        this.subsId = subsId;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setAltId2(String altId2) {
        this.altId2 = altId2;
    }

    public String getAltId() {
        return altId;
    }

    public void setAltId(String altId) {
        this.altId = altId;
    }

    public String getPlan() {
        return plan;
    }

    public void setPlan(String plan) {
        this.plan = plan;
    }

    public String getDeposit() {
        return deposit;
    }

    public void setDeposit(String deposit) {
        this.deposit = deposit;
    }

    public void setCirculation(String circulation) {
        this.circulation = circulation;
    }
}
