package app.fakecall.core.shared.bean;

public class CallTimeBean {
    public String timeText;
    /** An offset from now in ms, or an absolute time in ms when specificTime is set. */
    public long time;
    public boolean specificTime;

    public CallTimeBean(String timeText, long time, boolean specificTime) {
        this.timeText = timeText;
        this.time = time;
        this.specificTime = specificTime;
    }
}
