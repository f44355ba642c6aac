/*
 * Checks the Realm database once a second on the main thread and starts the call screen of each
 * task whose time has come. Call type 1 opens PhoneActivity and any other type opens
 * WeChatActivity, with the task passed as the "callTask" extra. Polling begins in onCreate and
 * stops in onDestroy, and the service cannot be bound. startedKeys keeps a task that is still
 * stored from being opened again on later polls.
 */
package com.wellato.jtub.v45iy.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.wellato.jtub.v45iy.PhoneActivity;
import com.wellato.jtub.v45iy.WeChatActivity;
import com.wellato.jtub.v45iy.bean.CallTask;

import io.realm.Sort;
import io.realm.Realm;

import io.realm.RealmQuery;

import java.util.HashSet;
import java.util.Set;

/**
 * Starts the call screen of each due task, earliest first; the screen deletes or reschedules it.
 */
public class TimeService extends Service {
    public Handler handler = new Handler(Looper.getMainLooper());
    /** The tasks whose screens were started: one ring starts one screen. */
    public final Set<String> startedKeys = new HashSet<>();

    public final Runnable checkRunnable = new Runnable() {
        @Override
        public void run() {
            checkDueTask();
            // The Runnable reposts itself, so a check runs every 1000 ms until onDestroy removes
            // it.
            handler.postDelayed(this, 1000L);
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        handler.post(checkRunnable);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public final void checkDueTask() {
        RealmQuery<CallTask> query = Realm.getDefaultInstance().where(CallTask.class);
        query.sort("time", Sort.ASCENDING);
        for (CallTask task : query.findAll()) {
            // Rows come sorted ascending by "time", so the first task still in the future ends the
            // scan.
            if (task.getCallTime() > System.currentTimeMillis()) {
                return;
            }
            // The key joins name, number and call time, as in "张三|13800002|t". A rescheduled task
            // gets a new call time and so a new key, which lets it ring again.
            if (startedKeys.add(task.getName() + "|" + task.getNumber() + "|" + task.getCallTime())) {
                Intent intent = new Intent(this, task.getCallType() == 1 ? PhoneActivity.class : WeChatActivity.class);
                // Starting an activity from a Service context requires a new task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("callTask", task);
                startActivity(intent);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeCallbacks(checkRunnable);
    }
}
