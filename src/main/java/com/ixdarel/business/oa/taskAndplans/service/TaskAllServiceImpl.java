/*
 * Task service that passes each call to TaskDao. Only updateTaskStatus flushes straight away; the
 * other writes follow the repository's default save and delete behaviour.
 */
package com.ixdarel.business.oa.taskAndplans.service;

import com.ixdarel.business.oa.taskAndplans.dao.TaskDao;
import com.ixdarel.business.oa.taskAndplans.entity.Task;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
* The service to implement access the View and edit task
 *
 */
@Service
public class TaskAllServiceImpl implements TaskAllService {
    @Autowired
    TaskDao taskDao;

    @Override
    public void addTask(Task task) {
        taskDao.save(task);
    }

    @Override
    public void updateTaskStatus(Task task) {
        // saveAndFlush sends the SQL at once, so a database error shows up in this call and not at
        // a later flush.
        taskDao.saveAndFlush(task);
    }

    @Override
    public Task findById(Long id) {
        // Returns null when no task has this id.
        return taskDao.findOne(id);
    }

    @Override
    public List<Task> findAllTask() {
        return taskDao.findAll();
    }

    @Override
    public void delTaskById(Long id) {
        taskDao.delete(id);
    }
}
