/*
 * Forwards each Aria download event for a DownloadTask to the matching package-private method of
 * the BigImageActivity passed to setListener. setListener has to be called before any event
 * arrives, because obj starts as null.
 */
package com.zaldalia.android.activity;

import com.arialyy.aria.core.scheduler.AptNormalTaskListener;
import com.arialyy.aria.core.task.DownloadTask;

public final class BigImageActivity$$DownloadListenerProxy extends AptNormalTaskListener<DownloadTask> {  private BigImageActivity obj;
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
    // Only the task is handed on; the exception is not passed to the activity.
    obj.taskFail(task);
  }
  @Override 
  public void setListener(Object targetObject) {
    this.obj = (BigImageActivity) targetObject;
  }

}
