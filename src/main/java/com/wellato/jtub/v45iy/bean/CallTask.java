/*
 * Stores one scheduled call as a Realm row and carries it between screens as a Parcelable. The
 * Parcel constructor reads the 21 fields in exactly the order writeToParcel writes them. Adding,
 * removing or reordering a field therefore means editing both together; the rest of the class is
 * plain getters and setters.
 */
package com.wellato.jtub.v45iy.bean;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmObject;

/**
 * One scheduled call. The database looks fields up by name (callType, name, number, time).
 */
public class CallTask extends RealmObject implements Parcelable {

    private int callType;
    private String name;
    private String number;
    private String address;
    /** A head icon index into CallDataUtil.avatarResIds, or an image URI. */
    private String avatar;
    /**
     * phoneModel may be null on a task that never set it; WeChatActivity replaces null with ""
     * before use.
     */
    private String phoneModel;
    private boolean ringEnabled;
    private String ringId;
    private String ringName;
    private String recordName;
    private String recordPath;
    private boolean repeat;
    private boolean repeatSelected;
    private int repeatCount;
    private long repeatInterval;
    private int repeatIntervalIndex;
    private String timeText;
    /**
     * Read and written through getCallTime and setCallTime, but the field itself must keep the
     * name time, because queries name the field, not the accessor.
     */
    private long time;
    /** True when time is an absolute time of day rather than an offset from now. */
    public boolean specificTime;
    private String remark;
    /** Declined before: the next rings of a repeat call count down. */
    private boolean rejected;

    /**
     * Realm needs this public no-argument constructor to create instances when it reads rows.
     */
    public CallTask() {
    }

    /**
     * Fields are read back in the order writeToParcel wrote them. A mismatch would not fail
     * loudly; it would shift every later value into the wrong field.
     */
    protected CallTask(Parcel in) {
        callType = in.readInt();
        // readString returns null for a string written as null, so unset names and paths come back
        // as null.
        name = in.readString();
        number = in.readString();
        address = in.readString();
        avatar = in.readString();
        phoneModel = in.readString();
        // Booleans travel as one byte, 1 for true and 0 for false; any non-zero byte reads as
        // true.
        ringEnabled = in.readByte() != 0;
        ringId = in.readString();
        ringName = in.readString();
        recordName = in.readString();
        recordPath = in.readString();
        repeat = in.readByte() != 0;
        repeatSelected = in.readByte() != 0;
        repeatCount = in.readInt();
        // repeatInterval comes back as a long and repeatIntervalIndex as an int, matching the
        // write side; reading either with the other width would misalign everything after it.
        repeatInterval = in.readLong();
        repeatIntervalIndex = in.readInt();
        timeText = in.readString();
        time = in.readLong();
        specificTime = in.readByte() != 0;
        remark = in.readString();
        rejected = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is the contract with the Parcel constructor above: callType first,
        // rejected last.
        dest.writeInt(callType);
        dest.writeString(name);
        dest.writeString(number);
        dest.writeString(address);
        // avatar is sent as a string whether it holds an index such as "2" or an image URI; the
        // reader decides which it is.
        dest.writeString(avatar);
        dest.writeString(phoneModel);
        dest.writeByte((byte) (ringEnabled ? 1 : 0));
        dest.writeString(ringId);
        dest.writeString(ringName);
        dest.writeString(recordName);
        dest.writeString(recordPath);
        dest.writeByte((byte) (repeat ? 1 : 0));
        dest.writeByte((byte) (repeatSelected ? 1 : 0));
        dest.writeInt(repeatCount);
        dest.writeLong(repeatInterval);
        dest.writeInt(repeatIntervalIndex);
        dest.writeString(timeText);
        dest.writeLong(time);
        dest.writeByte((byte) (specificTime ? 1 : 0));
        dest.writeString(remark);
        dest.writeByte((byte) (rejected ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // 0 declares that the parcel carries no file descriptors.
        return 0;
    }

    /**
     * Parcelable requires this static CREATOR; Android uses it to rebuild tasks from an intent or
     * bundle through the Parcel constructor.
     */
    public static final Creator<CallTask> CREATOR = new Creator<CallTask>() {
        @Override
        public CallTask createFromParcel(Parcel in) {
            return new CallTask(in);
        }

        @Override
        public CallTask[] newArray(int size) {
            // newArray returns an array of nulls for the framework to fill in.
            return new CallTask[size];
        }
    };

    public int getCallType() {
        return callType;
    }

    public void setCallType(int callType) {
        this.callType = callType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getPhoneModel() {
        return phoneModel;
    }

    public void setPhoneModel(String phoneModel) {
        this.phoneModel = phoneModel;
    }

    public boolean isRingEnabled() {
        return ringEnabled;
    }

    public void setRingEnabled(boolean ringEnabled) {
        this.ringEnabled = ringEnabled;
    }

    public String getRingId() {
        return ringId;
    }

    public void setRingId(String ringId) {
        this.ringId = ringId;
    }

    public String getRingName() {
        return ringName;
    }

    public void setRingName(String ringName) {
        this.ringName = ringName;
    }

    public String getRecordName() {
        return recordName;
    }

    public void setRecordName(String recordName) {
        this.recordName = recordName;
    }

    public String getRecordPath() {
        return recordPath;
    }

    public void setRecordPath(String recordPath) {
        this.recordPath = recordPath;
    }

    public boolean isRepeat() {
        return repeat;
    }

    public void setRepeat(boolean repeat) {
        this.repeat = repeat;
    }

    public boolean isRepeatSelected() {
        return repeatSelected;
    }

    public void setRepeatSelected(boolean repeatSelected) {
        this.repeatSelected = repeatSelected;
    }

    public int getRepeatCount() {
        return repeatCount;
    }

    public void setRepeatCount(int repeatCount) {
        this.repeatCount = repeatCount;
    }

    public long getRepeatInterval() {
        return repeatInterval;
    }

    public void setRepeatInterval(long repeatInterval) {
        this.repeatInterval = repeatInterval;
    }

    public int getRepeatIntervalIndex() {
        return repeatIntervalIndex;
    }

    public void setRepeatIntervalIndex(int repeatIntervalIndex) {
        this.repeatIntervalIndex = repeatIntervalIndex;
    }

    public String getTimeText() {
        return timeText;
    }

    public void setTimeText(String timeText) {
        this.timeText = timeText;
    }

    public long getCallTime() {
        return time;
    }

    public void setCallTime(long time) {
        this.time = time;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public boolean isRejected() {
        return rejected;
    }

    public void setRejected(boolean rejected) {
        this.rejected = rejected;
    }
}
