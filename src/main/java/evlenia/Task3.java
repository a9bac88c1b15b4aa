/*
 * A single unit of work, run by calling execute.
 */
package evlenia;

public interface Task3 {
    /**
     * 执行任务
     */
    void execute();
}
