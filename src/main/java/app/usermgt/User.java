/*
 * Serializable bean of one user's profile strings, so a whole User can travel as an Intent extra.
 * UserAdapter reads it when binding rows and when opening the library selector.
 */
package app.usermgt;

import java.io.Serializable;

public class User implements Serializable {

    private String name;
    private String email;
    private String mobile;
    private String altMobile;
    /**
     * Shown as text on the user card.
     */
    private String type;
    private String username;
    /**
     * Chooses the placeholder image: "female" in any case gives the female drawable and every
     * other value the male one; a null value fails there.
     */
    private String gender;
    private String pincode;
    private String dateOfBirth;
    private String joinDate;
    /**
     * UserAdapter treats a value containing a dot as a file name under the library's uploads/user
     * path and fetches it; otherwise the gender placeholder is shown. It must be non-null.
     */
    private String imagePath;
    private String address;
    /**
     * Id sent with the selection callbacks and used as the target of the allot request.
     */
    private String tid;

    private String designation;
    private String remarks;
    private String religion;
    /**
     * Passed to OrganizationLoader when the selector dialog for this user is built.
     */
    private String libId;

    /**
     * Displayed as text on the user card.
     */
    private String assignedGym;
    /**
     * UserAdapter builds image URLs from imagePath, not from this field.
     */
    private String photo;

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getLibId() {
        return libId;
    }

    public void setLibId(String libId) {
        this.libId = libId;
    }

    public String getAssignedGym() {
        return assignedGym;
    }

    public void setAssignedGym(String assignedGym) {
        this.assignedGym = assignedGym;
    }

    public String getAltMobile() {
        return altMobile;
    }

    public void setAltMobile(String altMobile) {
        this.altMobile = altMobile;
    }


    public String getPincode() {
        return pincode;
    }

    public void setPincode(String pincode) {
        this.pincode = pincode;
    }


    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public String getJoinDate() {
        return joinDate;
    }

    public void setJoinDate(String joinDate) {
        this.joinDate = joinDate;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getReligion() {
        return religion;
    }

    public void setReligion(String religion) {
        this.religion = religion;
    }

    public String getDesignation() {
        return designation;
    }

    public void setDesignation(String designation) {
        this.designation = designation;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getName() {

        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
