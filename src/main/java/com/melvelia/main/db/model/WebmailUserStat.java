package com.melvelia.main.db.model;

import com.google.a.a.c;

public class WebmailUserStat extends ApiModel{

    @c(a = "data")
    public DataEntity data;

    /**
     * Non-static inner class; needs an enclosing WebmailUserStat to be created.
     */
    public class DataEntity {

        @c(a = "unread")
        public int unread;
    }
}
