/*
 * Shows a simulated incoming-call screen for a CallTask taken from the intent, with a brand-styled
 * fragment, a looping ringtone and a background vibration loop. initView starts all three plus a
 * countdown (3 s in preview, 30 s otherwise); the countdown closes the screen as unanswered, and a
 * real incoming call does the same through CallStateListener. onDismiss is the rejection path and
 * onCallEnded the answer path, which stops ringing and plays a recording. The volatile flags
 * dismissed, callEnded and paused are shared with the vibration thread and stop it. updateDatabase
 * then deletes or reschedules the matching stored CallTask rows, except for previews and fast
 * calls.
 */
package com.wellato.jtub.v45iy;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.PowerManager;
import android.telephony.PhoneStateListener;
import android.telephony.ServiceState;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.wellato.jtub.v45iy.bean.CallTask;
import com.wellato.jtub.v45iy.fragment.HuaWeiFragment;
import com.wellato.jtub.v45iy.fragment.OppoFragment;
import com.wellato.jtub.v45iy.fragment.SamsungFragment;
import com.wellato.jtub.v45iy.fragment.VivoFragment;
import com.wellato.jtub.v45iy.fragment.XiaoMiFragment;

import com.blankj.utilcode.util.VibrateUtils;
import f.i.a.h_2;

import io.realm.Sort;
import io.realm.Realm;
import io.realm.RealmResults;

import io.realm.RealmQuery;

import java.io.IOException;

/**
 * 接听页面
 *
 */
public class PhoneActivity extends BaseActivity implements SensorEventListener {

    /**
     * volatile because the vibration thread reads dismissed, paused and callEnded through
     * isStillRinging() while the main thread and telephony callbacks set them.
     */
    public volatile boolean dismissed;
    public CallTask callTask;
    public CountDownTimer countDownTimer;
    public CallStateListener callStateListener;
    //预览
    public boolean preview;
    //快速来电
    public boolean fastCall;
    public volatile boolean paused; //是否已暂停

    public MediaPlayer mediaPlayer;
    public Realm realm;
    public volatile boolean callEnded ; //是否通话结束
    /**
     * The sensor, power manager, wake lock and sensor manager are set in initSensors() on each
     * onStart. Any of them can stay null when the service or the sensor is missing.
     */
    public Sensor proximitySensor;
    public PowerManager powerManager;
    @SuppressLint("InvalidWakeLockTag")
    public PowerManager.WakeLock wakeLock;
    public SensorManager sensorManager;

    @Override
    public boolean isStatusBarTransparent() {
        return false;
    }

    @Override
    public boolean isStatusBarDarkText() {
        return true;
    }

