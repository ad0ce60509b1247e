package com.fentazo.auctions.controller;

import com.path.android.jobqueue.JobManager;

/**
 * Gives the screens the job manager the artist jobs are queued on.
 */
public class ArtistsController {
    /**
     * It registers on no event bus, so it tracks no pending requests.
     */
    public final JobManager jobManager;

    public ArtistsController(JobManager jobManager) {
        this.jobManager = jobManager;
    }
}
