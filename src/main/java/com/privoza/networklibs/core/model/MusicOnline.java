/*
 * Describes one audio track. Gson fills keyId, name, url and duration from JSON keys, while trim
 * bounds and state flags are set through setters. Two formatters render the whole duration or one
 * trim bound as zero-padded "mm:ss" text. getAudioFileName picks name or keyId depending on
 * whether the track is an asset.
 */
package com.privoza.networklibs.core.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MusicOnline implements Serializable {
    /**
     * Chooses which trim bound getDurationText(DOT) formats: START reads durationStart, and any
     * other value, null included, reads durationEnd.
     */
    public enum DOT {
        START, END
    }

    /**
     * The SerializedName keys are the JSON names Gson reads and writes, so renaming these Java
     * fields does not change the JSON format.
     */
    @SerializedName("key_id")
    private String keyId;
    @SerializedName("audio_name")
    private String name;
    @SerializedName("audio_url")
    private String url;
    @SerializedName("duration")
    private int duration;
    /**
     * These fields have no annotation, so Gson would use their own names. After the no-argument
     * constructor, all of them start at 0 or false.
     */
    private int durationStart;
    private int durationEnd;
    private boolean isAssetAudioFile;
    private boolean isLoading;
    private boolean isSelected;
    private boolean isDownload;
    private boolean isPlayer;


    public MusicOnline() {
    }

    /**
     * Asset tracks are identified by name and all others by keyId, so the result changes if
     * isAssetAudioFile is toggled.
     */
    public String getAudioFileName(){
        if (isAssetAudioFile)return name;
        return keyId;
    }
    public int getDuration() {
        return duration;
    }

    public int getDurationEnd() {
        return durationEnd;
    }

    public int getDurationStart() {
        return durationStart;
    }

    /**
     * Splits the chosen bound by 60 and pads each part to two digits. 125 gives "02:05", and 6000
     * gives "100:00" because minutes are padded but not capped. Zero and negative values give
     * "00:00".
     */
    public String getDurationText(DOT dot) {
        int duration = 0;
        if (dot == DOT.START) {
            duration = durationStart;
        } else {
            duration = durationEnd;
        }
        if (duration > 0) {
            int minute = duration / 60;
            int second = duration % 60;
            String minuteStr = String.valueOf(minute);
            String secondStr = String.valueOf(second);
            if (minute < 10) {
                minuteStr = "0" + minute;
            }

            if (second < 10) {
                secondStr = "0" + second;
            }

            return minuteStr + ":" + secondStr;
        } else {
            return "00:00";
        }
    }

    public String getKeyId() {
        return keyId;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public boolean isAssetAudioFile() {
        return isAssetAudioFile;
    }

    public boolean isDownload() {
        return isDownload;
    }

    public boolean isLoading() {
        return isLoading;
    }

    public boolean isPlayer() {
        return isPlayer;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setAssetAudioFile(boolean assetAudioFile) {
        isAssetAudioFile = assetAudioFile;
    }

    public void setDownload(boolean download) {
        isDownload = download;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setDurationEnd(int durationEnd) {
        this.durationEnd = durationEnd;
    }

    public void setDurationStart(int durationStart) {
        this.durationStart = durationStart;
    }

    public void setKeyId(String keyId) {
        this.keyId = keyId;
    }

    public void setLoading(boolean loading) {
        isLoading = loading;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPlayer(boolean player) {
        isPlayer = player;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Prints only the three duration fields; name, url and the flags are left out.
     */
    @Override
    public String toString() {
        return "MusicOnline{" +
                "duration=" + duration +
                ", durationStart=" + durationStart +
                ", durationEnd=" + durationEnd +
                '}';
    }

    /**
     * Applies the same formatting as getDurationText(DOT) to the full duration: 59 gives "00:59"
     * and 3600 gives "60:00".
     */
    public String getDurationText() {
        int duration = this.duration;
        if (duration > 0) {
            int minute = duration / 60;
            int second = duration % 60;
            String minuteStr = String.valueOf(minute);
            String secondStr = String.valueOf(second);
            if (minute < 10) {
                minuteStr = "0" + minute;
            }

            if (second < 10) {
                secondStr = "0" + second;
            }

            return minuteStr + ":" + secondStr;
        } else {
            return "00:00";
        }
    }
}