    @Override
    public void onBackPressed() {
        //拒绝后台，禁止返回手机。
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_phone;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        // Cancelling the timer keeps onFinish from firing after destruction, where it would update
        // the database and start MainActivity.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }
        wakeLock = null;
        powerManager = null;
        // Listening with LISTEN_NONE removes the listener that initView registered for call-state
        // changes.
        if (callStateListener != null) {
            ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE)).listen(callStateListener, PhoneStateListener.LISTEN_NONE);
        }
        VibrateUtils.cancel();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing stops sensor updates, sound and vibration. Once paused is true the vibration
        // loop exits, and no code here sets paused back to false.
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }

        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
        VibrateUtils.cancel();
        paused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // initSensors() runs in onStart before this, so proximitySensor is current; with no
        // proximity sensor the registration is skipped.
        if (proximitySensor != null) {
            sensorManager.registerListener(this, proximitySensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {

    }

    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        // Proximity matters only once the call is answered. A reading of 0 (an object close to the
        // sensor) takes the wake lock, which turns the screen off; any other reading releases it.
        // The 10-minute timeout frees the lock even if no far reading ever arrives.
        if (!callEnded) {
            return;
        }
        float distance = sensorEvent.values[0];
        if (distance == 0) {
            // 距离近
            if (wakeLock != null && !wakeLock.isHeld()) {
                wakeLock.acquire(10 * 60 * 1000L /*10 minutes*/);
            }
        } else {
            // 距离远
            if (wakeLock != null && wakeLock.isHeld()) {
                wakeLock.release();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        initSensors();
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        h_2 statusBar = h_2.l0(this);
        statusBar.C(f.i.a.b.FLAG_HIDE_BAR);
        statusBar.D();
        // Turning off the swipe-back gesture matches the empty onBackPressed, so the user cannot
        // leave this screen by back navigation.
        getSwipeBackLayout().setEnableGesture(false);
        // callTask must be present: loadBrandFragment, startRingtone and startProximityLoop read
        // it straight away and would throw on null.
        callTask = getIntent().getParcelableExtra("callTask");
        preview = getIntent().getBooleanExtra("isPreview", false);
        fastCall = getIntent().getBooleanExtra("isFast", false);
        // realm is opened here and is used only by updateDatabase.
        realm = Realm.getDefaultInstance();
        loadBrandFragment();
        startRingtone();
        startProximityLoop();
        // 3000 ms in preview, 30000 ms otherwise, ticking every 1000 ms with no work per tick.
        // onFinish treats the call as unanswered: a preview just finishes, a fast call returns to
        // main without touching the database, and any other call updates the database first.
        countDownTimer = new CountDownTimer(preview ? 3000 : 30000, 1000) {
            @Override
            public void onTick(long l) {
            }

            @Override
            public void onFinish() {
                VibrateUtils.cancel();
                dismissed = true;
                if (preview) {
                    finish();
                } else {
                    if (fastCall) {
                        returnToMain();
                    } else {
                        updateDatabase();
                        returnToMain();
                    }
                }
            }
        };
        countDownTimer.start();
        // Registered after the timer starts. A RINGING state from a real call ends this screen
        // through the listener below.
        callStateListener = new CallStateListener();
        TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager != null) {
            telephonyManager.listen(callStateListener, PhoneStateListener.LISTEN_CALL_STATE);
        }
    }

    public class CallStateListener extends PhoneStateListener {

        @Override
        public void onCallStateChanged(int state, String number) {
            // Only RINGING is handled: the screen is marked dismissed, the database is updated
            // (never for a preview or a fast call) and the user goes back to main.
            if (state == TelephonyManager.CALL_STATE_RINGING) {
                dismissed = true;   //拒绝接听
                if (!preview && !fastCall) updateDatabase();
                returnToMain();
                VibrateUtils.cancel();
            }
        }

        @Override
        public void onServiceStateChanged(ServiceState serviceState) {
            super.onServiceStateChanged(serviceState);
        }
    }

    public final void playAlertSound() {
        // A null or empty getRecordPath() skips playback and leaves the player untouched.
        if (TextUtils.isEmpty(callTask.getRecordPath())) {
            return;
        }
        // reset() clears the ringtone source so the same player can load getRecordPath(). It then
        // plays on the voice-call stream.
        mediaPlayer.reset();
        try {
            // mediaPlayer is created in startRingtone() and nulled only in onDestroy(), so it
            // exists here while the activity is alive.
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_VOICE_CALL);
            mediaPlayer.setDataSource(callTask.getRecordPath());
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (IOException e) {
            // An IOException from setDataSource or prepare is only printed, and no recording
            // plays.
            e.printStackTrace();
        }
    }


    public final void startProximityLoop() {
        // With ringing disabled, no vibration thread is started at all.
        if (!callTask.isRingEnabled()) {
            return;
        }
        // Runs off the main thread. Each round calls VibrateUtils.vibrate(1000) and then sleeps 2 s, until
        // isStillRinging() turns false.
        Thread proximityLoop = new Thread(() -> {
            // Each round ends with a 2 s sleep, so a stop flag set mid-sleep ends the loop up to 2
            // s later; the VibrateUtils.cancel() calls elsewhere stop the current buzz at once.
            while (isStillRinging()) {
                VibrateUtils.vibrate(1000);
                try {
                    Thread.sleep(2000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        });
        proximityLoop.start();
    }


    /**
     * The loop checks this before each round. Ringing disabled, an answered call, a dismissal or a
     * pause each stop it.
     */
    public final boolean isStillRinging() {
        return callTask.isRingEnabled() &&!callEnded && !dismissed && !paused;
    }


    public final void startRingtone() {
        // The player is created before the empty check, so playAlertSound, onPause and onCallEnded
        // have a player even when no ringtone is set.
        mediaPlayer = new MediaPlayer();
        if (TextUtils.isEmpty(callTask.getRingId())) {
            return;
        }
        try {
            // getRingId() is parsed as a Uri. The ringtone loops until onPause or onCallEnded
            // pauses it or onDestroy stops it.
            mediaPlayer.setDataSource(this, Uri.parse(callTask.getRingId()));
            mediaPlayer.setLooping(true);
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (IOException e) {
            // A ringtone that fails to load is only printed, and the screen stays silent.
            e.printStackTrace();
        }
    }

    /**
     * Rejection path. Except in preview, returnToMain is posted 500 ms later on a Handler for the
     * calling thread's looper, and for a non-fast call the database is updated first.
     */
    public void onDismiss() {
        VibrateUtils.cancel();
        dismissed = true;
        {
            if (preview) {
                finish();
            } else {
                if(fastCall){
                    new Handler().postDelayed(this::returnToMain, 500L);
                }else{
                    updateDatabase();
                    new Handler().postDelayed(this::returnToMain, 500L);
                }
            }
        }
    }

    /**
     * Answer path: it stops vibration and the timer, pauses the ringtone and plays the recording.
     * The database is updated here only if dismissed was already set; otherwise callEnded stays
     * true, and a later onDismiss updates it on the isRepeatSelected branch.
     */
    public void onCallEnded() {
        VibrateUtils.cancel();
        countDownTimer.cancel();
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
        callEnded = true;
        playAlertSound();
        if (dismissed) {
            if (!preview) {
                if (!fastCall) {
                    updateDatabase();
                }
            }
        }
    }

    /**
     * Finds the stored CallTask rows with the same name and number, earliest time first. It
     * deletes them all, or for a repeating task reschedules the first one, as the branches below
     * decide.
     */
    public final void updateDatabase() {
        RealmQuery<CallTask> query = realm.where(CallTask.class);
        query.sort("time", Sort.ASCENDING);
        query.equalTo("name", callTask.getName());
        query.equalTo("number", callTask.getNumber());
        final RealmResults<CallTask> results = query.findAll();
        //如果不是循环
        if (!callTask.isRepeat()) {
            // When isRepeat() is false, all matches are deleted.
            realm.executeTransaction(r -> results.deleteAllFromRealm());
        } else {
            //如果是循环,且接通电话不再来电
            if (callEnded) {
                // If the call ended and isRepeatSelected() is true, all matches are deleted whatever
                // getRepeatCount() is.
                if (callTask.isRepeatSelected()) {
                    Log.i("notice_phone", "updateDatabase: 接听后不再来电");
                    realm.executeTransaction(r -> results.deleteAllFromRealm());
                    return;
                }
            }
            //如果循环未结束
            if (callTask.getRepeatCount() > 0) {
                //如果是拒绝后或拒绝后后台响铃
                if (dismissed || callTask.isRejected()) {
                    realm.executeTransaction(r -> {
                        Log.i("notice_phone", "updateDatabase:重复来电次数大于0");
                        // Only the first match, the one with the earliest time, is updated; any
                        // other matches keep their values.
                        CallTask updateItem = results.get(0);
                        if (updateItem == null) return;
                        // getRepeatCount() drops only if isRejected() is already true. For example,
                        // a dismissal with count 2 and isRejected() false leaves it at 2; with
                        // isRejected() true it becomes 1.
                        if (updateItem.isRejected()) {
                            updateItem.setRepeatCount(updateItem.getRepeatCount() - 1);
                        }
                        // The call time becomes the current time in ms plus getRepeatInterval().
                        updateItem.setCallTime(System.currentTimeMillis() + updateItem.getRepeatInterval());
                        //拒绝过设置为后台响铃
                        if (dismissed) {
                            if (!updateItem.isRejected()) {
                                updateItem.setRejected(true);
                            }
                        }
                    });
                    // After the transaction, a first row whose count has reached 0 causes every
                    // match to be removed. For example, a rejected repeat with count 1 drops to 0
                    // and is deleted here.
                    CallTask item = results.get(0);
                    if (item != null && item.getRepeatCount() == 0) {
                        realm.executeTransaction(r -> results.deleteAllFromRealm());
                    }
                } else {
                    Log.i("notice_phone", "updateDatabase: 没有拒接过");
                    //只是接听
                    realm.executeTransaction(r -> results.deleteAllFromRealm());
                }
            } else {
                Log.i("notice_phone", "updateDatabase: 重复来电次数为0,移除");
                realm.executeTransaction(r -> results.deleteAllFromRealm());
            }
        }
    }

    /**
     * Starts MainActivity in a new task with the extras isUpdate and isBack both true, then
     * finishes this screen. It is reached from the timer, the call-state listener and onDismiss's
     * delayed post.
     */
    public final void returnToMain() {
        Intent intent = new Intent(PhoneActivity.this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("isUpdate", true);
        intent.putExtra("isBack", true);
        startActivity(intent);
        finish();
    }

    //加载厂商风格
    public final void loadBrandFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        int type = -1;
        // A switch on a null String throws NullPointerException, so getPhoneModel() must not be
        // null. Any unmatched value falls to -1, which loads HuaWeiFragment. The type numbers do
        // not follow case order, so both switches must agree.
        switch (callTask.getPhoneModel()) {
            case "小米":
                type = 0;
                break;
            case "OPPO":
                type = 2;
                break;
            case "三星":
                type = 3;
                break;
            case "vivo":
                type = 1;
                break;
        }
        switch (type) {
            case 0:
                transaction.replace(R.id.flContent, new XiaoMiFragment());
                break;
            case 1:
                transaction.replace(R.id.flContent, new VivoFragment());
                break;
            case 2:
                transaction.replace(R.id.flContent, new OppoFragment());
                break;
            case 3:
                transaction.replace(R.id.flContent, new SamsungFragment());
                break;
            case -1:
                transaction.replace(R.id.flContent, new HuaWeiFragment());
                break;
        }
        // The transaction runs from initView, before any instance state is saved, so a plain
        // commit() is used.
        transaction.commit();
    }

    /**
     * Each call replaces all four fields. A missing sensor service leaves the others as they were,
     * and a missing power service leaves no new wake lock; onSensorChanged and onDestroy both
     * null-check wakeLock.
     */
    public final void initSensors() {
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        if (sensorManager == null){
            return;
        }
        proximitySensor = sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
        powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        if (powerManager == null){
            return;
        }
        wakeLock = powerManager.newWakeLock(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK, PhoneActivity.class.getName());
    }
}
