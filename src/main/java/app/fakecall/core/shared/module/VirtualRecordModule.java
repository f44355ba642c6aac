package app.fakecall.core.shared.module;

import android.app.Activity;
import android.app.AlertDialog;
import android.media.MediaRecorder;
import android.widget.Toast;

import com.wellato.jtub.v45iy.R;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The voice played when the call is answered: a new recording or an earlier one, all kept in
 * getFilesDir()/record.
 */
public class VirtualRecordModule {
    public Activity activity;
    public int pageType;
    public OnRecordListener listener;
    public MediaRecorder recorder;
    public File recordFile;

    public VirtualRecordModule(Activity activity, int pageType) {
        this.activity = activity;
        this.pageType = pageType;
    }

    public void setListener(OnRecordListener listener) {
        this.listener = listener;
    }

    public File recordDir() {
        File dir = new File(activity.getFilesDir(), "record");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * Lists "开始录音" followed by the earlier recordings, newest name first.
     */
    public void show() {
        List<File> files = new ArrayList<>();
        File[] found = recordDir().listFiles(File::isFile);
        if (found != null) {
            files.addAll(Arrays.asList(found));
            files.sort((a, b) -> b.getName().compareTo(a.getName()));
        }
        String[] items = new String[files.size() + 1];
        items[0] = activity.getString(R.string.create_start_record);
        for (int i = 0; i < files.size(); i++) {
            items[i + 1] = files.get(i).getName();
        }
        new AlertDialog.Builder(activity)
                .setTitle(R.string.create_pick_record)
                .setItems(items, (dialog, which) -> {
                    if (which == 0) {
                        startRecord();
                    } else {
                        File file = files.get(which - 1);
                        report(file.getName(), file.getAbsolutePath());
                    }
                })
                .show();
    }

    /**
     * Records into a new file until the dialog's stop button is pressed; cancel discards it.
     */
    public void startRecord() {
        String name = "record_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date()) + ".m4a";
        recordFile = new File(recordDir(), name);
        recorder = new MediaRecorder();
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(recordFile.getAbsolutePath());
            recorder.prepare();
            recorder.start();
        } catch (IOException | RuntimeException e) {
            stopRecord();
            recordFile.delete();
            Toast.makeText(activity, R.string.create_record_failed, Toast.LENGTH_SHORT).show();
            return;
        }
        new AlertDialog.Builder(activity)
                .setMessage(R.string.create_recording)
                .setCancelable(false)
                .setPositiveButton(R.string.create_stop_record, (dialog, which) -> {
                    stopRecord();
                    report(recordFile.getName(), recordFile.getAbsolutePath());
                })
                .setNegativeButton(R.string.create_cancel, (dialog, which) -> {
                    stopRecord();
                    recordFile.delete();
                })
                .show();
    }

    public void stopRecord() {
        if (recorder == null) {
            return;
        }
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            // Stopped before any audio was captured.
        }
        recorder.release();
        recorder = null;
    }

    public void report(String name, String path) {
        if (listener != null) {
            listener.onRecordSelected(name, path);
        }
    }

    public interface OnRecordListener {
        void onRecordSelected(String name, String path);
    }
}
