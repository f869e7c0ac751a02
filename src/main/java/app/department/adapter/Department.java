package app.department.adapter;

import java.io.Serializable;

/**
 * One department row. Serializable so it can travel as the "departData" extra to AddDepartment.
 * gymIds holds the assigned library ids and gymNames their names.
 */
public class Department implements Serializable {
    private String id, departmentName, gymIds, gymNames;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public String getGymIds() {
        return gymIds;
    }

    public void setGymIds(String gymIds) {
        this.gymIds = gymIds;
    }

    public String getGymNames() {
        return gymNames;
    }

    public void setGymNames(String gymNames) {
        this.gymNames = gymNames;
    }
}
