/*
 * Forwards Aria's download events for a DownloadTask to the HelperActivity passed to setListener,
 * one activity method per callback. setListener has to be called before any event arrives, since
 * obj starts out null. onTaskFail passes the task on and drops the exception.
 */
package com.zaldalia.android.activity.home;

import com.arialyy.aria.core.scheduler.AptNormalTaskListener;
import com.arialyy.aria.core.task.DownloadTask;

public final class HelperActivity$$DownloadListenerProxy extends AptNormalTaskListener<DownloadTask> {
  private HelperActivity obj;

  @Override
  public void onTaskStart(DownloadTask task) {
    obj.taskStart(task);
  }

  @Override
  public void onTaskStop(DownloadTask task) {
    obj.taskStop(task);
  }

  @Override
  public void onTaskComplete(DownloadTask task) {
    obj.taskComplete(task);
  }

  @Override
  public void onWait(DownloadTask task) {
    obj.taskWait(task);
  }

  @Override
  public void onTaskCancel(DownloadTask task) {
    obj.taskCancel(task);
  }

  @Override
  public void onTaskResume(DownloadTask task) {
    obj.taskResume(task);
  }

  @Override
  public void onTaskFail(DownloadTask task, Exception e) {
    obj.taskFail(task);
  }

  @Override
  public void setListener(Object obj) {
    this.obj = (HelperActivity) obj;
  }
}
