/*
 * Holds five on/off choices for which cleaning tasks to run: app cache, memory cache, APK files,
 * system cache and big files. All five are set together by the constructor, and each can be read
 * or changed on its own afterwards. The class only stores these flags; it does no checking and no
 * cleaning itself.
 */
package com.manage.file.db.bean;

public class StartCleanEntity {

    private boolean task_sel_app_cache;// 软件缓存
    private boolean task_sel_memory_cache;
    private boolean task_sel_apk_files;// 软件安装包
    private boolean task_sel_system_cache;
    private boolean task_sel_big_files;// 大文件清理

    /**
     * The five arguments follow the field order, so swapping two booleans at a call site still
     * compiles but selects the wrong tasks.
     */
    public StartCleanEntity(boolean task_sel_app_cache, boolean task_sel_memory_cache, boolean task_sel_apk_files,
                            boolean task_sel_system_cache, boolean task_sel_big_files) {
        super();
        this.task_sel_app_cache = task_sel_app_cache;
        this.task_sel_memory_cache = task_sel_memory_cache;
        this.task_sel_apk_files = task_sel_apk_files;
        this.task_sel_system_cache = task_sel_system_cache;
        this.task_sel_big_files = task_sel_big_files;
    }

    public boolean isTask_sel_apk_files() {
        return task_sel_apk_files;
    }

    public boolean isTask_sel_app_cache() {
        return task_sel_app_cache;
    }

    public boolean isTask_sel_big_files() {
        return task_sel_big_files;
    }

    public boolean isTask_sel_memory_cache() {
        return task_sel_memory_cache;
    }

    public boolean isTask_sel_system_cache() {
        return task_sel_system_cache;
    }

    public void setTask_sel_apk_files(boolean task_sel_apk_files) {
        this.task_sel_apk_files = task_sel_apk_files;
    }

    public void setTask_sel_app_cache(boolean task_sel_app_cache) {
        this.task_sel_app_cache = task_sel_app_cache;
    }

    public void setTask_sel_big_files(boolean task_sel_big_files) {
        this.task_sel_big_files = task_sel_big_files;
    }

    public void setTask_sel_memory_cache(boolean task_sel_memory_cache) {
        this.task_sel_memory_cache = task_sel_memory_cache;
    }

    public void setTask_sel_system_cache(boolean task_sel_system_cache) {
        this.task_sel_system_cache = task_sel_system_cache;
    }
}
