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

    public static class Picker {
        /** Where the photo picker is opened from. */
        public enum Scene {
            PUBLISH
        }

        /** How the picker looks. */
        public enum Style {
            PUBLISH
        }

        /** What the picked files are for. */
        public enum Mode {
            PUBLISH
        }
    }
}
