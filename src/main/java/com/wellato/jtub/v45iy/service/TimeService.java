package com.wellato.jtub.v45iy.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import androidx.annotation.Nullable;

import com.wellato.jtub.v45iy.PhoneActivity;
import com.wellato.jtub.v45iy.WeChatActivity;
import com.wellato.jtub.v45iy.bean.CallTask;

import g.b.a0;
import g.b.n_2;

import io.realm.RealmQuery;

/**
 * Checks the scheduled calls about once a second and starts the call screen of the earliest one
 * that is due. The call screen deletes or reschedules the task when it ends.
 */
public class TimeService extends Service {
    public static final long CHECK_INTERVAL = 1000L;

    public Handler handler;
    /**
     * name + number + time of the last task whose screen was started, so one ring starts one
     * screen while the task waits for the screen to update it.
     */
    public String startedKey;

    public final Runnable checkRunnable = new Runnable() {
        @Override
        public void run() {
            checkDueTask();
            handler.postDelayed(this, CHECK_INTERVAL);
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        handler = new Handler(Looper.getMainLooper());
        handler.post(checkRunnable);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public final void checkDueTask() {
        RealmQuery<CallTask> query = n_2.l0().r0(CallTask.class);
        query.n("time", a0.ASCENDING);
        CallTask task = query.i();
        if (task == null || task.getCallTime() > System.currentTimeMillis()) {
            return;
        }
        String key = task.getName() + "|" + task.getNumber() + "|" + task.getCallTime();
        if (key.equals(startedKey)) {
            return;
        }
        startedKey = key;
        Intent intent = new Intent(this, task.getCallType() == 1 ? PhoneActivity.class : WeChatActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("callTask", task);
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeCallbacks(checkRunnable);
    }
}
