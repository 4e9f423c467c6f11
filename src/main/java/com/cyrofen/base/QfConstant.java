package com.cyrofen.base;

/** Constants shared by the app's screens. */
public class QfConstant {

    public static class MapAddress {
        /** Which screen asks for a place. */
        public enum From {
            FORUM
        }
    }

    public static class MapConfig {
        /** What the map is opened for. */
        public enum MapType {
            ADDRESS
        }
    }
}
