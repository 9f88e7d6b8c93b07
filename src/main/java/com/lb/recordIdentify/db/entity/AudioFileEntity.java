/*
 * Holds one audio file entry: its path, owning user id, creation time, import flag, type,
 * recognized text, temporary PCM path, size and duration. It also holds two flags, isSelected and
 * isSelecting. All fields are public and also have getters and setters. The ten-argument
 * constructor fills every field except those two flags, which start false. AudioFileDao stores and
 * queries these objects by userId.
 */
package com.lb.recordIdentify.db.entity;

public class AudioFileEntity
{
    /**
     * Boxed Long, so it can stay null until an id is assigned.
     */
    public Long id;

    public String filePath;//路径

    /**
     * Kept as a String. AudioFileDao matches it against the user's id turned into text, and a null
     * here makes the row show up for every user as well as when logged out.
     */
    public String userId;

    public long createTime;

    public boolean isImport;

    public int audioFileType;

    /**
     * Neither this flag nor isSelecting is a constructor argument, so both are false on every new
     * object until a setter changes them.
     */
    public boolean isSelected;

    public boolean isSelecting;

    /**
     * Recognized text for the file, which may be null until recognition has run.
     */
    public String recogTx;//识别的结果

    public String tempPcmPath;//临时pcm路径

    public long fileSize;

    public long duration;

    public int getAudioFileType()
    {
        return audioFileType;
    }

    public long getCreateTime()
    {
        return createTime;
    }

    public void setAudioFileType(int audioFileType)
    {
        this.audioFileType = audioFileType;
    }

    public void setCreateTime(long createTime)
    {
        this.createTime = createTime;
    }

    public String getFilePath()
    {
        return filePath;
    }

    public void setFilePath(String filePath)
    {
        this.filePath = filePath;
    }

    public Long getId()
    {
        return id;
    }

    public void setId(Long id)
    {
        this.id = id;
    }

    /**
     * Named getIsImport rather than isImport, unlike the isSelected and isSelecting getters below.
     */
    public boolean getIsImport()
    {
        return isImport;
    }

    public void setIsImport(boolean isImport)
    {
        this.isImport = isImport;
    }

    public boolean isSelected()
    {
        return isSelected;
    }

    public void setSelected(boolean selected)
    {
        isSelected = selected;
    }

    public String getUserId()
    {
        return userId;
    }

    public void setUserId(String userId)
    {
        this.userId = userId;
    }

    public String getRecogTx()
    {
        return recogTx;
    }

    public void setRecogTx(String recogTx)
    {
        this.recogTx = recogTx;
    }

    public String getTempPcmPath()
    {
        return tempPcmPath;
    }

    public void setTempPcmPath(String tempPcmPath)
    {
        this.tempPcmPath = tempPcmPath;
    }

    public long getFileSize()
    {
        return fileSize;
    }

    public void setFileSize(long fileSize)
    {
        this.fileSize = fileSize;
    }

    public boolean isSelecting()
    {
        return isSelecting;
    }

    public void setSelecting(boolean selecting)
    {
        isSelecting = selecting;
    }

    public long getDuration()
    {
        return duration;
    }

    public void setDuration(long duration)
    {
        this.duration = duration;
    }

    @Override
    public String toString()
    {
        // Prints every field, including both selection flags, with string values in single quotes.
        return "AudioFileEntity{" + "id=" + id + ", filePath='" + filePath + '\''
                + ", userId='" + userId + '\'' + ", createTime=" + createTime
                + ", isImport=" + isImport + ", audioFileType=" + audioFileType
                + ", isSelected=" + isSelected + ", isSelecting=" + isSelecting
                + ", recogTx='" + recogTx + '\'' + ", tempPcmPath='" + tempPcmPath + '\''
                + ", fileSize=" + fileSize + ", duration=" + duration + '}';
    }

    /**
     * Parameters follow field order but leave out isSelected and isSelecting, so recogTx comes
     * straight after audioFileType.
     */
    public AudioFileEntity(Long id, String filePath, String userId,
            long createTime, boolean isImport, int audioFileType, String recogTx,
            String tempPcmPath, long fileSize, long duration) {
        this.id = id;
        this.filePath = filePath;
        this.userId = userId;
        this.createTime = createTime;
        this.isImport = isImport;
        this.audioFileType = audioFileType;
        this.recogTx = recogTx;
        this.tempPcmPath = tempPcmPath;
        this.fileSize = fileSize;
        this.duration = duration;
    }

    /**
     * Leaves id, userId and all strings null, the numbers 0 and the flags false.
     */
    public AudioFileEntity() {
    }
}
