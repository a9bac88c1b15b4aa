/*
 * Wraps a nested GroupBean that describes one group row of a trash-cleaning list: a task id, a
 * drawable resource for its icon, a display name, the total size of its files, a check state and
 * the size of the files currently checked. The outer class has no members of its own. The
 * constructor sets every GroupBean field, and each can be replaced through its setter, so callers
 * can update the check state and checked size in place as selections change.
 */
package com.manage.file.db.bean;

import androidx.annotation.DrawableRes;

public class CleanTrashBean {
    public static class GroupBean{
        public GroupBean(int item_clear_task_id, int item_icon, String item_nick, long item_file_all_size, int item_check_state, long item_checked_files_all_size) {
            this.item_clear_task_id = item_clear_task_id;
            this.item_icon = item_icon;
            this.item_nick = item_nick;
            this.item_file_all_size = item_file_all_size;
            this.item_check_state = item_check_state;
            this.item_checked_files_all_size = item_checked_files_all_size;
        }

        private int item_clear_task_id;
        @DrawableRes
        private int item_icon;
        private String item_nick;
        /**
         * Both size fields are long, so totals beyond the int range of about 2 GB fit without
         * overflow.
         */
        private long item_file_all_size;
        /**
         * Stored as a plain int with no range check; callers decide what each value means.
         */
        private int item_check_state;
        private long item_checked_files_all_size;


        public int getItem_check_state() {
            return item_check_state;
        }

        public long getItem_checked_files_all_size() {
            return item_checked_files_all_size;
        }

        public int getItem_clear_task_id() {
            return item_clear_task_id;
        }

        public long getItem_file_all_size() {
            return item_file_all_size;
        }

        public int getItem_icon() {
            return item_icon;
        }

        public String getItem_nick() {
            return item_nick;
        }

        public void setItem_check_state(int item_check_state) {
            this.item_check_state = item_check_state;
        }

        public void setItem_checked_files_all_size(long item_checked_files_all_size) {
            this.item_checked_files_all_size = item_checked_files_all_size;
        }

        public void setItem_clear_task_id(int item_clear_task_id) {
            this.item_clear_task_id = item_clear_task_id;
        }

        public void setItem_file_all_size(long item_file_all_size) {
            this.item_file_all_size = item_file_all_size;
        }

        public void setItem_icon(int item_icon) {
            this.item_icon = item_icon;
        }

        public void setItem_nick(String item_nick) {
            this.item_nick = item_nick;
        }
    }
}
