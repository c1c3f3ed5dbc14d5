/*
 * Holds a name and a list of entries, each with file, image and link strings, start and end time
 * strings, a duration, a maximum show count and skip-button options.
 */
package com.melvelia.main.db.model;

import java.util.List;

public class SplashData {

    public List<ValueBean> value;
    public String name;

    public static class ValueBean {

        public int id;
        public String file;
        public String img;
        public String link;
        public String startTime;
        public String endTime;
        public int status;
        public int duration;
        public int maxShowTimes;
        public boolean isFullScreen;
        public boolean isShowSkipButton;
        public String skipButtonPosition;
    }
}
