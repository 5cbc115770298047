/*
 * Holds one banner slide as plain string fields with setters. Only the image path has a getter,
 * which LoopAdapter2 appends to the image base path to load the slide's picture.
 */
package com.evnorix.guochuang.lunboadapter;

/**
 * One banner slide.
 */
public class SliderInfoM {
    private String sliderImg;
    private String sliderId;
    private String type;
    private String url;
    private String title;

    public String getSliderImg() {
        return sliderImg;
    }

    public void setSliderImg(String sliderImg) {
        this.sliderImg = sliderImg;
    }

    public void setSliderId(String sliderId) {
        this.sliderId = sliderId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
