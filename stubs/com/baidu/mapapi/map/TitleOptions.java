// Stand-in for the map SDK (not served): the text label drawn with a marker.
package com.baidu.mapapi.map;

public final class TitleOptions {
    String text;

    public TitleOptions text(String text) {
        this.text = text;
        return this;
    }

    /**
     * Font colour, size and offset are ignored in this stub, unlike the SDK.
     */
    public TitleOptions titleFontColor(int color) {
        return this;
    }

    public TitleOptions titleFontSize(int size) {
        return this;
    }

    public TitleOptions titleOffset(int x, int y) {
        return this;
    }

    public String getText() {
        return text;
    }
}
