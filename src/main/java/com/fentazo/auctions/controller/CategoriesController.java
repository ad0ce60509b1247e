package com.fentazo.auctions.controller;

import com.path.android.jobqueue.JobManager;

/**
 * Gives the screens the job manager the category jobs are queued on.
 */
public class CategoriesController {
    public final JobManager jobManager;

    public CategoriesController(JobManager jobManager) {
        this.jobManager = jobManager;
    }
}
