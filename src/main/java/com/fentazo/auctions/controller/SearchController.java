package com.fentazo.auctions.controller;

import com.path.android.jobqueue.JobManager;

/**
 * Gives the screens the job manager the saved-search jobs are queued on.
 */
public class SearchController {
    public final JobManager jobManager;

    public SearchController(JobManager jobManager) {
        this.jobManager = jobManager;
    }
}
