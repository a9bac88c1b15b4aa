/*
 * Holds one task's display data: an int id plus Android resource ids for its icon drawable and for
 * its name, completion title and three tip strings. The fields are public and also wrapped by
 * getters and setters, so both routes read and write the same state. Nothing is validated, so 0 or
 * any other int is stored as given.
 */
package com.manage.file.db.bean;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

public class TaskInfoBean {
    public int task_id;
    public @DrawableRes int task_icon;
    public @StringRes int task_name;
    public @StringRes int task_complete_title;
    public @StringRes int task_state_tip;
    public @StringRes int task_start_tip;
    public @StringRes int task_complete_tip;

    /**
     * Arguments are assigned in the same order the fields are declared. All seven parameters are
     * plain ints without resource annotations, so swapping two of them still compiles and goes
     * unnoticed.
     */
    public TaskInfoBean(int task_id, int task_icon, int task_name, int task_complete_title, int task_state_tip, int task_start_tip, int task_complete_tip) {
        this.task_id = task_id;
        this.task_icon = task_icon;
        this.task_name = task_name;
        this.task_complete_title = task_complete_title;
        this.task_state_tip = task_state_tip;
        this.task_start_tip = task_start_tip;
        this.task_complete_tip = task_complete_tip;
    }

    public int getTask_complete_tip() {
        return task_complete_tip;
    }

    public int getTask_complete_title() {
        return task_complete_title;
    }

    public int getTask_icon() {
        return task_icon;
    }

    public int getTask_id() {
        return task_id;
    }

    public int getTask_name() {
        return task_name;
    }

    public int getTask_start_tip() {
        return task_start_tip;
    }

    public int getTask_state_tip() {
        return task_state_tip;
    }

    public void setTask_complete_tip(int task_complete_tip) {
        this.task_complete_tip = task_complete_tip;
    }

    public void setTask_complete_title(int task_complete_title) {
        this.task_complete_title = task_complete_title;
    }

    public void setTask_icon(int task_icon) {
        this.task_icon = task_icon;
    }

    public void setTask_id(int task_id) {
        this.task_id = task_id;
    }

    public void setTask_name(int task_name) {
        this.task_name = task_name;
    }

    public void setTask_start_tip(int task_start_tip) {
        this.task_start_tip = task_start_tip;
    }

    public void setTask_state_tip(int task_state_tip) {
        this.task_state_tip = task_state_tip;
    }
}
