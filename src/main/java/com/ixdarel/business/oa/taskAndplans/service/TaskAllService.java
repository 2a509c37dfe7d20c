package com.ixdarel.business.oa.taskAndplans.service;

import com.ixdarel.business.oa.taskAndplans.entity.Task;

import java.util.List;

/**
* The service to access the View and edit task
 *
 */
public interface TaskAllService {
    /**
     * Add, status change, lookup, listing and delete for tasks.
     */
    void addTask(Task task);
    void updateTaskStatus(Task task);
    Task findById(Long id);
    List<Task> findAllTask();
    void delTaskById(Long id);
}
