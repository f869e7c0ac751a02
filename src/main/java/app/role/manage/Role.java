package app.role.manage;

import java.io.Serializable;

/**
 * One role of the library, passed whole to AddRole as the "roledata" extra. roleCode holds the
 * role's comma-wrapped permission ids.
 */
public class Role implements Serializable {
    private String roleId;
    private String roleName;
    private String roleCode;

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getRoleCode() {
        return roleCode;
    }

    public void setRoleCode(String roleCode) {
        this.roleCode = roleCode;
    }
}
