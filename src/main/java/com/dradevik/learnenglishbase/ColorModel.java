/*
 * Holds one card: a drawable resource ID, a text label and a raw audio resource ID, all set by the
 * constructor. ColorActivity and FruitsActivity read them through the getters in showColor and
 * showFruits; neither activity calls the setters.
 */
package com.dradevik.learnenglishbase;

public class ColorModel {
    private int mAlwanarRecourceID;
    private  String mTextAlwanar;
    private int mAudioAlwanarResourceId;


    /**
     * Argument order is picture, label, audio, the order both activities use when building their
     * lists.
     */
    public ColorModel(int mAlwanarRecourceID, String mTextAlwanar,int mAudioAlwanarResourceId) {
        this.mAlwanarRecourceID = mAlwanarRecourceID;
        this.mTextAlwanar = mTextAlwanar;
        this.mAudioAlwanarResourceId=mAudioAlwanarResourceId;

    }

    public int getmAlwanarRecourceID() {
        return mAlwanarRecourceID;
    }

    public void setmAlwanarRecourceID(int mAlwanarRecourceID) {
        this.mAlwanarRecourceID = mAlwanarRecourceID;
    }

    public String getmTextAlwanar() {
        return mTextAlwanar;
    }

    public void setmTextAlwanar(String mTextAlwanar) {
        this.mTextAlwanar = mTextAlwanar;
    }

    public int getmAudioAlwanarResourceId() {
        return mAudioAlwanarResourceId;
    }

    public void setmAudioAlwanarResourceId(int mAudioAlwanarResourceId) {
        this.mAudioAlwanarResourceId = mAudioAlwanarResourceId;
    }
}
