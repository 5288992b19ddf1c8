package com.garvabex.secretvideorecorderhd;

/**
 * One row of saved_recordings: a recording's name, file path, length in ms, time added and its
 * saved-in-Drive flag.
 */
public class RecordingItem {
    private int id;
    private String name;
    private String filePath;
    private long length;
    private long timeAdded;
    private int savedInDrive;

    public RecordingItem() {
    }

    public RecordingItem(int id, String name, String filePath) {
        this.id = id;
        this.name = name;
        this.filePath = filePath;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public long getLength() {
        return length;
    }

    public void setLength(long length) {
        this.length = length;
    }

    public long getTime() {
        return timeAdded;
    }

    public void setTimeAdded(long timeAdded) {
        this.timeAdded = timeAdded;
    }

    public int getSavedInDrive() {
        return savedInDrive;
    }

    public void setSavedInDrive(int savedInDrive) {
        this.savedInDrive = savedInDrive;
    }

    /**
     * Nothing stores a hidden flag, so no row is hidden.
     */
    public int getHidden() {
        return 0;
    }
}
