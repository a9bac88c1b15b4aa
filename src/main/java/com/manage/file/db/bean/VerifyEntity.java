/*
 * Pairs an arbitrary payload with a task id and a checked flag, all changeable through setters.
 * Because the payload is typed Object, readers must cast it back to whatever type the producer
 * stored.
 */
package com.manage.file.db.bean;

public class VerifyEntity {
    private Object object;
    private int taskId;
    private boolean isCheck = false;

    public VerifyEntity(Object object, int taskId, boolean isCheck) {
        this.object = object;
        this.taskId = taskId;
        this.isCheck = isCheck;
    }

    public Object getObject() {
        return object;
    }

    public int getTaskId() {
        return taskId;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }
}
