/*
 * Holds one translation record: source text and language, translated text and language, a time,
 * the owning user id, a tts string, a type, an utteranceId and an isTTSing flag. Fields are public
 * and also have getters and setters. The ten-argument constructor fills every field except
 * isTTSing. VoiceTranDao stores these beans and filters them on userId.
 */
package com.lb.recordIdentify.db.entity;

public class VoiceTranBean
{
    /**
     * Boxed Long, null until an id is set.
     */
    public Long id;

    public String srcTx;

    public String srcLanguage;

    public String tranTx;

    public String tranLanguage;

    public long time;

    /**
     * A primitive long, so it reads 0 when never set. VoiceTranDao.getUserList returns rows with 0
     * to any logged-in user, so only a real id ties a row to one user.
     */
    public long userId;

    public String tts;

    public int type;

    public String utteranceId;

    /**
     * Not a constructor argument, so it starts false on every new bean.
     */
    public boolean isTTSing;

    public Long getId()
    {
        return id;
    }

    public String getSrcLanguage()
    {
        return srcLanguage;
    }

    public String getSrcTx()
    {
        return srcTx;
    }

    public long getTime()
    {
        return time;
    }

    public String getTranLanguage()
    {
        return tranLanguage;
    }

    public String getTranTx()
    {
        return tranTx;
    }

    public String getTts()
    {
        return tts;
    }

    public int getType()
    {
        return type;
    }

    /**
     * Returns 0 for a bean whose user was never set.
     */
    public long getUserId()
    {
        return userId;
    }

    public String getUtteranceId()
    {
        return utteranceId;
    }

    public void setId(Long id)
    {
        this.id = id;
    }

    public void setSrcLanguage(String srcLanguage)
    {
        this.srcLanguage = srcLanguage;
    }

    public void setSrcTx(String srcTx)
    {
        this.srcTx = srcTx;
    }

    public void setTime(long time)
    {
        this.time = time;
    }

    public void setTranLanguage(String tranLanguage)
    {
        this.tranLanguage = tranLanguage;
    }

    public void setTranTx(String tranTx)
    {
        this.tranTx = tranTx;
    }

    public void setTts(String tts)
    {
        this.tts = tts;
    }

    public void setType(int type)
    {
        this.type = type;
    }

    public void setUserId(long userId)
    {
        this.userId = userId;
    }

    public void setUtteranceId(String utteranceId)
    {
        this.utteranceId = utteranceId;
    }

    public boolean isTTSing()
    {
        return isTTSing;
    }

    public void setTTSing(boolean TTSing)
    {
        isTTSing = TTSing;
    }

    @Override
    public String toString()
    {
        // Prints userId as a bare number, so an unset owner shows as 0.
        return "VoiceTranBean{" + "id=" + id + ", srcTx='" + srcTx + '\''
                + ", srcLanguage='" + srcLanguage + '\'' + ", tranTx='" + tranTx + '\''
                + ", tranLanguage='" + tranLanguage + '\'' + ", time=" + time + ", userId="
                + userId + ", tts='" + tts + '\'' + ", type=" + type + ", utteranceId='"
                + utteranceId + '\'' + ", isTTSing=" + isTTSing + '}';
    }

    /**
     * Parameters follow field order and stop before isTTSing.
     */
    public VoiceTranBean(Long id, String srcTx, String srcLanguage, String tranTx,
            String tranLanguage, long time, long userId, String tts, int type,
            String utteranceId) {
        this.id = id;
        this.srcTx = srcTx;
        this.srcLanguage = srcLanguage;
        this.tranTx = tranTx;
        this.tranLanguage = tranLanguage;
        this.time = time;
        this.userId = userId;
        this.tts = tts;
        this.type = type;
        this.utteranceId = utteranceId;
    }

    /**
     * Leaves id and the strings null, time, userId and type at 0, and isTTSing false.
     */
    public VoiceTranBean() {
    }
}
