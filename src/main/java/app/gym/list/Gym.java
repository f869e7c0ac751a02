/*
 * Holds one gym's record as plain strings covering its name, organization id, contact, address,
 * owner and automatic-message settings, read and written through getters and setters. Because it
 * is Serializable and holds only strings, a whole Gym can travel as an Intent extra when the
 * detail screen opens. The list adapter reads the name, org id, phone, city, selected name and
 * image from it to draw a row and to save the chosen gym to preferences.
 */
package app.gym.list;

import java.io.Serializable;

/**
 * No field is parsed or validated, so setters keep whatever text the caller supplies, including
 * null.
 */
public class Gym implements Serializable {
    /**
     * Fields are package-private, so classes in app.gym.list can reach them directly. orgCode has
     * a getter but no setter, so it can only be filled by that direct access or by
     * deserialization. The adapter calls equals on orgId, so it must be non-null for a row to bind
     * outside radio mode.
     */
    String status, gstNo, libImage, orgCode, orgId, selectedLibName;
    String libName, address, landmark, city, mobile;
    String phone, zone, area, block, pin, region;
    String email, website, logo, imageName, ownerName, state, country, district;
    /**
     * libCode, status, pin, region, district, appId, syncBio, machinIp, serverIp, language and
     * orgCount have setters but no getters in this class.
     */
    String libCode;
    /**
     * The accessors for mPrefix are named getMPrefix and setMPrefix, with the M capitalised.
     */
    String appId, address2, mPrefix, ownerContact, autoMsg, syncBio, machinIp, serverIp, language, orgCount;
    String autosmsDuet, autoSmsIssue, autoSmsReturn, autoSmsDue, autosmsBirthday;


    /**
     * The adapter uses this as the visible row text and saves it under "libName" when the gym
     * becomes the current one.
     */
    public String getLibName() {
        return libName;
    }

    public void setLibName(String libName) {
        this.libName = libName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getGstNo() {
        return gstNo;
    }

    public void setLibCode(String libCode) {
        this.libCode = libCode;
    }

    /**
     * The adapter shows this under the name only for rows whose orgId is non-empty.
     */
    public String getCity() {
        return city;
    }

    public void setGstNo(String gstNo) {
        this.gstNo = gstNo;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * The adapter shows this after a "Mob: " prefix. String concatenation turns a null phone into
     * the text "null".
     */
    public String getPhone() {
        return phone;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    /**
     * The gym's key in the adapter. It appears in brackets after the name, is matched against the
     * assigned-gym ids, is saved as "selectedorgId", and is sent to OnGymActionListener. An empty
     * value marks a row shown without address details.
     */
    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    /**
     * Saved under "selectedlibImg" whenever this gym is saved as the current one.
     */
    public String getLibImage() {
        return libImage;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * This value, separate from libName, is saved under "selectedlibName" and passed to
     * OnGymActionListener when the gym is deleted.
     */
    public String getSelectedLibName() {
        return selectedLibName;
    }

    /**
     * Writes the same orgId field as setOrgId, so the two setters are interchangeable and
     * whichever runs last wins.
     */
    public void setOrgIdAlt(String orgId) {
        this.orgId = orgId;
    }

    public String getWebsite() {
        return website;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getMobile() {
        return mobile;
    }

    public void setLibImage(String libImage) {
        this.libImage = libImage;
    }

    public String getImageName() {
        return imageName;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getState() {
        return state;
    }

    public void setSelectedLibName(String selectedLibName) {
        this.selectedLibName = selectedLibName;
    }

    public String getEmail() {
        return email;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public String getLogo() {
        return logo;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getLandmark() {
        return landmark;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public String getZone() {
        return zone;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getArea() {
        return area;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getBlock() {
        return block;
    }

    public void setPin(String pin) {
        this.pin = pin;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setLandmark(String landmark) {
        this.landmark = landmark;
    }


    public void setZone(String zone) {
        this.zone = zone;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setBlock(String block) {
        this.block = block;
    }

    public String getCountry() {
        return country;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getAddress2() {
        return address2;
    }

    public void setAddress2(String address2) {
        this.address2 = address2;
    }

    public String getMPrefix() {
        return mPrefix;
    }

    public void setMPrefix(String mPrefix) {
        this.mPrefix = mPrefix;
    }

    public String getOwnerContact() {
        return ownerContact;
    }

    public void setOwnerContact(String ownerContact) {
        this.ownerContact = ownerContact;
    }

    public String getAutoMsg() {
        return autoMsg;
    }

    public void setAutoMsg(String autoMsg) {
        this.autoMsg = autoMsg;
    }

    public void setSyncBio(String syncBio) {
        this.syncBio = syncBio;
    }

    public void setMachinIp(String machinIp) {
        this.machinIp = machinIp;
    }

    public void setServerIp(String serverIp) {
        this.serverIp = serverIp;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setOrgCount(String orgCount) {
        this.orgCount = orgCount;
    }

    public String getAutosmsDuet() {
        return autosmsDuet;
    }

    public void setAutosmsDuet(String autosmsDuet) {
        this.autosmsDuet = autosmsDuet;
    }

    public String getAutoSmsIssue() {
        return autoSmsIssue;
    }

    public void setAutoSmsIssue(String autoSmsIssue) {
        this.autoSmsIssue = autoSmsIssue;
    }

    public String getAutoSmsReturn() {
        return autoSmsReturn;
    }

    public void setAutoSmsReturn(String autoSmsReturn) {
        this.autoSmsReturn = autoSmsReturn;
    }

    public String getAutoSmsDue() {
        return autoSmsDue;
    }

    public void setAutoSmsDue(String autoSmsDue) {
        this.autoSmsDue = autoSmsDue;
    }

    public String getAutosmsBirthday() {
        return autosmsBirthday;
    }

    public void setAutosmsBirthday(String autosmsBirthday) {
        this.autosmsBirthday = autosmsBirthday;
    }
}
