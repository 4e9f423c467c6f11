package com.pelmevex.app130937.util;

/** Constants handed to the tab pages: where the page is shown. */
public class StaticUtil {
    public static class ShortVideoFragment {
        public static class TYPE {
            public static final int HOME_TAB = 1;
        }
    }

    public static class Pai_WeekorMonthHotWithChooseFragment {
        public static class TYPE {
            public static final int HOME_TAB = 1;
        }
    }
}
