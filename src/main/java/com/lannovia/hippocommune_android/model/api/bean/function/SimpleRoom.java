/*
 * A plain holder for one room entry: three strings, with no parceling and no toString.
 */
package com.lannovia.hippocommune_android.model.api.bean.function;

public class SimpleRoom {

    private String rooms_id;
    private String room_num;
    private String projects_id;

    /**
     * getId and setId read and write rooms_id, so a mapper that works by field name sees rooms_id,
     * not id.
     */
    public String getId() {
        return rooms_id;
    }

    public void setId(String id) {
        this.rooms_id = id;
    }

    public String getRoom_num() {
        return room_num;
    }

    public void setRoom_num(String room_num) {
        this.room_num = room_num;
    }

    public String getProjects_id() {
        return projects_id;
    }

    public void setProjects_id(String projects_id) {
        this.projects_id = projects_id;
    }
}
