/*
 * Lists saved recordings from the app's private record folder below a first start-recording entry.
 * Picking a saved file reports its name and path at once. Picking the first entry starts the
 * microphone recorder and shows a modal dialog: its stop button finishes the file and reports it,
 * while cancel stops recording and deletes the file. recorder and recordFile hold the one
 * recording in progress between startRecord and stopRecord.
 */
package app.fakecall.core.shared.module;

import android.app.Activity;
import android.app.AlertDialog;
import android.media.MediaRecorder;
import android.widget.Toast;

import com.wellato.jtub.v45iy.R;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

/**
 * The voice played when the call is answered: a new recording or an earlier one.
 */
public class VirtualRecordModule {
    public Activity activity;
    public OnRecordListener listener;
    /**
     * Non-null only between startRecord and the matching stopRecord.
     */
    public MediaRecorder recorder;
    public File recordFile;

    public VirtualRecordModule(Activity activity, int pageType) {
        this.activity = activity;
    }

    public void setListener(OnRecordListener listener) {
        this.listener = listener;
    }

    public void show() {
        File dir = new File(activity.getFilesDir(), "record");
        // Creates the folder on first use so that listFiles has a directory to read.
        dir.mkdirs();
        File[] files = dir.listFiles(File::isFile);
        // Newest first: names carry a yyyyMMdd_HHmmss stamp, so descending text order is
        // descending time.
        Arrays.sort(files, (a, b) -> b.getName().compareTo(a.getName()));
        // One slot more than the files: entry 0 is the record action, so entry k maps to files[k -
        // 1].
        String[] items = new String[files.length + 1];
        items[0] = activity.getString(R.string.create_start_record);
        for (int i = 0; i < files.length; i++) {
            items[i + 1] = files[i].getName();
        }
        new AlertDialog.Builder(activity)
                .setTitle(R.string.create_pick_record)
                .setItems(items, (dialog, which) -> {
                    if (which == 0) {
                        startRecord(dir);
                    } else {
                        listener.onRecordSelected(files[which - 1].getName(), files[which - 1].getAbsolutePath());
                    }
                })
                .show();
    }

    public void startRecord(File dir) {
        // Locale.US keeps ASCII digits in the file name, whatever the device language.
        recordFile = new File(dir, "record_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date()) + ".m4a");
        recorder = new MediaRecorder();
        // MediaRecorder needs this order: source, format, encoder, output file, prepare, start.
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
        // Not cancelable, so back or an outside tap cannot leave the recorder running without this
        // dialog.
        new AlertDialog.Builder(activity)
                .setMessage(R.string.create_recording)
                .setCancelable(false)
                .setPositiveButton(R.string.create_stop_record, (dialog, which) -> {
                    stopRecord();
                    listener.onRecordSelected(recordFile.getName(), recordFile.getAbsolutePath());
                })
                .setNegativeButton(R.string.create_cancel, (dialog, which) -> {
                    stopRecord();
                    recordFile.delete();
                })
                .show();
    }

    public void stopRecord() {
        try {
            // Swallowing this lets release and the null reset below still run.
            recorder.stop();
        } catch (RuntimeException e) {
            // Stopped before any audio was captured.
        }
        recorder.release();
        recorder = null;
    }

    public interface OnRecordListener {
        void onRecordSelected(String name, String path);
    }
}
