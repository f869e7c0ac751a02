package app.subject.list;

import java.io.Serializable;

/**
 * One subject row. Serializable so it can travel as the "subData" extra to AddSubject.
 * code holds the assigned library ids ("lib_id") and gymName their names.
 */
public class Subject implements Serializable {
    private String id, name, code, gymName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getGymName() {
        return gymName;
    }

    public void setGymName(String gymName) {
        this.gymName = gymName;
    }
}
