package com.melvelia.main.db.model;

import com.google.a.a.c;

public class TokenGetEncryptCode extends ApiModel {

    @c(a = "data")
    public DataEntity data;

    /**
     * Non-static inner class; it needs an enclosing TokenGetEncryptCode instance to be created.
     */
    public class DataEntity {

        @c(a = "code")
        public String code;
    }
}
