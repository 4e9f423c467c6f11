package com.pelmevex.app130937.entity.login;

import com.pelmevex.app130937.entity.BaseResultEntity;

/** Whether a picture code is asked before an SMS code is sent (data.open 1). */
public class VerifyCodeEntiry extends BaseResultEntity {
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public static class DataEntity {
        private int open;

        public int getOpen() {
            return open;
        }

        public void setOpen(int open) {
            this.open = open;
        }
    }
}
