package com.hs.lego.cbb.task.manager;

import com.hs.lego.cbb.task.sdk.model.Task;

/**
 * Schedules the runs of tasks.
 */
public interface ITaskManager {
    void start(Task task);

    void stop(Task task);

    void pause(Task task);

    void resume(Task task);

    void runAtOnce(Task task);
}
